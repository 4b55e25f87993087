/*
 * Runs a ten-question listening quiz over one level of questionWords. Each question plays the
 * target character's voice and shows its pinyin or a radical label. It also shows example words
 * with the character blanked in red, and six characters to tap. Only the first tap per question
 * counts: it is recorded as 1 or 0 in answerResults, marked with a right or wrong image, and
 * Quiz67DelayThread is started. advanceQuestion steps questionIndex and re-enables answering, and
 * it starts QuizResultLauncher after the tenth question. Level, question position, results and
 * context are static, so they outlive one activity instance and are reachable from the helper
 * classes that receive this activity.
 */
package com.pelsania.hanzi;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.selbedex.ShowHDK;
import com.argthdk.hanzizuibang.R;
import com.common.ui.screen.ScreenSize;
import com.pelsania.hanzi.common.AppConfig;
import com.pelsania.hanzi.common.ImageUtils;
import com.pelsania.hanzi.db.HanziDatabase;
import com.example.smalitest.HdkLogUtils;

public class Quiz67 extends BaseActivity implements View.OnClickListener , View.OnTouchListener {
	/**
	 * Indexed as [levelIndex][wordIndex]; the word at questionIndex is the target of the current
	 * question, and other entries of the level may fill the remaining choices.
	 */
	private static final String[][] questionWords= HanziData.thirdCharacterGroups;
	/**
	 * Titles are split at the first colon and only the part before it is shown on choiceButton,
	 * while the level dialog lists the full titles.
	 */
	private static final String[] levelTitles= HanziData.thirdCharacterGroupTitles;
	/**
	 * Static, so the level survives recreation of the activity and is kept when the launching
	 * intent carries no "bj" extra.
	 */
	static int levelIndex=0;
	static int questionIndex=0;
	private static Context context=null;
	/**
	 * One slot per question of the round: 1 for a correct tap, 0 for a wrong one.
	 */
	static int[] answerResults = new int[10];
	private static boolean lastAnswerCorrect=true;
	private ImageView backButton;
	private Button toneButton;
	private Button choiceButton;
	private TextView choiceText1;
	private TextView choiceText2;
	private TextView choiceText3;
	private TextView choiceText4;
	private TextView choiceText5;
	private TextView choiceText6;
	private ImageView rightMark1;
	private ImageView rightMark2;
	private ImageView rightMark3;
	private ImageView rightMark4;
	private ImageView rightMark5;
	private ImageView rightMark6;
	private ImageView wrongMark1;
	private ImageView wrongMark2;
	private ImageView wrongMark3;
	private ImageView wrongMark4;
	private ImageView wrongMark5;
	private ImageView wrongMark6;
	private TextView sampleText;
	int selectedLevel = 0;
	QuizMessageHandler handler;
	
	/**
	 * Lets only the first tap of a question be scored; onClick clears it and advanceQuestion sets
	 * it again.
	 */
	boolean canAnswer= true;
	
	DialogInterface.OnKeyListener keyListener=new Quiz67BackKeyListener(this);

	// Moves to the next question; returns true when the round of 10 questions is over.
	static boolean advanceQuestion(Quiz67 quiz)
	{
		boolean finished = false;
		// questionIndex runs 0..9. Below 9 it steps forward and answering is re-enabled. At 9 it
		// wraps to 0, starts QuizResultLauncher and returns true, so the tenth answer ends the
		// round.
		if(questionIndex!=9)
		{
			quiz.canAnswer=true;
			questionIndex++;
		}
		else
		{
			questionIndex=0;
			new QuizResultLauncher(quiz).start();
			finished = true;
		}
		return finished;
	}

