/*
 * Shows the outcome of one quiz group: each character appears as a button whose background
 * reflects its answer, with a right or wrong mark in a second row. The intent supplies the quiz
 * type ("bj"), which picks one of three character sets, the group index ("zh") and the
 * per-character results ("result"). The next button opens the same kind of quiz for the following
 * group, or shows a notice after the last group. The back button closes the screen.
 */
package com.pelsania.hanzi;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.argthdk.hanzizuibang.R;
import com.pelsania.hanzi.common.AppConfig;
import com.example.smalitest.HdkLogUtils;

public class TestResult extends BaseActivity implements View.OnClickListener,View.OnTouchListener {

	/**
	 * Set to the newest instance in onCreate and used as the context when launching the next quiz.
	 */
	private static Activity activity = null;
	/**
	 * Static, so it holds the type from the most recently created result screen.
	 */
	private static String quizType = "2";
	private int groupIndex = 0;
	private TextView tv;
	private ImageButton btnBack, btnNext;
	/**
	 * Defaults kept when the quiz type matches none of the branches in onCreate.
	 */
	private String[][] chars = HanziData.thirdCharacterGroups;
	private String[] titles = HanziData.thirdCharacterGroupTitles;
	private TextView tvGroup;
	private int screenWidth, screenHeight;
	private float density;
	private LinearLayout ll1,ll2;
	private int[] answerResults = null;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		HdkLogUtils.printObjLogs("TestResult", "onCreate---");
		activity = this;
		
		Intent intent = this.getIntent();
		// A missing "bj" extra gives null, which matches no branch. The third set then stays in
		// use, and the next button launches nothing.
		quizType = intent.getStringExtra("bj");
		if ("2".equals(quizType)) {
			titles = HanziData.thirdCharacterGroupTitles;
			chars = HanziData.thirdCharacterGroups;
		} else if ("1".equals(quizType)) {
			titles = HanziData.secondCharacterGroupTitles;
			chars = HanziData.secondCharacterGroups;
		} else if ("0".equals(quizType)) {
			titles = HanziData.characterGroupTitles;
			chars = HanziData.characterGroups;
		}
		// Integer.parseInt throws NumberFormatException when "zh" is missing or not numeric, so
		// the launching code must always send it.
		groupIndex = Integer.parseInt(intent.getStringExtra("zh"));
		answerResults = intent.getIntArrayExtra("result");
		setContentView(R.layout.testresult);
		DisplayMetrics dm = getResources().getDisplayMetrics();
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
		density = dm.density;
		tv = (TextView) findViewById(R.id.tv);
		tv.setTypeface(AppConfig.kaitiTypeface);
		tvGroup = (TextView) findViewById(R.id.tvGroup);
		tvGroup.setTypeface(AppConfig.kaitiTypeface);
	
