/*
 * Steps through the characters of HanziData.characterGroups, with four radio options per level
 * holding its first four words. The checked option sets questionIndex, plays that character's
 * voice and loads its image into the jigsaw view. Left and right buttons move one character at a
 * time across level boundaries, and the chooser button opens a level list. Moving past the last
 * character of level 9 shows an end message. levelIndex, questionIndex and context are static, so
 * the position persists across instances and is read by refreshLevel and the listeners created
 * with this activity.
 */
package com.pelsania.hanzi;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.media.AudioManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.selbedex.ShowHDK;
import com.argthdk.hanzizuibang.R;
import com.common.ui.screen.ScreenSize;
import com.pelsania.hanzi.common.AppConfig;
import com.pelsania.hanzi.common.ImageUtils;
import com.pelsania.hanzi.view.JigsawView;
import com.example.smalitest.HdkLogUtils;

import java.util.ArrayList;

public class Review23 extends BaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    /**
     * Shown up to the first colon on choiceButton; the full strings populate the level dialog.
     */
    static final String[] levelTitles = HanziData.characterGroupTitles;

    /**
     * Indexed [levelIndex][questionIndex]; only entries 0 to 3 of a level are shown, one per radio
     * option.
     */
    static final String[][] choices = HanziData.characterGroups;


	/**
	 * Navigation keeps levelIndex within 0..9 and questionIndex within 0..3, matching the position
	 * of the checked option.
	 */
	public static int levelIndex = 0;
	public static int questionIndex = 0;

    // controls
    Button choiceButton;
    /**
     * Holds optionA to optionD in that order, so a button's list position equals its
     * questionIndex.
     */
    ArrayList optionButtons;
    RadioGroup optionGroup;
    JigsawView       jigsawView;
   
    private RadioButton optionA;
    private RadioButton optionB;
    private RadioButton optionC;
    private RadioButton optionD;
    
    private ImageButton leftButton;
    private ImageButton rightButton;
    private ImageButton backButton;
    private LinearLayout container;
    private int screenWidth;
    private int screenHeight;

    public static Context context=null;

	DialogInterface.OnKeyListener keyListener=new Review23BackKeyListener(this);

	// Shows the first question of the currently selected level.
	static void refreshLevel(Review23 review)
	{
		// check(btnA) fires onCheckedChanged only when another option was checked, which sets
		// questionIndex to 0. If A was already checked, no callback runs and questionIndex keeps
		// its value.
		review.choiceButton.setText( levelTitles[levelIndex].split(":")[0]);
		review.optionGroup.check(R.id.btnA);
		// The image key is built by string concatenation, so level 2 question 3 gives "2323".
		review.jigsawView.reset(choices[levelIndex][questionIndex], ImageUtils.loadBitmap(
		 		"23"+levelIndex+questionIndex,context,""));
		int option=0;
		for(Object oOption:review.optionButtons)
		{
			RadioButton o=(RadioButton)oOption;
			o.setText(choices[levelIndex][option++]);
		}
		SoundPlayer.playVoice(choices[levelIndex][questionIndex],context);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		HdkLogUtils.printObjLogs(Review23.class.getSimpleName(),"onCreate---");
		setContentView(R.layout.review_23);

		ShowHDK.Show(this);
		
    	choiceButton=(Button)findViewById(R.id.btnChoice);
    	choiceButton.setOnClickListener(this);
    	
    	DisplayMetrics dm = this.getResources().getDisplayMetrics();   
        screenWidth=dm.widthPixels;
        screenHeight=dm.heightPixels;
        jigsawView= new Review23JigsawView(this,this);   
        // The jigsaw is a square as wide as the screen, both in its own params and in the
        // container's.
        jigsawView.setLayoutParams(new ViewGroup.LayoutParams(screenWidth,screenWidth));
        container = (LinearLayout)findViewById(R.id.ll);
		container.addView(jigsawView, new LinearLayout.LayoutParams(screenWidth,screenWidth));
		
		// Must be set before showQuestion, which passes context to SoundPlayer and, through
		// onCheckedChanged, to loadBitmap.
		context=this;
		
		optionGroup=(RadioGroup)findViewById(R.id.rg);
		optionGroup.setOnCheckedChangeListener(this);
		
		optionA=(RadioButton)findViewById(R.id.btnA);
		optionB=(RadioButton)findViewById(R.id.btnB);
		optionC=(RadioButton)findViewById(R.id.btnC);    
		optionD=(RadioButton)findViewById(R.id.btnD);
		optionA.setTypeface(AppConfig.kaitiTypeface);
		optionB.setTypeface(AppConfig.kaitiTypeface);
		optionC.setTypeface(AppConfig.kaitiTypeface);
		optionD.setTypeface(AppConfig.kaitiTypeface);
		optionButtons=new ArrayList();
		optionButtons.add(optionA);
		optionButtons.add(optionB);
		optionButtons.add(optionC);
		optionButtons.add(optionD);
		int option=0;
		for(Object oOption:optionButtons)
		{
			RadioButton o=(RadioButton)oOption;
			o.setText(choices[levelIndex][option++]);
		}
		
		leftButton=(ImageButton)findViewById(R.id.btnLeft);
		rightButton=(ImageButton)findViewById(R.id.btnRight);
        backButton=(ImageButton)findViewById(R.id.btnBack);
		leftButton.setOnClickListener(this);
		rightButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		showQuestion();
        
        // Reset explicitly because checking the option in showQuestion triggers onCheckedChanged
        // only when the selection actually changes.
        jigsawView.reset(choices[levelIndex][questionIndex], ImageUtils.loadBitmap(
		 		"23"+levelIndex+questionIndex,context,""));
        
		
		
		
	}	
	
    /**
     * Id 1 is built and shown at once by the builder's show(), then sized to full width and 85% of
     * height. Id 2 is only created, and showDialog(2) in advance displays it; any other id gives
     * null.
     */
    protected Dialog onCreateDialog(int id) {
        Dialog dialog = null;
        switch (id) {
        case 1:
        	AlertDialog dlg;
        	
            dlg=new AlertDialog.Builder(this,R.style.Translucent_NoTitle)
			            .setTitle(R.string.alert_dialog_single_choice_review)
			            .setSingleChoiceItems(levelTitles, levelIndex,new Review23ChapterListener(this))
			            .show();

            dialog = dlg;
            dialog.setCanceledOnTouchOutside(false);
            dlg.getWindow().setLayout(ScreenSize.width,
            		(int)(ScreenSize.height * 0.85));
            break;	
		case 2:
			dialog = new AlertDialog.Builder(this,R.style.Translucent_NoTitle)
			.setMessage(R.string.alert_dialog_review_end)
			.setTitle("提示")
			.setPositiveButton(
					R.string.alert_dialog_ok,null)
			.create();
		break;
        }
        return dialog;
    }
    private void showQuestion()
    {
    	// show select chapter button.
		choiceButton.setText( levelTitles[levelIndex].split(":")[0]);
		//show 4 options.
		int option=0;
		for(Object oOption:optionButtons)
		{
			RadioButton o=(RadioButton)oOption;
			o.setText(choices[levelIndex][option++]);
		}
		((RadioButton)optionButtons.get(questionIndex%4)).setChecked(true);
		
		// questionIndex%4 was just checked above. If it differed from the previous selection,
		// onCheckedChanged has already set questionIndex, spoken the character and reloaded the
		// jigsaw.
		SoundPlayer.playVoice(choices[levelIndex][questionIndex],context);

		
    	
    }
	
    public void onCheckedChanged(RadioGroup group, int checkedId)
    {
    	// Maps the checked option back to questionIndex 0..3, then speaks and loads that
    	// character; an unknown id leaves questionIndex unchanged.
    	switch (checkedId) {
		case R.id.btnA:
			questionIndex=0;
			break;
		case R.id.btnB:
			questionIndex=1;
			break;
		case R.id.btnC:
			questionIndex=2;
			break;
		case R.id.btnD:
			questionIndex=3;
			break;
		}

		SoundPlayer.playVoice(choices[levelIndex][questionIndex],context);
		
		jigsawView.reset(choices[levelIndex][questionIndex], ImageUtils.loadBitmap(
		 		"23"+levelIndex+questionIndex,context,""));
		
    }
    
	public void onClick(View v)
	{
		
		switch (v.getId()) {
		case R.id.btnChoice:
			onCreateDialog(1);
			break;
		case R.id.btnLeft:
			// Steps back one character. At question 0 it moves to question 3 of the previous
			// level, and at level 0 question 0 it stays put and only re-shows the question.
			if(questionIndex!=0)
			{
				questionIndex--;
			}
			else
			{
				if(levelIndex!=0)
				{
					levelIndex--;
					questionIndex=3;
				}
			}
			showQuestion();
			break;
		case R.id.btnRight:
			advance();
			break;
		case R.id.btnBack:
			finish();
			break;
	}
		
	
	}

	/**
	 * Within a level it moves to the next option, and from question 3 it moves to question 0 of
	 * the next level, so level 4 question 3 goes to level 5 question 0. At question 3 of level 9
	 * it shows the end dialog instead of moving.
	 */
	public final void advance() {
		
		if(questionIndex!=3)
		{
			questionIndex++;
			showQuestion();
		}
		else
		{
			if(levelIndex!=9)
			{
				levelIndex++;
				questionIndex=0;
				showQuestion();
			}
			else
			{
				this.showDialog(2);
			}
		}
	}


	/**
	 * The two volume keys change the music stream with the system volume UI and are consumed;
	 * every other key goes to BaseActivity.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
    	AudioManager am;
		switch (keyCode) {
		case KeyEvent.KEYCODE_VOLUME_UP:
	        am=(AudioManager) this.getSystemService(Context.AUDIO_SERVICE);
	        am.adjustStreamVolume(AudioManager.STREAM_MUSIC, 
	                AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);				
			return true;
		case KeyEvent.KEYCODE_VOLUME_DOWN:
	        am=(AudioManager) this.getSystemService(Context.AUDIO_SERVICE);
	        am.adjustStreamVolume(AudioManager.STREAM_MUSIC, 
	                AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);				
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
