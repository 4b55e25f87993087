/*
 * Connects an Activity to a SwipeBackLayout and switches its window between translucent and opaque
 * through hidden Activity methods called by reflection. init must run in onCreate and
 * attachToActivity afterwards in onPostCreate; findLayoutViewById returns null until init has run.
 * During a drag, SwipeBackHelperListener makes the window translucent. It makes the window opaque
 * again when the drag returns to rest.
 */
package com.evmeria.android.common.swipeback;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;

import com.evmeria.android.common.LayoutIds;

import java.lang.reflect.Method;

public final class SwipeBackHelper {

	private Activity activity;
	private SwipeBackLayout swipeLayout;

	public SwipeBackHelper(Activity activity) {
		this.activity = activity;
	}

	public final View findLayoutViewById(int id) {
		return swipeLayout == null ? null : swipeLayout.findViewById(id);
	}

	/**
	 * 只执行一次，在onCreate中调用
	 */
	public final void init() {
		// ColorDrawable(0) is fully transparent, and the decor background is cleared too.
		// SwipeBackLayout.attachToActivity puts the theme background back on the content view
		// instead.
		activity.getWindow().setBackgroundDrawable(new ColorDrawable(0));
		activity.getWindow().getDecorView().setBackgroundDrawable(null);
		LayoutInflater layoutInflater = LayoutInflater.from(activity);
		// Inflated without a parent; it gets one only in attachToActivity.
		swipeLayout = (SwipeBackLayout) layoutInflater.inflate(
				LayoutIds.swipeBackLayout, null);
		swipeLayout.addListener(new SwipeBackHelperListener(this));
	}

	/**
	 * 使Activity滑动
	 */
	public final void attachToActivity() {
		swipeLayout.attachToActivity(activity);
		// After attaching, the window is forced opaque. It turns translucent only when a swipe
		// begins.
		makeActivityOpaque();
	}

	public final void makeActivityOpaque() {
		// Looks up the parameterless convertFromTranslucent on Activity. If the lookup or the call
		// fails, the throwable is swallowed and the window stays as it was.
		try {
			Method method = Activity.class.getDeclaredMethod(
					"convertFromTranslucent", (Class[]) null);
			method.setAccessible(true);
			method.invoke(activity, (Object[]) null);
		} catch (Throwable throwable) {
		}
	}

	public final void makeActivityTranslucent() {
		try {
			Class listenerClass = null;
			// Finds the nested listener type by name to build the method signature. If nothing
			// matches, listenerClass stays null and any resulting exception is swallowed.
			for (Class declaredClass : Activity.class.getDeclaredClasses()) {
				if (declaredClass.getSimpleName().contains(
						"TranslucentConversionListener")) {
					listenerClass = declaredClass;
				}
			}
			// The nested type found above is the single parameter type in the lookup.
			Method method = Activity.class.getDeclaredMethod(
					"convertToTranslucent", new Class[] { listenerClass });
			method.setAccessible(true);
			// new Object[1] passes one null argument, so no conversion listener is supplied.
			method.invoke(activity, new Object[1]);
			return;
		} catch (Throwable throwable) {
		}
	}
}
