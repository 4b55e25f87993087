/*
 * Static helpers that choose which ad network shows a banner or an interstitial popup, based on
 * online config parameters fetched on each call. Show and ShowPOP store the activity in mContext,
 * refresh the online config and read the two switches. They take the AppConnect path when a switch
 * is "wp" and ShowHDKbd otherwise, but only if a date check (banner) or a stored use count (popup)
 * allows it. isPopCountValid reads mContext, so it depends on a prior call having set it.
 */
package com.selbedex;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.openapi.v3.AppConnect;
import android.util.Log;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.umeng.analytics.game.UMGameAgent;

import java.util.Calendar;

public class ShowHDK {
	public static Context mContext;
	private static int mpopUsedNumber = 0;
	/**
	 * The default "bd" sends both kinds of ad to ShowHDKbd until getUmParameter overwrites the
	 * switches.
	 */
	public static String adbannerswitch = "bd";
	public static String adpopswitch = "bd";

	// 初始化
	public static void InitAd(Activity activity) {
		mContext = activity;
		// 第一个参数为用户的APPID，就是在万普联盟网站上添加好应用的ID号,第二个参数为渠道,
		// 第三个参数为Context,在oncreate、onresume等方法中调用
		AppConnect.getInstance("YOUR_WAPS_APP_ID", "goapk",
				mContext);
	}

	public static void getUmParameter(Activity activity) {
		// 取广告开关在线参数
		adbannerswitch = UMGameAgent.getConfigParams(activity,
				"adbanswitch");
		adpopswitch = UMGameAgent.getConfigParams(activity, "adpopswitch");
		Log.d("hdk", "UM adbannerswitch=" + adbannerswitch + "  adpopswitch="
				+ adpopswitch);
	}

	// 显示banner
	public static void Show(Activity activity) {
		mContext = activity;
		UMGameAgent.updateOnlineConfig(activity);
		getUmParameter(activity);// 取广在线参数
		if (isBannerDateValid()) {
			// Any value other than "wp", including the default, picks the ShowHDKbd banner.
			if (adbannerswitch.equals("wp")) {
				ShowWanPuBanner(activity);
			} else {
				ShowHDKbd.ShowBDBanner(activity);
			}
		}
	}

	// 显示弹出
	public static void ShowPOP(Activity activity) {
		mContext = activity;
		UMGameAgent.updateOnlineConfig(activity);
		getUmParameter(activity);// 取广在线参数
		if (isPopCountValid()) {
			if (adpopswitch.equals("wp")) {
				ShowWanPuPOP(activity);
			} else {
				ShowHDKbd.ShowBDPOP(activity);
			}
		}
	}

	// 万普Banner
	public static void ShowWanPuBanner(Activity activity) {
		LinearLayout adlayout = new LinearLayout(activity);// xml重Linearyout
		// Bottom and horizontal-center gravity inside a full-size layout place the banner at the
		// bottom middle of the screen.
		adlayout.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT);
		// 显示Banner广告
		AppConnect.getInstance(activity).showBannerAd(activity,
				adlayout);
		// addContentView lays the layout over the existing content, so each call adds another
		// overlay.
		activity.addContentView(adlayout, params);
	}

	// 万普弹出
	public static void ShowWanPuPOP(Activity activity) {
		// 加载插屏广告素材使用
		AppConnect.getInstance(activity).initPopAd(activity);
		// 显示插屏广告使用，该代码一般在应用界面切换时调用
		AppConnect.getInstance(activity).showPopAd(activity);
	}

	// 控制Banner显示日期逻辑
	public static boolean isBannerDateValid() {
		Calendar ca = Calendar.getInstance();
		int year = ca.get(Calendar.YEAR);
		int month = ca.get(Calendar.MONTH);// 1月从0开始
		int day = ca.get(Calendar.DATE);
		Log.d("hdk", "month ---=" + month + "   day=" + day + "  year=" + year);
		// Returns false only inside a fixed few-day window of one month in one year.
		// Calendar.MONTH is zero-based, so the compared value is one less than the calendar month
		// number.
		if ((year == 2014) && (month == 10)) {
			if ((month == 10) && (day >= 25) && (day <= 28)) {
				return false;
			}
		}
		;
		return true;
	}

	// 控制弹出的次数逻辑
	public static boolean isPopCountValid() {
		boolean popValid = true;
		SharedPreferences popMyNumber = mContext.getSharedPreferences(
				"popmynumber", 0);
		// The count is kept in the "popmynumber" preferences, so it persists across launches.
		mpopUsedNumber = popMyNumber.getInt("popusednumber", 0);
		Log.d("hdk", "mpopUsedNumber---=" + mpopUsedNumber);
		// The first two checks (stored 0, then 1) return false and increment the count. From 2 on,
		// the method returns true and the count stops growing, so popups show from the third call
		// onward.
		if (mpopUsedNumber <= 1) {
			popValid = false;
			mpopUsedNumber++;
			SharedPreferences.Editor popMyNumberEditor = popMyNumber.edit();
			popMyNumberEditor.putInt("popusednumber", mpopUsedNumber);
			popMyNumberEditor.commit();
		}
		return popValid;
	}
}
