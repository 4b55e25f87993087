package com.evmeria.android.utils;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class CryptoUtils
{
	public static boolean isNotBase64(String string)
	{
		if (string == null || string.trim().length() == 0)
		{
			return true;
		}
		char charAt = string.charAt(0);
		if ('A' <= charAt && charAt <= 'Z' || 'a' <= charAt && charAt <= 'z' || '0' <= charAt && charAt <= '9'
				|| charAt == '+' || charAt == '/')
		{
			return false;
		}
		return true;
	}

	public static byte[] decryptAes(byte[] PswBytes, byte[] vectorContent, byte[] ContentBytes)
	{
		try
		{
			SecretKeySpec skeySpec = new SecretKeySpec(PswBytes, "AES");
			// 解密
			Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
			IvParameterSpec iv = new IvParameterSpec(vectorContent);
			cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv);
			return cipher.doFinal(ContentBytes);
		}
		catch (Exception e)
		{
			throw new RuntimeException("decrypt error", e);
		}

	}

}
