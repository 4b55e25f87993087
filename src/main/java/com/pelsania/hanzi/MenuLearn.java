/*
 * Sub-menu for one grade, taken from the "bj" string extra ("0", "1" or "2") that MenuActivity
 * sends. onCreate picks the title image for the grade and wires study, review, test and return
 * buttons for both clicks and touches. A click logs a stats event under grade1, grade2 or grade3
 * and opens the matching Study, Review or Quiz screen, while return finishes. Volume keys adjust
 * the music stream and show the system volume UI.
 */
package com.pelsania.hanzi;

import android.app.Service;
import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.evmeria.android.common.data.stats.StatsAgent;
import com.selbedex.ShowHDK;
import com.argthdk.hanzizuibang.R;
import com.example.smalitest.HdkLogUtils;

public class MenuLearn extends BaseActivity implements OnClickListener,OnTouchListener{

	private ImageButton btnStudy;
	private ImageButton btnReview;
	private ImageButton btnTest;
	private ImageButton btnReturn;
	/**
	 * onCreate overwrites this with the "bj" extra, so the "0" default only stands until then.
	 */
	private String grade="0";
	/**
	 * Both lifecycle overrides only call through to the superclass.
	 */
	@Override
	protected void onPause() {
		super.onPause();		
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		HdkLogUtils.printObjLogs("MenuLearn","onCreate---");
		setContentView(R.layout.menu_learn);
		ShowHDK.Show(this);
		// The public field is set here, so it stays null until onCreate runs.
		activityContext=this;

		grade= getIntent().getStringExtra("bj");

		ImageView title=(ImageView)findViewById(R.id.btnTitle);

		// A grade other than the three listed keeps whatever title background the layout gives.
		if("0".equals(grade)){
			title.setBackgroundResource(R.drawable.menu_learn_primary);
		}else if("1".equals(grade)){
			title.setBackgroundResource(R.drawable.menu_learn_intermediate);
		}else if("2".equals(grade)){
			title.setBackgroundResource(R.drawable.menu_learn_advanced);
		}


		btnStudy = (ImageButton)findViewById(R.id.btnStudy);
		btnStudy.setOnClickListener(this);
		btnReview = (ImageButton)findViewById(R.id.btnReview);
		btnReview.setOnClickListener(this);
		btnTest = (ImageButton)findViewById(R.id.btnTest);
		btnTest.setOnClickListener(this);

		btnReturn = (ImageButton)findViewById(R.id.btnReturn);
		btnReturn.setOnClickListener(this);

		btnReturn.setOnTouchListener(this);
		btnStudy.setOnTouchListener(this);
		btnReview.setOnTouchListener(this);
		btnTest.setOnTouchListener(this);

	}

	public void onClick(View v) {
		if(v == btnStudy){
			// Study checks all three grades explicitly, so an unknown grade launches nothing.
			// Review and test send any grade other than "0" or "1" to the grade-3 screens. For
			// example, grade "5" does nothing on study and opens Review67 on review.
			if(grade.equals("0")){
				StatsAgent.logEvent(this,"grade1", "study");
				HanziData.launchActivity(this, Study23.class, false);
			}else if(grade.equals("1")){
				StatsAgent.logEvent(this,"grade2", "study");
				HanziData.launchActivity(this, Study45.class, false);
			}else if(grade.equals("2")){
				StatsAgent.logEvent(this,"grade3", "study");
				HanziData.launchActivity(this, Study67.class, false);
			}
		}else if(v == btnReview){
			if(grade.equals("0")){
				StatsAgent.logEvent(this,"grade1", "review");
				HanziData.launchActivity(this, Review23.class, false);
			}else if(grade.equals("1")){
				StatsAgent.logEvent(this,"grade2", "review");
				HanziData.launchActivity(this, Review45.class, false);
			}else{
				StatsAgent.logEvent(this,"grade3", "review");
				HanziData.launchActivity(this, Review67.class, false);
			}
		}else if(v == btnTest){
			if(grade.equals("0")){
				StatsAgent.logEvent(this,"grade1", "test");
				HanziData.launchActivity(this, Quiz23.class, false);
			}else if(grade.equals("1")){
				StatsAgent.logEvent(this,"grade2", "test");
				HanziData.launchActivity(this, Quiz45.class, false);
			}else{
				StatsAgent.logEvent(this,"grade3", "test");
				HanziData.launchActivity(this, Quiz67.class, false);
			}
		}
		else if(v == btnReturn){
			this.finish();
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		AudioManager mAudioManager;
		mAudioManager = (AudioManager) getSystemService(Service.AUDIO_SERVICE);
		// Volume keys always change STREAM_MUSIC, the media volume, and return true to consume the
		// key. Every other key goes to super, so back still works.
		switch (keyCode) {
		case KeyEvent.KEYCODE_VOLUME_UP:
			mAudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE,
					AudioManager.FLAG_SHOW_UI);
			return true;
		case KeyEvent.KEYCODE_VOLUME_DOWN:
			mAudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER,
					AudioManager.FLAG_SHOW_UI);
			return true;
		default:
			return super.onKeyDown(keyCode, event);
		}
	}

	public boolean onTouch(View view, MotionEvent event) {

		// Same pressed/normal swap as the main menu. Returning false keeps onClick firing.
		if(view==btnStudy){
			if(event.getAction()==MotionEvent.ACTION_DOWN){
				view.setBackgroundResource(R.drawable.menu_learn_btn_study_pressed);
			}else if(event.getAction()==MotionEvent.ACTION_UP){
				view.setBackgroundResource(R.drawable.menu_learn_btn_study_normal);
			}
		}else if(view==btnReview){
			if(event.getAction()==MotionEvent.ACTION_DOWN){
				view.setBackgroundResource(R.drawable.menu_learn_btn_review_pressed);
			}else if(event.getAction()==MotionEvent.ACTION_UP){
				view.setBackgroundResource(R.drawable.menu_learn_btn_review_normal);
			}

		}else if(view==btnTest){
			if(event.getAction()==MotionEvent.ACTION_DOWN){
				view.setBackgroundResource(R.drawable.menu_learn_btn_quiz_pressed);
			}else if(event.getAction()==MotionEvent.ACTION_UP){
				view.setBackgroundResource(R.drawable.menu_learn_btn_quiz_normal);
			}
		}else if(view==btnReturn){
			if(event.getAction()==MotionEvent.ACTION_DOWN){
				view.setBackgroundResource(R.drawable.common_return_pressed);
			}else if(event.getAction()==MotionEvent.ACTION_UP){
				view.setBackgroundResource(R.drawable.common_return_normal);
			}
		}
		return false;
	}

	/**
	 * Public so other code can reach this activity as a Context.
	 */
	public Context activityContext;
}
