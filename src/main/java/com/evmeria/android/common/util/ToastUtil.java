/*
 * Shows a message as a short Android toast in the given context.
 */
package com.evmeria.android.common.util;

import android.content.Context;
import android.widget.Toast;

public final class ToastUtil {
	public static void show(Context context, CharSequence message) {
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}
}
