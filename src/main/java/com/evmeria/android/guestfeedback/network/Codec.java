package com.evmeria.android.guestfeedback.network;

import android.util.Base64;

/**
 * Base64 of the request bodies and the encrypted replies.
 */
public final class Codec {

	public static String encode(byte[] data) {
		return Base64.encodeToString(data, Base64.NO_WRAP);
	}

	public static byte[] decode(String data) {
		return Base64.decode(data, Base64.DEFAULT);
	}
}
