/*
 * Decrypts a byte array with AES in CBC mode and no padding, using the caller's key and IV. Any
 * failure is wrapped in a RuntimeException, so callers handle no checked exceptions.
 */
package com.evmeria.android.common.net;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 数据解密工具类
 *
 */
public final class AesDecryptor {

	/**
	 * 解密数据
	 * 
	 * @param key
	 *            密钥
	 * @param iv
	 *            向量
	 * @param data
	 *            加密数据
	 * @return 解密结果，失败时抛出RuntimeException
	 */
	public static byte[] decrypt(byte[] key, byte[] iv, byte[] data) {
		try {
			// With NoPadding the input must be a multiple of 16 bytes, and no padding is stripped
			// from the result.
			Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
			SecretKeySpec skc = new SecretKeySpec(key, "AES");
			IvParameterSpec ivps = new IvParameterSpec(iv);
			cipher.init(Cipher.DECRYPT_MODE, skc, ivps);
			return cipher.doFinal(data);
		} catch (Exception exception) {
			throw new RuntimeException("decrypt error", exception);
		}
	}
}
