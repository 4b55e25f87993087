package com.evmeria.android.utils;

public final class StringUtils {

	 /**
     * 判断字符串是不是空，包括''和只含空白的字符串
     * @param source
     * @return true 字符串为null或去掉首尾空白后为""
     */
    public static boolean isBlank(String source) {
        return source == null || "".equals(source.trim());
    }
	
}
