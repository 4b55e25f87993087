// Stand-in for the Baidu ad wrapper that ShowHDK calls: shows no ad; it only keeps a list of the ads it was asked to show.
package com.selbedex;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class ShowHDKbd {
	public static final List<String> shown = new ArrayList<String>();

	public static void ShowBDBanner(Activity activity) {
		shown.add("banner");
	}

	public static void ShowBDPOP(Activity activity) {
		shown.add("pop");
	}
}
