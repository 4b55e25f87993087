/*
 * Cancels the alarm that AutoRun.scheduleAutoRun arms.
 */
package com.evmeria.android.common.util.regulard;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

/**
 * 取消定时启动
 * 
 */
public final class AutoRunCanceller {
	
	/**
	 * 取消定时启动
	 * 
	 * @param context
	 */
	public static void cancelAutoRun(Context context) {
		// AlarmManager cancels by matching PendingIntent, so the activity, request code 0 and flag
		// must stay equal to AutoRun's.
		PendingIntent sender = PendingIntent.getActivity(context, 0,
				new Intent(context, AppAgentTmpActivity.class),
				PendingIntent.FLAG_UPDATE_CURRENT);
		AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		am.cancel(sender);
	}
	
}
