// Stand-in for the Waps (AppConnect) ad SDK: shows no ad; it only keeps a list of the ads it was asked to show.
package android.openapi.v3;

import android.content.Context;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class AppConnect {
	public static final List<String> shown = new ArrayList<String>();
	private static AppConnect instance;
	private boolean popAdReady;

	public static synchronized AppConnect getInstance(String appId, String channel, Context context) {
		return getInstance(context);
	}

	public static synchronized AppConnect getInstance(Context context) {
		if (instance == null) {
			instance = new AppConnect();
		}
		return instance;
	}

	public void showBannerAd(Context context, LinearLayout layout) {
		shown.add("banner");
	}

	public void initPopAd(Context context) {
		popAdReady = true;
	}

	public void showPopAd(Context context) {
		if (popAdReady) {
			shown.add("pop");
		}
	}
}
