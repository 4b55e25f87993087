// Stand-in for the push service: no server; each message sent to it ("k=v;k=v") is handed, on the main thread, to the listener the app registered, or kept until one registers.
package com.push;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class PushService {

	public interface MessageListener {
		void onMessage(Context context, String message);
	}

	private static final Map<Context, PushService> services = new WeakHashMap<Context, PushService>();
	private final Context context;
	private final List<String> pending = new ArrayList<String>();
	private MessageListener listener;

	private PushService(Context context) {
		this.context = context;
	}

	public static synchronized PushService getInstance(Context context) {
		Context app = context.getApplicationContext() == null ? context : context.getApplicationContext();
		PushService service = services.get(app);
		if (service == null) {
			service = new PushService(app);
			services.put(app, service);
		}
		return service;
	}

	public synchronized void addAlias(String alias, MessageListener listener) {
		this.listener = listener;
		for (String message : pending) {
			deliver(message);
		}
		pending.clear();
	}

	public synchronized void send(String message) {
		if (listener == null) {
			pending.add(message);
		} else {
			deliver(message);
		}
	}

	private void deliver(final String message) {
		final MessageListener target = listener;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				target.onMessage(context, message);
			}
		});
	}
}