	/**
	 * Returns the round to its first question without touching levelIndex or answerResults.
	 */
	static void resetQuestionIndex()
	{
		questionIndex=0;
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
    {
    	super.onCreate(savedInstanceState);
		HdkLogUtils.printObjLogs(Quiz67.class.getSimpleName(),"onCreate---");
    	setContentView(R.layout.quiz67);
    	
    	ShowHDK.Show(this);
    	context=this;

		// The "bj" extra carries the level as a decimal string; Integer.parseInt throws
		// NumberFormatException on anything that is not an integer.
		final String level = this.getIntent().getStringExtra("bj");
		if (level != null) {
			levelIndex = Integer.parseInt(level);
		}
		
		backButton=(ImageView)this.findViewById(R.id.btnBack);
		backButton.setOnClickListener(this);
		backButton.setOnTouchListener(this);

		choiceText1=(TextView)this.findViewById(R.id.txtView1);
		choiceText2=(TextView)this.findViewById(R.id.txtView2);
		choiceText3=(TextView)this.findViewById(R.id.txtView3);
		choiceText4=(TextView)this.findViewById(R.id.txtView4);
		choiceText5=(TextView)this.findViewById(R.id.txtView5);
		choiceText6=(TextView)this.findViewById(R.id.txtView6);
		
		choiceText1.setTypeface(AppConfig.kaitiTypeface);
		choiceText2.setTypeface(AppConfig.kaitiTypeface);
		choiceText3.setTypeface(AppConfig.kaitiTypeface);
		choiceText4.setTypeface(AppConfig.kaitiTypeface);
		choiceText5.setTypeface(AppConfig.kaitiTypeface);
		choiceText6.setTypeface(AppConfig.kaitiTypeface);
		
		
		rightMark1=(ImageView)this.findViewById(R.id.ivRight1);
		rightMark2=(ImageView)this.findViewById(R.id.ivRight2);
		rightMark3=(ImageView)this.findViewById(R.id.ivRight3);
		rightMark4=(ImageView)this.findViewById(R.id.ivRight4);
		rightMark5=(ImageView)this.findViewById(R.id.ivRight5);
		rightMark6=(ImageView)this.findViewById(R.id.ivRight6);

		wrongMark1=(ImageView)this.findViewById(R.id.ivWrong1);
		wrongMark2=(ImageView)this.findViewById(R.id.ivWrong2);
		wrongMark3=(ImageView)this.findViewById(R.id.ivWrong3);
		wrongMark4=(ImageView)this.findViewById(R.id.ivWrong4);
		wrongMark5=(ImageView)this.findViewById(R.id.ivWrong5);
		wrongMark6=(ImageView)this.findViewById(R.id.ivWrong6);

		
		toneButton=(Button)this.findViewById(R.id.txtTone);
		toneButton.setTypeface(AppConfig.kaitiTypeface);
		toneButton.setText("");
		toneButton.setOnClickListener(this);
		
		sampleText=(TextView)this.findViewById(R.id.txtSample);
		sampleText.setTypeface(AppConfig.kaitiTypeface);
		sampleText.setText("");
		choiceButton=(Button)findViewById(R.id.btnChoice);
    	choiceButton.setOnClickListener(this);
        // The handler is bound to the looper of the thread running onCreate, the main thread, so
        // its messages are handled on the UI thread.
        Looper looper = Looper.myLooper();  
        handler = new QuizMessageHandler(this,looper);
        
    	// Every view lookup must come before this call, since showQuestion writes to all choice,
    	// label and mark views.
    	showQuestion();
    	
    }

    
    @Override
    protected Dialog onCreateDialog(int id) {
    	// Only id 1 builds a dialog; any other id returns null.
    	Dialog dialog=null;
        switch (id) {
        case 1:
        	AlertDialog dlg;
        	
            // show() is called inside the builder chain, so the dialog is already visible when
            // assigned. setLayout is applied afterwards to stretch it to full screen width and 85%
            // of screen height.
            dlg=new AlertDialog.Builder(this,R.style.Translucent_NoTitle)
	            .setTitle(R.string.alert_dialog_single_choice_quiz)
	            .setSingleChoiceItems(levelTitles, levelIndex,new QuizLevelListener(this))
	            .show();
            dialog=dlg;
            dialog.setCanceledOnTouchOutside(false);
            dlg.getWindow().setLayout(ScreenSize.width,
            		(int)(ScreenSize.height * 0.85));
            break;
        }
        return dialog;
    }
    
    final void showQuestion()
    {

		// The six indexes pick which words of the level fill the six choice views. onClick scores
		// a tap by comparing its text with the word at questionIndex, so a correct answer is
		// possible only when that word is among them.
		int[] choiceIndexes= ImageUtils.randomDistinctIndices(questionIndex , 6, 9);
		choiceText1.setText(questionWords[levelIndex][choiceIndexes[0]]);
		choiceText1.setOnClickListener(this);
		choiceText2.setText(questionWords[levelIndex][choiceIndexes[1]]);
		choiceText2.setOnClickListener(this);
		choiceText3.setText(questionWords[levelIndex][choiceIndexes[2]]);
		choiceText3.setOnClickListener(this);
		choiceText4.setText(questionWords[levelIndex][choiceIndexes[3]]);
		choiceText4.setOnClickListener(this);
		choiceText5.setText(questionWords[levelIndex][choiceIndexes[4]]);
		choiceText5.setOnClickListener(this);
		choiceText6.setText(questionWords[levelIndex][choiceIndexes[5]]);
		choiceText6.setOnClickListener(this);

		
		// Colors are reset on every question because the same views are reused.
		ImageUtils.setBoldTextColor(choiceText1, Color.WHITE);
		ImageUtils.setBoldTextColor(choiceText2, Color.WHITE);
		ImageUtils.setBoldTextColor(choiceText3, Color.WHITE);
		ImageUtils.setBoldTextColor(choiceText4, Color.WHITE);
		ImageUtils.setBoldTextColor(choiceText5, Color.WHITE);
		ImageUtils.setBoldTextColor(choiceText6, Color.WHITE);

		
		// For example, a title "A:B" shows just "A".
		choiceButton.setText(levelTitles[levelIndex].split(":")[0]);
		// The pinyin for the target word may contain HTML markup, which Html.fromHtml renders on
		// toneButton.
		String pinyinText=HanziDatabase.queryPinyin(questionWords[levelIndex][questionIndex]);
		
		if(pinyinText!=null && pinyinText.length()>0){
			// "&nbsp;" is stripped before the pinyin is rendered as HTML.
			pinyinText=pinyinText.replace("&nbsp;", "");
			toneButton.setText(android.text.Html.fromHtml(pinyinText));
			toneButton.setTypeface(AppConfig.heitiTypeface);;
		}
		else
		{
			// no pinyin: show the radical name of the level

			switch (levelIndex) {
			case 2:
				pinyinText="反犬旁";
				break;
			case 6:
				pinyinText="言字旁";
				break;
			case 15:
				pinyinText="提手旁";
				break;
			case 23:
				pinyinText="三点水";
				break;
			case 26:
				pinyinText="两点水";
				break;
			case 35:
				pinyinText="金字旁";
				break;
			case 41:
				pinyinText="食字旁";
				break;
			case 45:
				pinyinText="走之旁";
				break;
			case 46:
				pinyinText="利刀旁";
				break;
			case 48:
				pinyinText="草字头";
				break;
			default:
				pinyinText="偏旁";
			}
			toneButton.setText(pinyinText);
			toneButton.setTypeface(AppConfig.kaitiTypeface);
		}
		
		// The target is spoken each time a question is shown; tapping toneButton replays it.
		SoundPlayer.playVoice(questionWords[levelIndex][questionIndex],context);


		// Example words for the target share its [level][question] indexes and are separated by
		// one or more spaces.
		String definition=HanziData.thirdWordExamples[levelIndex][questionIndex];
		if(definition!= "")
		{
			StringBuffer buffer=new StringBuffer();
			// In each word, the first occurrence of the target becomes a full-width underscore,
			// which is then wrapped in red font tags. Words are joined with "、", so target X and
			// "XA BXC" give ＿A、B＿C with both ＿ in red. replaceFirst treats the target as a regular
			// expression.
			String[] tempWords=definition.split(" +");
			for(int i=0;i<tempWords.length;i++)
			{
				tempWords[i]=tempWords[i].replaceFirst(questionWords[levelIndex][questionIndex], "＿");
				// replace affects every full-width underscore in the word, including any already
				// present in the example text.
				tempWords[i]=tempWords[i].replace("＿", "<font color='red'>"+"＿"+"</font>");
				if(i!=tempWords.length-1)
				{
					buffer.append(tempWords[i]+"、");
				}
				else
				{
					buffer.append(tempWords[i]);
				}
			}
			definition=buffer.toString();
		}
		sampleText.setText(android.text.Html.fromHtml(definition));

		// Marks from the previous question are hidden so that only the current answer's mark can
		// appear.
		rightMark1.setVisibility(View.GONE);
		rightMark2.setVisibility(View.GONE);
		rightMark3.setVisibility(View.GONE);
		rightMark4.setVisibility(View.GONE);
		rightMark5.setVisibility(View.GONE);
		rightMark6.setVisibility(View.GONE);
		wrongMark1.setVisibility(View.GONE);
		wrongMark2.setVisibility(View.GONE);
		wrongMark3.setVisibility(View.GONE);
		wrongMark4.setVisibility(View.GONE);
		wrongMark5.setVisibility(View.GONE);
		wrongMark6.setVisibility(View.GONE);

    	
    }
 
	public void onClick(View v)
	{

		// finish() only schedules the close and the method carries on, but none of the later
		// branches matches backButton.
		if(v==backButton)
		{
			finish();
		}

		if(v==choiceButton)
		{
			// Called directly rather than through showDialog, so each tap builds and shows a new
			// dialog instance.
			onCreateDialog(1);
		}
		else if(v==toneButton)
		{
			SoundPlayer.playVoice(questionWords[levelIndex][questionIndex],context);
		}
		else if(v==choiceText1||v==choiceText2||v==choiceText3||v==choiceText4||v==choiceText5||v==choiceText6)
		{
			TextView txtV=(TextView) v;
			if(canAnswer)
			{
				// Cleared before scoring, so further taps on this question are ignored until
				// advanceQuestion sets it again.
				canAnswer=false;
				if(txtV.getText().equals(questionWords[levelIndex][questionIndex]))
				{
					// The result goes into the current question's slot, and a different sound
					// effect number is played for right and wrong.
					answerResults[questionIndex]=1;
					lastAnswerCorrect=true;	
					SoundPlayer.playEffect(this,3);
					
				} else
				{
					answerResults[questionIndex]=0;
					lastAnswerCorrect=false;	
					SoundPlayer.playEffect(this,1);
				}
				//show delay 
				new Quiz67DelayThread(this).start();
				
				// The mark is shown right after the delay thread starts; the tapped view's id
				// selects which of the six right or wrong marks belongs to it.
				if(lastAnswerCorrect)
				{
					
					switch(v.getId())
					{
					case R.id.txtView1:
						rightMark1.setVisibility(View.VISIBLE);
					break;
					case R.id.txtView2:
						rightMark2.setVisibility(View.VISIBLE);
						break;
					case R.id.txtView3:
						rightMark3.setVisibility(View.VISIBLE);
						break;
					case R.id.txtView4:
						rightMark4.setVisibility(View.VISIBLE);
						break;
					case R.id.txtView5:
						rightMark5.setVisibility(View.VISIBLE);
						break;
					case R.id.txtView6:
						rightMark6.setVisibility(View.VISIBLE);
						break;
					}
				}
				else
				{
					
					switch(v.getId())
					{
					case R.id.txtView1:
						wrongMark1.setVisibility(View.VISIBLE);
					break;
					case R.id.txtView2:
						wrongMark2.setVisibility(View.VISIBLE);
						break;
					case R.id.txtView3:
						wrongMark3.setVisibility(View.VISIBLE);
						break;
					case R.id.txtView4:
						wrongMark4.setVisibility(View.VISIBLE);
						break;
					case R.id.txtView5:
						wrongMark5.setVisibility(View.VISIBLE);
						break;
					case R.id.txtView6:
						wrongMark6.setVisibility(View.VISIBLE);
						break;
					}
				}
				
				
				
				
			}
			
		}
	}

	/**
	 * The volume keys adjust the music stream, showing the system volume UI with a feedback sound,
	 * and return true to consume the event. Every other key goes to BaseActivity.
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
	@Override
	public boolean onTouch(View view, MotionEvent event) {
		// Swaps the back button's background while it is pressed. Returning false leaves the event
		// unconsumed, so the click listener still runs and calls finish().
		if (view == backButton) {
			int action =event.getAction();
			if (action == MotionEvent.ACTION_DOWN) {
				view.setBackgroundResource(R.drawable.common_return_pressed);
			} else if (action == MotionEvent.ACTION_UP) {
				view.setBackgroundResource(R.drawable.common_return_normal);
			}
		}
		return false;
	}
}
