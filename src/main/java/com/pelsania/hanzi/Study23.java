/*
 * Shows one character at a time from HanziData.characterGroups, four words per lesson, with its
 * picture, the lesson's four words as radio choices and spoken audio through SoundPlayer. The
 * position lives in the static lessonIndex and wordIndex, so it outlasts the activity and is
 * shared by every instance. Click handlers change those indices and then call refreshView, which
 * redraws the title, choices, word and picture from them. onCreate only binds views and listeners;
 * the first draw and voice come from onStart.
 */
package com.pelsania.hanzi;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.selbedex.ShowHDK;
import com.argthdk.hanzizuibang.R;
import com.common.ui.screen.ScreenSize;
import com.pelsania.hanzi.common.AppConfig;
import com.pelsania.hanzi.common.ImageUtils;
import com.example.smalitest.HdkLogUtils;

import java.util.ArrayList;

public class Study23 extends BaseActivity implements View.OnClickListener,View.OnTouchListener,RadioGroup.OnCheckedChangeListener{
	private ImageView wordImage, downArrow;
	private Button  wordButton;
	Button choiceButton;
	private ImageButton leftButton, rightButton, backButton;
	/**
	 * Rows are lessons indexed by lessonIndex; refreshView reads columns 0..3 of the current row,
	 * one per radio button.
	 */
	static final String[][] lessonWords = HanziData.characterGroups;
	private static final String[] lessonTitles = HanziData.characterGroupTitles;
	/**
	 * Static, so the position survives finish() and a new Study23 resumes where the last one
	 * stopped; resetWordIndex clears only wordIndex and leaves lessonIndex as it was.
	 */
	static int lessonIndex=0;
	static int wordIndex=0;

	static void resetWordIndex() {
		wordIndex = 0;
	}
	Context context;
	int selectedLesson = 0;
	private RadioButton choiceA,choiceB,choiceC,choiceD;
	private ArrayList choiceViews;
	Study23SoundHandler handler = null;
	
	DialogInterface.OnKeyListener keyListener = new Study23DismissKeyListener(this);
	
