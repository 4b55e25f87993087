// Stand-in for the TalkingData analytics SDK: keeps the events it is sent in memory, sends nothing.
package com.tendcloud.tenddata;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class TCAgent {
	public static boolean LOG_ON = false;
	public static final List<String> events = new ArrayList<String>();

	public static void init(Context context) {
	}

	public static void onEvent(Context context, String eventId, String label) {
		events.add(eventId + ":" + label);
		if (LOG_ON) {
			Log.i("TCAgent", eventId + ":" + label);
		}
	}
}
