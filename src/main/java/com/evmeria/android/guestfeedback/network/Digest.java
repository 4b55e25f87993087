/*
 * Hashes text to an MD5 hex string; FileApiCache uses it to name each cached reply's file.
 */
package com.evmeria.android.guestfeedback.network;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class Digest {

	/**
	 * @return MD5 of the UTF-8 text, 32 lower-case hex digits
	 */
	public static String digest(String text) {
		try {
			byte[] hash = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
			StringBuilder hex = new StringBuilder(32);
			for (byte b : hash) {
				// Each byte gives two digits, high nibble first. Masking after the shift keeps
				// negative bytes correct, so byte -1 gives "ff".
				hex.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
			}
			return hex.toString();
		} catch (NoSuchAlgorithmException e) {
			// Both checked exceptions become unchecked because every Java platform must provide
			// MD5 and UTF-8.
			throw new RuntimeException(e);
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException(e);
		}
	}
}
