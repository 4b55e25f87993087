/*
 * "More" screen with rows for about, a QR link, feedback and software update, plus a back button.
 * The update row collects the device model, device id and screen size in pixels into a parameter
 * map, shows progress, and runs a ProductInfoUpdater with a new JsonCallback on its own thread.
 * The QR row stays visible only when a launcher app is found for a fixed package and its version
 * string sorts below "5". Clicking it opens the URI only if some activity can handle it.
 */
package com.pelsania.hanzi;

import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evmeria.android.core.MyApplication;
import com.evmeria.android.guestfeedback.GuestFeedbackActivity;
import com.evmeria.android.model.AppInfo;
import com.evmeria.android.utils.JsonCallback;
import com.evmeria.android.utils.LauncherAppUtils;
import com.selbedex.ShowHDK;
import com.argthdk.hanzizuibang.R;
import com.example.smalitest.HdkLogUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MenuMore extends BaseActivity implements OnClickListener, OnTouchListener {
	private RelativeLayout aboutgddLayout;
	private RelativeLayout aboutwechatLayout;
	private RelativeLayout aboutfeedbackLayout;
	private RelativeLayout updateLayout;
	private ImageButton backbutton;
	TextView updateversiontext;
	/**
	 * Created in the constructor, so it is bound to the looper of the thread that builds the
	 * activity, which is the main thread.
	 */
	Handler handler;
	final int pageType = 1;
	public MenuMore() {
		this.handler = new Handler();
	
	}
	public void onClick(View v){
		// The four rows share one branch. The back button is matched by view id rather than by
		// reference.
		if (v == this.aboutgddLayout || v == this.aboutwechatLayout || v == this.aboutfeedbackLayout || v == this.updateLayout) {
			if (v == this.aboutgddLayout) {
				Intent intent = new Intent();
				intent.setClass(MenuMore.this, AboutUsActivity.class);
				startActivity(intent);
			}
			if (v == this.updateLayout) {
				// Sizes come from the default display in pixels. A widthPixels of 1080 is sent as
				// the string "1080".
				DisplayMetrics dm = new DisplayMetrics();
				getWindowManager().getDefaultDisplay().getMetrics(dm);
				int width_px = dm.widthPixels;
				int height_px = dm.heightPixels;
				showProgress();

				JsonCallback callback = new JsonCallback();
				Map params = new HashMap();
				params.put("type", "android");
				params.put("mode", Build.MODEL);
				params.put("device_id", MyApplication.getInstance().getAppDeviceId());
				params.put("width_px", String.valueOf(width_px));
				params.put("height_px", String.valueOf(height_px));
				// user_id is always sent empty.
				params.put("user_id", "");
				ProductInfoUpdater productInfoUpdater = new ProductInfoUpdater(MenuMore.this, params, callback);

				// The request runs off the UI thread. The progress shown above stays up after this
				// method returns.
				new Thread(productInfoUpdater).start();

			}
			if (v == this.aboutwechatLayout) {
				PackageManager pm = getPackageManager();
				// Checks for a handling activity first, so startActivity is called only when one
				// exists and cannot fail with ActivityNotFoundException.
				List<ResolveInfo> infos = pm.queryIntentActivities(new Intent(
						Intent.ACTION_VIEW,  
						Uri.parse("weixin://qr/uHU6NWbEKlhVh3dWnyCc")), 0);
				if (infos != null && infos.size() > 0) {
					Intent intent = new Intent();
					intent.setAction(Intent.ACTION_VIEW);  
					intent.setData(Uri.parse("weixin://qr/uHU6NWbEKlhVh3dWnyCc"));  
					startActivity(intent);
				}
			}
			if (v == this.aboutfeedbackLayout) {
				Intent intent = new Intent();
				intent.setClass(MenuMore.this, GuestFeedbackActivity.class);
				startActivity(intent);
			}

		} else if (v.getId() == R.id.more_back_btn) {
			this.finish();
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		HdkLogUtils.printObjLogs("MenuMore","onCreate---");
		this.setContentView(R.layout.menu_more);
		ShowHDK.Show(this);
		aboutgddLayout = (RelativeLayout) this.findViewById(R.id.about_gdd);
		aboutgddLayout.setOnClickListener(this);
		aboutwechatLayout = (RelativeLayout) this.findViewById(R.id.about_wechat);
		aboutwechatLayout.setOnClickListener(this);
		aboutfeedbackLayout = (RelativeLayout) this.findViewById(R.id.feedback);
		aboutfeedbackLayout.setOnClickListener(this);
		backbutton = (ImageButton) this.findViewById(R.id.more_back_btn);
		backbutton.setOnTouchListener(this);
		backbutton.setOnClickListener(this);
		updateversiontext=(TextView)this.findViewById(R.id.softw_update_ri);
		// Fixed label text; nothing here reads it from the package info.
		updateversiontext.setText("软件更新 (V2.2.0627060)");
		updateLayout=(RelativeLayout) this.findViewById(R.id.softw_update);
		updateLayout.setOnClickListener(this);
		// Looks the app up by package name and gets null when it is not found. In that case the
		// row is hidden.
		AppInfo wechat= LauncherAppUtils.findLauncherActivity("com.tencent.mm");
		if(wechat != null) {
			String wechatversion= wechat.version+"";
			// The comparison is by string, not by number. "4.2" sorts below "5" and keeps the row,
			// "6.0" hides it, and "10" keeps it because '1' sorts before '5'.
			if (wechatversion.compareToIgnoreCase("5") <0) {
				aboutwechatLayout.setOnClickListener(this);
			}else {
				aboutwechatLayout.setVisibility(View.GONE);
			}
		}else {
			aboutwechatLayout.setVisibility(View.GONE);
		}
	}

	public boolean onTouch(View v, MotionEvent event) {
		// Only the back button gets touch feedback. Returning false lets its click finish the
		// activity.
		if (v == this.backbutton) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				v.setBackgroundResource(R.drawable.common_return_pressed);
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				v.setBackgroundResource(R.drawable.common_return_normal);
			}
		}
		return false;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		AudioManager mAudioManager;
		mAudioManager=(AudioManager) getSystemService(Service.AUDIO_SERVICE);
		// Same volume handling as MenuLearn: the media stream is adjusted and other keys go to
		// super.
		switch (keyCode) {
		case KeyEvent.KEYCODE_VOLUME_UP:
			mAudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
					AudioManager.ADJUST_RAISE,
					AudioManager.FLAG_SHOW_UI);
			return true;
		case KeyEvent.KEYCODE_VOLUME_DOWN:
			mAudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
					AudioManager.ADJUST_LOWER,
					AudioManager.FLAG_SHOW_UI);
			return true;
		default:
			return super.onKeyDown(keyCode, event);
		}
	}

}
