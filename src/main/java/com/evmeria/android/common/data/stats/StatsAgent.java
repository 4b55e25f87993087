package com.evmeria.android.common.data.stats;

import android.content.Context;

import com.tendcloud.tenddata.TCAgent;

/**
 * The app's one entry to the analytics SDK.
 */
public final class StatsAgent {
	public static void init(Context context) {
		TCAgent.init(context);
	}

	public static void logEvent(Context context, String eventId, String label) {
		TCAgent.onEvent(context, eventId, label);
	}
}
