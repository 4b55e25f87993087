/*
 * Shows one character of a study group at a time. Ten radio buttons hold the group's items, arrow
 * buttons step through them, and a dialog jumps to another group. The position lives in the static
 * groupIndex and itemIndex, so it outlasts the activity and can be read by other classes in the
 * package. Each navigation updates the position, updateViews repaints the label, the buttons and
 * the large character, and startWorkers launches two background threads. Tapping the character or
 * its tone view plays its sound, and volume keys drive the music stream.
 */
package com.pelsania.hanzi;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.selbedex.ShowHDK;
import com.argthdk.hanzizuibang.R;
import com.common.ui.screen.ScreenSize;
import com.pelsania.hanzi.common.AppConfig;
import com.example.smalitest.HdkLogUtils;

import java.util.ArrayList;

public class Study67 extends BaseActivity implements View.OnClickListener, View.OnTouchListener{
	
	/**
	 * Current group and item. Because they are static, reopening the screen in the same process
	 * resumes where it left off. onClick keeps itemIndex within 0 to 9.
	 */
	static  int groupIndex=0;
	static  int itemIndex=0;
	
	static  final String[][]  characters =  HanziData.thirdCharacterGroups;
	private static final String[] groupTitles =  HanziData.thirdCharacterGroupTitles;
 		
	/**
	 * Set to the newest instance in onCreate and passed to SoundPlayer when the character or the
	 * tone view is tapped.
	 */
	static Context currentActivity = null;
	
	private TextView charView;
	private Button choiceButton;
	private ImageView leftButton;
	private ImageView rightButton;
	private ImageView backButton;
	private ImageView dropdownIcon;			//选择按钮的向下箭头
	/**
	 * Holds the ten radio buttons in order A to J, so list position i matches item i of the
	 * current group.
	 */
	private ArrayList choiceList;
	private RadioButton choiceA,choiceB,choiceC,choiceD,choiceE,choiceF,choiceG,choiceH,choiceI,choiceJ;
	TextView toneView;
	TextView sampleView;
	
	Study67HtmlHandler sampleHandler;
	Study67TypefaceHandler pinyinHandler;

	
	int selectedGroup=0;
	
	DialogInterface.OnKeyListener keyListener = new Study67BackKeyListener(this);
	
	static void resetItemIndex() {
		itemIndex = 0;
	}
	
	/**
	 * Repaints from the static position. The group button shows the title up to the first ':' (the
	 * whole title if it has none), and button i gets character i. The button at itemIndex % 10 is
	 * checked, and the large view shows the current character. Every group must hold at least ten
	 * characters, because all ten buttons are filled.
	 */
	final void updateViews(){
		{
			choiceButton.setText(groupTitles[groupIndex].split(":")[0]);
			

			int i=0;
			 for(Object object : choiceList) {
	   	        ((RadioButton)object).setText(characters[groupIndex][i++]);
			 }
			
			((RadioButton)choiceList.get(itemIndex%10)).setChecked(true);
		}
		
		charView.setText(characters[groupIndex][itemIndex]);
	}
	
	/**
	 * Starts two new threads for the current position on every call; earlier ones are not waited
	 * for, so they may still be running.
	 */
	public final void startWorkers(){
		(new Study67TextLoadThread(this)).start();
		(new Study67TextFormatThread(this)).start();
	}
			
	@Override
	public void onClick(View view) {
		if (view == choiceButton){
			// This calls onCreateDialog directly instead of showDialog. Case 1 calls show()
			// itself, so each tap builds and shows a new picker.
			this.onCreateDialog(0x01);
		}
		else if (view == backButton){
			finish();
		}
		else if(view == charView  || view == toneView){
			SoundPlayer.playVoice(characters[groupIndex][itemIndex],currentActivity);
		}
		else {
			// Left steps back one item and wraps from item 0 to item 9 of the previous group; at
			// item 0 of group 0 nothing moves. Right steps forward and wraps from item 9 to item 0
			// of the next group. Example: group 3 item 0, then left, gives group 2 item 9.
			if(view == leftButton || view == rightButton){
				if (view == leftButton){
					if(itemIndex!=0){
						--itemIndex;
					}
					else if(groupIndex!=0){
						itemIndex = 9;
						--groupIndex;
					}
				}
				
				if (view == rightButton){
					if(itemIndex!=9){
						++itemIndex;
					}
					else {
						// At item 9 of group 49, right shows the end-of-study notice. The return
						// skips updateViews and startWorkers and leaves the position unchanged.
						// showDialog builds that dialog once and reuses it.
						if(groupIndex==49){
							this.showDialog(0x02);
							return;
						}
						
						++groupIndex;
						itemIndex = 0;
					}
					
				}
				
				updateViews();
			}			
			// A radio button sets itemIndex to its own position and keeps the current group.
			if(view == choiceA || view == choiceB || view == choiceC || view == choiceD || view == choiceE ||
					view == choiceF || view == choiceG || view == choiceH || view == choiceI || view == choiceJ) {
				if(view == choiceA) itemIndex=0;
				if(view == choiceB) itemIndex=1;
				if(view == choiceC) itemIndex=2;
				if(view == choiceD) itemIndex=3;
				if(view == choiceE) itemIndex=4;
				if(view == choiceF) itemIndex=5;
				if(view == choiceG) itemIndex=6;
				if(view == choiceH) itemIndex=7;
				if(view == choiceI) itemIndex=8;
				if(view == choiceJ) itemIndex=9;	
				updateViews();
			}			
			
			// Runs after arrows, radio buttons and any other view routed here, even when the
			// position did not change, for example left at the first item of group 0.
			startWorkers();
		}
	}
	
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
	
