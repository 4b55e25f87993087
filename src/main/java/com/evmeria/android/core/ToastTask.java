/*
 * Shows a centered short toast with white 20sp text on a transparent background, built in
 * onPostExecute so that it runs on the main thread.
 */
package com.evmeria.android.core;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.AsyncTask;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

final class ToastTask extends AsyncTask {
	private String message;

	public ToastTask(final String message) {
		this.message = message;
	}

	/**
	 * Does no background work; the task exists only to reach onPostExecute.
	 */
	@Override
	protected final Object doInBackground(Object... params) {
		return null;
	}

	@SuppressLint({ "ShowToast", "ShowToast", "ShowToast" })
	@Override
	protected final void onPostExecute(Object result) {
		// Uses the static instance directly, which is set once the application has been
		// constructed.
		Toast toast = new Toast(MyApplication.instance);
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);
		TextView textView = new TextView(MyApplication.instance);
		textView.setText(message);
		textView.setTextSize(20);
		textView.setBackgroundColor(Color.TRANSPARENT);
		textView.setTextColor(Color.WHITE);
		toast.setView(textView);
		toast.show();

	}
}
