/*
 * Teaches HanziData.secondCharacterGroups six words per lesson, showing the word, its picture, six
 * radio choices and example words with the current word marked in red. The position is held in the
 * static lessonIndex and wordIndex and survives across instances. Navigation and choice clicks
 * update the indices, then call refreshView and startDelayThread. refreshView both redraws and
 * plays the voice, so every redraw speaks the word. onCreate draws the first screen itself.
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
import android.text.Html;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.selbedex.ShowHDK;
import com.argthdk.hanzizuibang.R;
import com.common.ui.screen.ScreenSize;
import com.pelsania.hanzi.common.AppConfig;
import com.pelsania.hanzi.common.ImageUtils;
import com.example.smalitest.HdkLogUtils;

import java.util.ArrayList;

public class Study45 extends BaseActivity implements View.OnClickListener, View.OnTouchListener, RadioGroup.OnCheckedChangeListener{

	private final static String[][] lessonWords = HanziData.secondCharacterGroups;
	private final static String[] lessonTitles = HanziData.secondCharacterGroupTitles;
	/**
	 * Static, so a new Study45 resumes at the stored position; resetWordIndex clears only the word
	 * column.
	 */
	static int lessonIndex = 0;
	static int wordIndex = 0;

	static void resetWordIndex() {
		wordIndex = 0;
	}
	/**
	 * Static and set in onCreate, so it refers to the most recently created Study45; refreshView
	 * passes it to the image loader and SoundPlayer.
	 */
	private static Context context = null;
	Study45EmptyHandler handler;	
	private Button wordButton, choiceButton;
	private ImageButton leftButton, rightButton, backButton;
	private RadioButton choiceA, choiceB, choiceC, choiceD, choiceE, choiceF;
	/**
	 * Holds choiceA..choiceF in that order, so a button's list position equals the word column
	 * 0..5 that it shows.
	 */
	private ArrayList choiceViews;
	private TextView sampleText;
	private ImageView wordImage, downArrow;
	int selectedLesson = 0;
	
	/**
	 * Redraws from the static indices: the title up to its first colon, the row's six words on the
	 * radios, the radio at wordIndex % 6 checked, the word, and the picture named "45" plus both
	 * indices. For example, lesson 12 word 4 gives "45124", and the old image stays if loadBitmap
	 * returns null. It then speaks the word and fills sampleText.
	 */
	final void refreshView() {		
		String choiceTitle = lessonTitles[lessonIndex];
		String title = choiceTitle.split(":")[0];
		choiceButton.setText(title);
		int index = 0;
		for(RadioButton view: (ArrayList<RadioButton>) choiceViews  ){
			view.setText(lessonWords[lessonIndex][index]);
			index++;
		}
		((RadioButton)choiceViews.get(wordIndex % 6)).setChecked(true);
		wordButton.setText(lessonWords[lessonIndex][wordIndex]);
		
		String imgName = 45 + "" + lessonIndex +""+ wordIndex;
		Bitmap imgBitmap = ImageUtils.loadBitmap(imgName,context,"");
		if (imgBitmap != null)
		    wordImage.setImageBitmap(imgBitmap);

		SoundPlayer.playVoice(lessonWords[lessonIndex][wordIndex], context);
		// join the examples with "、" and highlight the current character in red
		String example = HanziData.wordExamples[lessonIndex][wordIndex];
		StringBuffer buffer = new StringBuffer();
		// Examples are separated by spaces. For example, "XA AY" with the current word "A" becomes
		// "XA、AY" and then "X<font color='red'>A</font>、<font color='red'>A</font>Y", because
		// replace marks every occurrence. A single example gets no separator.
		String examples[] = example.split(" ");
		for (int i = 0; i < examples.length; i++) {
			if (i != examples.length - 1)
				buffer.append(examples[i] + "、");
			else
				buffer.append(examples[i]);
		}
		String text = buffer.toString();
		example = text =text.replace(lessonWords[lessonIndex][wordIndex],
		"<font color='red'>" + lessonWords[lessonIndex][wordIndex]
		+ "</font>");
				sampleText.setText(Html.fromHtml(example));	
	}
	DialogInterface.OnKeyListener keyListener = new Study45BackKeyListener(this);
	
	/**
	 * Starts a new Study45DelayThread on each call; onCreate and every navigation or choice click
	 * call it right after refreshView.
	 */
	public final void startDelayThread(){
		new Study45DelayThread(Study45.this).start();
	}
	
	/**
	 * Id 1 is the lesson picker. It is shown at once, stays open when the user touches outside it,
	 * and is sized to full width and 85% of the screen height. Id 2 is only built here and shown
	 * by showDialog(2); any other id gives null.
	 */
	@Override
	protected Dialog onCreateDialog( int id ) {
		Dialog dialog = null;
		switch( id ) {
			case 1:
				dialog = new AlertDialog.Builder( this,R.style.Translucent_NoTitle )
				.setTitle( R.string.alert_dialog_single_choice_study )
				.setSingleChoiceItems( lessonTitles, lessonIndex, new Study45OptionListener(this) )
				.show();
				dialog.setCanceledOnTouchOutside(false);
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

	@Override
	public void onCreate( Bundle savedInstanceState ) {
		super.onCreate(savedInstanceState);
		HdkLogUtils.printObjLogs("Study45", "onCreate---");
		setContentView( R.layout.study_45 );
		ShowHDK.Show(this);
		context = this;
		choiceA = (RadioButton) findViewById(R.id.btnA);
		choiceB = (RadioButton) findViewById(R.id.btnB);
		choiceC = (RadioButton) findViewById(R.id.btnC);
		choiceD = (RadioButton) findViewById(R.id.btnD);
		choiceE = (RadioButton) findViewById(R.id.btnE);
		choiceF = (RadioButton) findViewById(R.id.btnF);
		
		choiceA.setTypeface(AppConfig.kaitiTypeface);
		choiceB.setTypeface(AppConfig.kaitiTypeface);
		choiceC.setTypeface(AppConfig.kaitiTypeface);
		choiceD.setTypeface(AppConfig.kaitiTypeface);
		choiceE.setTypeface(AppConfig.kaitiTypeface);
		choiceF.setTypeface(AppConfig.kaitiTypeface);
	
		choiceViews = new ArrayList();
		choiceViews.add(choiceA);
		choiceViews.add(choiceB);
		choiceViews.add(choiceC);
		choiceViews.add(choiceD);
		choiceViews.add(choiceE);
		choiceViews.add(choiceF);
		
		choiceButton = (Button) findViewById(R.id.btnChoice);
		choiceButton.setOnClickListener(this);
		choiceButton.setOnTouchListener(this);
		
		downArrow = (ImageView) findViewById(R.id.down_choice);

		leftButton = (ImageButton) findViewById(R.id.btnLeft);
		rightButton = (ImageButton) findViewById(R.id.btnRight);
		backButton = (ImageButton) findViewById(R.id.btnBack);
		
		leftButton.setOnClickListener(this);
		rightButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		backButton.setOnTouchListener(this);
		leftButton.setOnTouchListener(this);
		rightButton.setOnTouchListener(this);
		
		choiceA.setOnClickListener(this);
		choiceB.setOnClickListener(this);
		choiceC.setOnClickListener(this);
		choiceD.setOnClickListener(this);
		choiceE.setOnClickListener(this);
		choiceF.setOnClickListener(this);
		

		wordButton = (Button) findViewById(R.id.txtView);
		wordButton.setTypeface(AppConfig.kaitiTypeface);
		
		wordImage = (ImageView) findViewById(R.id.imgView);
		wordButton.setOnClickListener(this);

		sampleText = (TextView) findViewById(R.id.txtSample);
		sampleText.setTypeface(AppConfig.kaitiTypeface);
		sampleText.setText("");
		handler = new Study45EmptyHandler(this, Looper.myLooper());
		refreshView();
		startDelayThread();
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onClick(View v) {
		// Called directly, so each tap builds and shows a new picker.
		if (v == choiceButton) {
			onCreateDialog(1);
		 } else if (v == backButton){
			finish();
		}else if(v == wordButton){
			// Replays the voice only; the indices and the screen are not touched.
			SoundPlayer.playVoice(lessonWords[lessonIndex][wordIndex], context);
		} else {
			if(v == leftButton || v == rightButton){
			// Previous: from word 0 this moves to word 5 of the previous lesson. At lesson 0 word
			// 0 nothing moves, but the redraw below still replays the voice.
			if(v == leftButton){
				if (wordIndex != 0)
					wordIndex--;
				else if (lessonIndex != 0) {
					wordIndex = 5;
					lessonIndex--;
				}
			}
			// Next: e.g. lesson 7 word 5 becomes lesson 8 word 0.
			if(v == rightButton){
				if (wordIndex != 5)
					wordIndex++;
				else {
					// Lesson 39 is the last. Returning here skips the refresh and delay thread, so the
					// indices stay on the last word.
					if (lessonIndex == 39) {
						showDialog(2);
						return;
					}
					wordIndex = 0;
					lessonIndex++;
				}
			}
			}
			// A tapped radio sets its column directly and keeps the current lesson.
			if(v == choiceA ||v == choiceB ||v == choiceC ||v == choiceD ||v == choiceE ||v == choiceF){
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
				if(v == choiceE){
					wordIndex = 4;
				}
				if(v == choiceF){
					wordIndex = 5;
				}
			}
			// Reached only for the navigation and radio taps; the redraw here also speaks the new
			// word.
			refreshView();
			startDelayThread();
			
		}
	}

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
		case R.id.btnE:
			wordIndex = 4;
			break;
		case R.id.btnF:
			wordIndex = 5;
			break;
		}
	}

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