		super.onCreate(savedInstanceState);
		HdkLogUtils.printObjLogs("Study67", "onCreate---");
				
		setContentView(R.layout.study_67);
		
		ShowHDK.Show(this);

		// Must be set before any tap, because the sound call reads it.
		currentActivity = this;

	
		//把十个RadioButton添加到一个list里面
		choiceA = (RadioButton)findViewById(R.id.btnA);
		choiceB = (RadioButton)findViewById(R.id.btnB);
		choiceC = (RadioButton)findViewById(R.id.btnC);
		choiceD = (RadioButton)findViewById(R.id.btnD);
		choiceE = (RadioButton)findViewById(R.id.btnE);
		choiceF = (RadioButton)findViewById(R.id.btnF);
		choiceG = (RadioButton)findViewById(R.id.btnG);
		choiceH = (RadioButton)findViewById(R.id.btnH);
		choiceI = (RadioButton)findViewById(R.id.btnI);
		choiceJ = (RadioButton)findViewById(R.id.btnJ);
		choiceA.setTypeface(AppConfig.kaitiTypeface);
		choiceB.setTypeface(AppConfig.kaitiTypeface);
		choiceC.setTypeface(AppConfig.kaitiTypeface);
		choiceD.setTypeface(AppConfig.kaitiTypeface);
		choiceE.setTypeface(AppConfig.kaitiTypeface);
		choiceF.setTypeface(AppConfig.kaitiTypeface);
		choiceG.setTypeface(AppConfig.kaitiTypeface);
		choiceH.setTypeface(AppConfig.kaitiTypeface);
		choiceI.setTypeface(AppConfig.kaitiTypeface);
		choiceJ.setTypeface(AppConfig.kaitiTypeface);
		choiceList = new ArrayList();
		choiceList.add(choiceA);
		choiceList.add(choiceB);
		choiceList.add(choiceC);
		choiceList.add(choiceD);
		choiceList.add(choiceE);
		choiceList.add(choiceF);
		choiceList.add(choiceG);
		choiceList.add(choiceH);
		choiceList.add(choiceI);
		choiceList.add(choiceJ);
		choiceA.setOnClickListener(this);
		choiceB.setOnClickListener(this);
		choiceC.setOnClickListener(this);
		choiceD.setOnClickListener(this);
		choiceE.setOnClickListener(this);
		choiceF.setOnClickListener(this);
		choiceG.setOnClickListener(this);
		choiceH.setOnClickListener(this);
		choiceI.setOnClickListener(this);
		choiceJ.setOnClickListener(this);
		
		
	
		
		leftButton = (ImageView)findViewById(R.id.btnLeft);
		rightButton = (ImageView)findViewById(R.id.btnRight);
		backButton = (ImageView)findViewById(R.id.btnBack);
		dropdownIcon = (ImageView)findViewById(R.id.down_choice);
		choiceButton = (Button)findViewById(R.id.btnChoice);	
		choiceButton.setOnClickListener(this);
		//当手指按下去或者抬起时，改变图标，设置监听
		choiceButton.setOnTouchListener(this);
		leftButton.setOnClickListener(this);
		rightButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		//当手指按下去或者抬起时，改变图标，设置监听
		backButton.setOnTouchListener(this);
		leftButton.setOnTouchListener(this);
		rightButton.setOnTouchListener(this);
	
	
		// The character shows item 0 of the group at first; updateViews at the end of onCreate
		// replaces it with the item at itemIndex.
		charView = (TextView)findViewById(R.id.txtView);
		charView.setTypeface(AppConfig.kaitiTypeface);
		//加载当前组的第一个汉字
		charView.setText(characters[groupIndex][0]);
		//设置汉字的监听
		charView.setOnClickListener(this);
		