		ll1 = (LinearLayout)findViewById(R.id.ll1);
		ll2 = (LinearLayout)findViewById(R.id.ll2);
		populateGroup();
		btnBack = (ImageButton) findViewById(R.id.btnBack);
		btnNext = (ImageButton) findViewById(R.id.nextButton);
		btnBack.setOnClickListener(this);
		btnNext.setOnClickListener(this);
		btnBack.setOnTouchListener(this);
		btnNext.setOnTouchListener(this);

	}

	/**
	 * Fills two rows in step: ll1 gets one character button per item, and ll2 gets the matching
	 * mark at the same position. Both use wrap-content sizing.
	 */
	private void populateGroup() {
		ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		// The group label is the title up to the first space; a title without spaces is used
		// whole.
		tvGroup.setText(titles[groupIndex].split(" ")[0]);

		for (int i = 0; i < chars[groupIndex].length; i++) {
			// A failure for one character, e.g. answerResults being shorter than the group, skips that
			// pair and the loop goes on.
			try {
				Button btnChar = new Button(this);
				btnChar.setTypeface(AppConfig.kaitiTypeface);
				btnChar.setText(chars[groupIndex][i]);
				// Text size scales with screen width in sp. width/15 is integer division, and the
				// result is then divided by density. Example: 1080 px at density 3 gives 72/3 =
				// 24, and the mark's width/20 gives 18.
				btnChar.setTextSize(screenWidth/15/density);
				btnChar.setTextColor(Color.RED);
				Button btnMark = new Button(this);
			
				btnMark.setText("亮");
				btnMark.setTextSize(screenWidth/20/density);
				// The mark's text is transparent, so only its background image shows while the
				// text still sizes the button.
				btnMark.setTextColor(Color.TRANSPARENT);
				// An entry of 1 selects the right-answer images, and any other value selects the
				// wrong ones.
				if (answerResults[i] == 1) {
					btnChar.setBackgroundResource(R.drawable.zs_menu_07);
					btnMark.setBackgroundResource(R.drawable.common_right);
				} else {
					btnChar.setBackgroundResource(R.drawable.zs_menu_06);
					btnMark.setBackgroundResource(R.drawable.common_wrong);
				}
				
				ll1.addView(btnChar, lp);
				ll2.addView(btnMark, lp);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

	@Override
	public void onClick(View v) {
		if (v == btnBack) {
			finish();
		} else if (v == btnNext) {// 下一套
			// Moves to the next group, and past the last title steps back and shows the end
			// notice. Example: with 50 titles, 49 becomes 50, returns to 49, and the dialog
			// appears.
			groupIndex++;
			if(groupIndex>=titles.length){
				groupIndex--;
				showDialog(0x01);
				return;
			}
			// Relaunches the same kind of quiz that produced this result and passes the new group
			// index as text.
			if ("2".equals(quizType)) {// 67
				HanziData.launchActivityWithTag(activity, Quiz67.class,true,String.valueOf(groupIndex));
			}else if("1".equals(quizType)){ // 45
				HanziData.launchActivityWithTag(activity, Quiz45.class,true,String.valueOf(groupIndex));
			}else if("0".equals(quizType)){ // 23
				HanziData.launchActivityWithTag(activity, Quiz23.class,true,String.valueOf(groupIndex));
			}			
		}
	}
	
	//提示对话框
	@Override
	protected Dialog onCreateDialog(int id) {
		// Only id 1 is built; showDialog creates it once per activity and then reuses it. Other
		// ids give null.
		Dialog dialog = null;
		switch (id) {
			case 0x01:
				android.app.AlertDialog.Builder builder = new AlertDialog.Builder(
						this, R.style.Translucent_NoTitle);
				builder.setMessage(R.string.alert_dialog_quiz_end).setTitle("提示")
						.setPositiveButton(R.string.alert_dialog_ok, null);
				dialog = builder.create();
				break;
			
		}
		return dialog;
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result;

		// Volume keys adjust the music stream with the system panel and a sound, and they are
		// consumed. Other keys go to BaseActivity.
		switch (keyCode) {

		case KeyEvent.KEYCODE_VOLUME_DOWN:
			AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
			am.adjustStreamVolume(AudioManager.STREAM_MUSIC,
					AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI
							| AudioManager.FLAG_PLAY_SOUND);
			result = true;
			break;
		case KeyEvent.KEYCODE_VOLUME_UP:
			AudioManager am2 = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
			am2.adjustStreamVolume(AudioManager.STREAM_MUSIC,
					AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI
							| AudioManager.FLAG_PLAY_SOUND);
			result = true;
			break;

		default:
			result = super.onKeyDown(keyCode, event);
		}

		return result;
	}
	//按下或抬起时切换按钮图标
		@Override
		public boolean onTouch(View view, MotionEvent event) {
			if (view == btnBack){
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
				
					view.setBackgroundResource(R.drawable.common_return_pressed);
				}
				else if (event.getAction() == MotionEvent.ACTION_UP) {
			
					view.setBackgroundResource(R.drawable.common_return_normal);			
				}
			}
			else if (view == btnNext) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
				
					view.setBackgroundResource(R.drawable.testresult_next_group_pressed);
				}
				else if (event.getAction() == MotionEvent.ACTION_UP) {
					view.setBackgroundResource(R.drawable.testresult_next_group_normal);			
				}
			}
		
			// Returns false so the click listener still receives the taps.
			return false;
		}


}
