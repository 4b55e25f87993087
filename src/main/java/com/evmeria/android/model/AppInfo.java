package com.evmeria.android.model;

import android.content.ComponentName;
import android.graphics.drawable.Drawable;

/**
 * An installed app's launcher entry, with its package's version name.
 */
public class AppInfo {
	public CharSequence label;
	public String activityName;
	public String packageName;
	public Drawable icon;
	public String version;
	public ComponentName component;

	public final void setComponent(ComponentName componentName) {
		this.component = componentName;
	}
}