		toneView = (TextView)findViewById(R.id.txtTone);
		toneView.setText("");
		//设置汉字的拼音的监听
		toneView.setOnClickListener(this);
		
		sampleView = (TextView)findViewById(R.id.txtSample);
		sampleView.setTypeface(AppConfig.kaitiTypeface);
		sampleView.setText("");
		
		
		// onCreate runs on the UI thread, so this is the main looper, and both handlers process
		// their messages there.
		Looper looper = Looper.myLooper();
		sampleHandler = new Study67HtmlHandler(this, looper);
		
		pinyinHandler = new Study67TypefaceHandler(this, looper);

		// These two calls come last because they need the views and handlers assigned above.
		this.updateViews(); 
		
		this.startWorkers();
	
	}
	
	 //创建选组对话框和学习结束提示对话框
	@Override
	protected Dialog onCreateDialog(int id) {
        Dialog dialog;
        // Id 1 is the group picker: its rows are the group titles, the current group is
        // preselected, and Study67OptionListener handles the choice. Id 2 is the end-of-study
        // notice with an OK button that only dismisses. Other ids give null.
        switch(id) {
	        case 1:
	            dialog = new AlertDialog.Builder(this, R.style.Translucent_NoTitle)
	            .setTitle(R.string.alert_dialog_single_choice_study)
	            .setSingleChoiceItems(groupTitles, groupIndex, new Study67OptionListener(this))
	            .show();
	    		dialog.setCanceledOnTouchOutside(false);
	    		// The picker fills the screen width and 85% of its height, taken from ScreenSize.
	    		// Example: a 1920-pixel-tall screen gives a 1632-pixel dialog.
	    		dialog.getWindow().setLayout(ScreenSize.width, (int)(ScreenSize.height*0.85));
	            break;
	            
	        case 0x02:
	    		AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.Translucent_NoTitle);
				builder.setMessage(R.string.alert_dialog_learn_end).setTitle("提示").setPositiveButton(R.string.alert_dialog_ok,null);
				dialog = builder.create();
				break;
	        
	        default:
	            dialog = null;
        }
        
        
        return dialog;
    }
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result;
		
		// Volume keys change the music stream, show the system volume panel and play a feedback
		// sound, then return true so default handling does not also run. Other keys go to
		// BaseActivity.
		switch(keyCode) {
		
			
			case KeyEvent.KEYCODE_VOLUME_DOWN:
				AudioManager am = (AudioManager)getSystemService(Context.AUDIO_SERVICE);
				am.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI|AudioManager.FLAG_PLAY_SOUND);
				result = true;
				break;
			case KeyEvent.KEYCODE_VOLUME_UP:
				AudioManager am2 = (AudioManager)getSystemService(Context.AUDIO_SERVICE);
				am2.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI|AudioManager.FLAG_PLAY_SOUND);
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
		// Swaps pressed and normal images on finger down and up. For the group button it is the
		// arrow icon beside the button that changes, not the button itself.
		if (view == backButton){
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
			
				view.setBackgroundResource(R.drawable.common_return_pressed);
			}
			else if (event.getAction() == MotionEvent.ACTION_UP) {
		
				view.setBackgroundResource(R.drawable.common_return_normal);			
			}
		}
		else if (view == leftButton) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
			
				view.setBackgroundResource(R.drawable.common_left_pressed);
			}
			else if (event.getAction() == MotionEvent.ACTION_UP) {
				view.setBackgroundResource(R.drawable.common_left_normal);			
			}
		}
		else if(view == rightButton) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
			
				view.setBackgroundResource(R.drawable.common_rigth_pressed);
			}
			else if (event.getAction() == MotionEvent.ACTION_UP) {
				view.setBackgroundResource(R.drawable.common_rigth_normal);			
			}
		}
		else if(view == choiceButton){
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				
				dropdownIcon.setBackgroundResource(R.drawable.down2);	
			}
			else if (event.getAction() == MotionEvent.ACTION_UP) {
				dropdownIcon.setBackgroundResource(R.drawable.down1);			
			}
		}
		
		// Returning false leaves the event unconsumed, so the click listeners set in onCreate
		// still fire.
		return false;
	}

}
