/*
 * Static storage helpers: one makes a name usable as a file name by replacing path and drive
 * separators, the other checks whether external storage is mounted.
 */
package com.evmeria.android.utils;

import android.os.Environment;

/**
 * 存储相关的工具类。
 * 
 */
public final class StorageUtils {

	/**
	 * 安全的文件名.
	 * 
	 * @param value
	 *            文件名.
	 * @return 安全的文件名.
	 */
	public static String toSafeFileName(String value) {

		if (value == null) {
			value = "";
		} else {
			if (value.indexOf("/") >= 0 || value.indexOf(":") >= 0) {
				// E.g. "a/b:c" becomes "a_b$c", and a null input gives "".
				value = value.replace("/", "_").replace(":", "$");
			}
		}
		return value;
	}

	/**
	 * 判断外部存储空间是否可用.
	 * 
	 * @return 如果可用，返回真，否则，返回假.
	 */
	public static boolean isExternalStorageMounted() {

		return Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED);
	}

}