	/**
	 * Id 1 is the lesson picker: show() displays it at once, and its window is then set to full
	 * screen width and 85% of the height, e.g. 1600 px tall gives 1360. Id 2 is only built here
	 * and is shown by showDialog(2). Any other id returns null.
	 */
	@Override
	protected Dialog onCreateDialog( int id ) {
		Dialog dialog = null;
		switch( id ) {
			case 1:
				dialog = new AlertDialog.Builder( this,R.style.Translucent_NoTitle )
				.setTitle( R.string.alert_dialog_single_choice_study )
				.setSingleChoiceItems( lessonTitles, lessonIndex, new Study23OptionListener(this) )
				.show();
				dialog.getWindow().setLayout(ScreenSize.width, (int)(ScreenSize.height * 0.85));
			break;
			case 2:
				dialog = new AlertDialog.Builder( this,R.style.Translucent_NoTitle )
				.setMessage(R.string.alert_dialog_learn_end )
				.setTitle("提示")
				.setPositiveButton( R.string.alert_dialog_ok, null)
				.create(); 
			break;
		}
		return dialog;
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		HdkLogUtils.printObjLogs("Study23", "onCreate---");
		setContentView(R.layout.study_23);	
		ShowHDK.Show(this);
		context = this;
		choiceA = (RadioButton) findViewById(R.id.btnA);
		choiceB = (RadioButton) findViewById(R.id.btnB);
		choiceC = (RadioButton) findViewById(R.id.btnC);
		choiceD = (RadioButton) findViewById(R.id.btnD);
		choiceButton = (Button) findViewById(R.id.btnChoice);

		choiceA.setTypeface(AppConfig.kaitiTypeface);
		choiceB.setTypeface(AppConfig.kaitiTypeface);
		choiceC.setTypeface(AppConfig.kaitiTypeface);
		choiceD.setTypeface(AppConfig.kaitiTypeface);
		
		choiceViews = new ArrayList();
		choiceViews.add(choiceA);
		choiceViews.add(choiceB);
		choiceViews.add(choiceC);
		choiceViews.add(choiceD);
		
		choiceA.setOnClickListener(this);
		choiceB.setOnClickListener(this);
		choiceC.setOnClickListener(this);
		choiceD.setOnClickListener(this);
		choiceButton.setOnClickListener(this);
		choiceButton.setOnTouchListener(this);
		
		leftButton = (ImageButton) findViewById(R.id.btnLeft);
		rightButton = (ImageButton) findViewById(R.id.btnRight);
		backButton = (ImageButton) findViewById(R.id.btnBack);
		downArrow = (ImageView) findViewById(R.id.down_choice);
			
		leftButton.setOnClickListener(this);
		rightButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		backButton.setOnTouchListener(this);
		leftButton.setOnTouchListener(this);
		rightButton.setOnTouchListener(this);
	
		wordButton = (Button) findViewById(R.id.txtView);
		wordButton.setOnClickListener(this);
		wordButton.setTypeface(AppConfig.kaitiTypeface);
	
		wordImage = (ImageView) findViewById(R.id.imgView);

		handler = new Study23SoundHandler(this, Looper.myLooper());

	}
	/**
	 * Starts a Study23DelayThread on every call, then rebuilds the screen from the static indices.
	 * The choice button gets the lesson title up to its first colon, e.g. "A:B" gives "A". The
	 * radio at wordIndex % 4 is checked, which is wordIndex itself while it stays in 0..3. The
	 * picture name is "23" followed by both indices, e.g. lesson 3 word 2 gives "2332". If
	 * loadBitmap returns null, the previous image stays.
	 */
	final void refreshView() {
		new Study23DelayThread(Study23.this).start();
	
		String choiceTitle = lessonTitles[lessonIndex];
		String title = choiceTitle.split(":")[0];
		choiceButton.setText(title);
		int index = 0;
		for(RadioButton view: (ArrayList<RadioButton>) choiceViews  ){
			view.setText(lessonWords[lessonIndex][index]);
			index++;
		}
		((RadioButton)choiceViews.get(wordIndex % 4)).setChecked(true);
		wordButton.setText(lessonWords[lessonIndex][wordIndex]);
		
		String imgName = 23 + "" + lessonIndex +""+ wordIndex;
		Bitmap imgBitmap = ImageUtils.loadBitmap(imgName,context,"");
		if (imgBitmap != null)
			wordImage.setImageBitmap(imgBitmap);
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onClick(View v) {
		if (v == choiceButton) {
			// Called directly rather than through showDialog, so each tap builds and shows a new
			// picker.
			onCreateDialog(1);
		 } else if (v == backButton){
			finish();
		}else if(v == wordButton){
			// Slides the word sideways to a random offset in [-200, 200) pixels over 500 ms, once;
			// e.g. Math.random() 0.75 gives 100. Only the voice is replayed, so the indices and
			// the rest of the screen stay as they are.
			Animation shakeAnim = new TranslateAnimation(0, (float)(-1+ 2 * Math.random()) * 200, 0, 0);
			shakeAnim.setDuration(500);    //动画时间
			shakeAnim.setInterpolator(this, android.R.anim.accelerate_decelerate_interpolator);
			shakeAnim.setRepeatCount(0);
			wordButton.startAnimation(shakeAnim);
			SoundPlayer.playVoice(lessonWords[lessonIndex][wordIndex], context);
		}else{
			if(v == leftButton || v == rightButton){
			// Previous: from word 0 this moves to word 3 of the previous lesson. At lesson 0 word
			// 0 the indices stay put, but the voice and redraw below still run.
			if(v == leftButton){
				if (wordIndex != 0)
					wordIndex--;
				else if (lessonIndex != 0) {
					wordIndex = 3;
					lessonIndex--;
				}
			}
			// Next: e.g. lesson 2 word 3 becomes lesson 3 word 0. At word 3 of lesson 9 the end
			// dialog shows, and the return skips the voice and redraw, so the position stays on
			// that last word.
			if(v == rightButton){
				if (wordIndex != 3)
					wordIndex++;
				else {
					if (lessonIndex == 9) {
						showDialog(2);
						return ;
					}
					wordIndex = 0;
					lessonIndex++;
				}
			}
		}
		if(v == choiceA ||v == choiceB ||v == choiceC ||v == choiceD){
			if(v == choiceA){
				wordIndex = 0;
			}
			if(v == choiceB){
				wordIndex = 1;
			}
			if(v == choiceC){
				wordIndex = 2;
			}
			if(v == choiceD){
				wordIndex = 3;
			}
		}
		// Runs after the branch above has updated the indices, so the voice matches the word that
		// refreshView is about to draw.
		SoundPlayer.playVoice(lessonWords[lessonIndex][wordIndex], context);
		refreshView();}
	}

	/**
	 * Swaps the pressed and normal backgrounds on ACTION_DOWN and ACTION_UP only. For
	 * choiceButton, the arrow image changes instead of the button. Returning false leaves the
	 * event unconsumed, so the same tap still reaches onClick.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent ev) {
		if(v == backButton ){
			 if (ev.getAction() == MotionEvent.ACTION_DOWN) {
				 v.setBackgroundResource(R.drawable.common_return_pressed);
	            } else if (ev.getAction() == MotionEvent.ACTION_UP) {
	            	 v.setBackgroundResource(R.drawable.common_return_normal);
	            } 
		}else if(v == leftButton){
			 if (ev.getAction() == MotionEvent.ACTION_DOWN) {
				 v.setBackgroundResource(R.drawable.common_left_pressed);
	            } else if (ev.getAction() == MotionEvent.ACTION_UP) {
	            	 v.setBackgroundResource(R.drawable.common_left_normal);
	            } 
		}else if(v == rightButton){
			 if (ev.getAction() == MotionEvent.ACTION_DOWN) {
				 v.setBackgroundResource(R.drawable.common_rigth_pressed);
	            } else if (ev.getAction() == MotionEvent.ACTION_UP) {
	            	 v.setBackgroundResource(R.drawable.common_rigth_normal);
	            } 
		}else if (v == choiceButton){
			if (ev.getAction() == MotionEvent.ACTION_DOWN) {
				 downArrow.setBackgroundResource(R.drawable.down2);
	            } else if (ev.getAction() == MotionEvent.ACTION_UP) {
	            	 downArrow.setBackgroundResource(R.drawable.down1);
	            } 
		}
		return false;
	}

	/**
	 * Maps the checked radio id to its word column and redraws. Any other id leaves wordIndex
	 * unchanged but still redraws.
	 */
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch(checkedId){
		case R.id.btnA:
			wordIndex = 0;
			break;
		case R.id.btnB:
			wordIndex = 1;
			break;
		case R.id.btnC:
			wordIndex = 2;
			break;
		case R.id.btnD:
			wordIndex = 3;
			break;
		}
		refreshView();
	}
	@Override
	public void onStart(){
		super.onStart();
		SoundPlayer.playVoice(lessonWords[lessonIndex][wordIndex], context);
		refreshView();
	}

	/**
	 * Each volume key moves the music stream by one step, shows the system volume UI with a
	 * feedback sound, and returns true so the key is consumed. Every other key goes to the
	 * superclass.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean ret = true;

		switch(keyCode)
		{
		case KeyEvent.KEYCODE_VOLUME_DOWN:
			AudioManager audio = (AudioManager)getSystemService(AUDIO_SERVICE);
			audio.adjustStreamVolume(AudioManager.STREAM_MUSIC,AudioManager.ADJUST_LOWER,AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
			break;
		case KeyEvent.KEYCODE_VOLUME_UP:
			AudioManager aam = (AudioManager)getSystemService(AUDIO_SERVICE);
			aam.adjustStreamVolume(AudioManager.STREAM_MUSIC,AudioManager.ADJUST_RAISE,AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
			break;
		default:
			ret = super.onKeyDown(keyCode,event);
		}

		return ret;
	}

}
