/*
 * Holds two helpers: a quick Base64 test on the first character of a string, and AES-CBC
 * decryption without padding.
 */
package com.evmeria.android.utils;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class CryptoUtils
{
	/**
	 * Looks only at the first character: null or blank gives true, "+abc" gives false, and "=abc"
	 * or " abc" gives true.
	 */
	public static boolean isNotBase64(String string)
	{
		if (string == null || string.trim().length() == 0)
		{
			return true;
		}
		char first = string.charAt(0);
		if ('A' <= first && first <= 'Z' || 'a' <= first && first <= 'z' || '0' <= first && first <= '9'
				|| first == '+' || first == '/')
		{
			return false;
		}
		return true;
	}

	public static byte[] decryptAes(byte[] keyBytes, byte[] iv, byte[] encrypted)
	{
		try
		{
			SecretKeySpec skeySpec = new SecretKeySpec(keyBytes, "AES");
			// 解密
			Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
			cipher.init(Cipher.DECRYPT_MODE, skeySpec, new IvParameterSpec(iv));
			return cipher.doFinal(encrypted);
		}
		catch (Exception e)
		{
			// Every failure is rethrown unchecked.
			throw new RuntimeException("decrypt error", e);
		}

	}

}
