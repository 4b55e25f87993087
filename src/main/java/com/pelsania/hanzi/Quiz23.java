/*
 * Runs a four-question quiz for one level. Each question shows an image, plays the target word's
 * voice and lists four words from that level's row of the word table, and the player taps one. The
 * level, question number and per-question results are static fields, so they outlast a single
 * activity instance and are shared with helper classes that receive the activity. onStart draws
 * the question through showQuestion, and a tap in onClick scores it once, shows a tick or cross
 * and starts a delay thread. advanceQuestion, given the activity, moves to the next question or,
 * after the fourth, wraps the index and starts the result thread, while the level button opens a
 * single-choice dialog of level titles.
 */
package com.pelsania.hanzi;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.selbedex.ShowHDK;
import com.argthdk.hanzizuibang.R;
import com.common.ui.screen.ScreenSize;
import com.pelsania.hanzi.common.AppConfig;
import com.pelsania.hanzi.common.ImageUtils;
import com.example.smalitest.HdkLogUtils;

public class Quiz23 extends BaseActivity implements View.OnClickListener,
		View.OnTouchListener {

	/**
	 * Level titles serve as the dialog's items and, up to the first colon, as the level button's
	 * caption; this array and the rows of wordTable are both indexed by levelIndex.
	 */
	private static final String[] choiceLabels = HanziData.characterGroupTitles;
	private static final String[][] wordTable = HanziData.characterGroups;

	/**
	 * Starts as the first four words of level 0 and is permuted in onCreate; being static, each
	 * new activity permutes the order the previous one left.
	 */
	private static String[] shuffledWords = { wordTable[0][0], wordTable[0][1],
			wordTable[0][2], wordTable[0][3] };

	public static int questionCount = 3;
	/**
	 * levelIndex picks the row of wordTable, questionIndex (0 to 3) picks the target word in that
	 * row, and answerResults holds 1 or 0 per question; all keep their values when the activity is
	 * recreated.
	 */
	static int levelIndex = 0;
	static int questionIndex = 0;
	static int[] answerResults = new int[4];

	/**
	 * Set to the activity in onCreate and used by showQuestion and onClick for bitmap loading and
	 * voice playback.
	 */
	private static Context appContext = null;
	/**
	 * Result of the latest answer; onClick reads it right after setting it to choose between the
	 * tick and the cross.
	 */
	private static boolean lastAnswerCorrect = true;
	private ImageView pictureView;
	private ImageView downChoiceView;

	private TextView choiceView1;
	private TextView choiceView2;
	private TextView choiceView3;
	private TextView choiceView4;

	private ImageView rightMarkView1;
	private ImageView rightMarkView2;
	private ImageView rightMarkView3;
	private ImageView rightMarkView4;

	private ImageView wrongMarkView1;
	private ImageView wrongMarkView2;
	private ImageView wrongMarkView3;
	private ImageView wrongMarkView4;

	private Button chooseButton;
	private ImageButton backButton;

	int selectedLevel = 0;
	/**
	 * onClick clears it on the first answer so later taps are ignored.
	 */
	boolean acceptingAnswer = true;
	/**
	 * Stays null until onCreate builds it on the creating thread's looper.
	 */
	Quiz23TimerHandler handler = null;
	DialogInterface.OnKeyListener keyListener = new Quiz23BackKeyListener(this);

	/**
	 * 进入下一题；最后一题之后重置题号、启动结束线程并返回 true
	 */
	static boolean advanceQuestion(Quiz23 quiz) {
		boolean finished = false;
		// Questions run 0..3. After the fourth, the index wraps to 0 and acceptingAnswer is not
		// re-armed on this path.
		if (questionIndex != 3) {
			quiz.acceptingAnswer = true;
			questionIndex++;
		} else {
			questionIndex = 0;
			new Quiz23ResultThread(quiz).start();
			finished = true;
		}
		return finished;
	}

	/**
	 * Returns to the first question without touching levelIndex or answerResults.
	 */
	static void resetQuestionIndex() {
		questionIndex = 0;
	}

	/**
	 * 显示题目
	 */
	final void showQuestion() {
		// The four returned indexes choose which words of the current level row fill the choices;
		// a correct tap is only possible when one of them equals questionIndex, since onClick
		// compares against wordTable[levelIndex][questionIndex].
		int[] randomIndexes = ImageUtils.randomDistinctIndices(questionIndex,
				4, 4);
		choiceView1.setText(wordTable[levelIndex][randomIndexes[0]]);
		choiceView2.setText(wordTable[levelIndex][randomIndexes[1]]);
		choiceView3.setText(wordTable[levelIndex][randomIndexes[2]]);
		choiceView4.setText(wordTable[levelIndex][randomIndexes[3]]);

		ImageUtils.setBoldTextColor(choiceView1, Color.BLACK);
		ImageUtils.setBoldTextColor(choiceView2, Color.BLACK);
		ImageUtils.setBoldTextColor(choiceView3, Color.BLACK);
		ImageUtils.setBoldTextColor(choiceView4, Color.BLACK);

		// Caption is the level title up to its first colon, e.g. "A:B" gives "A"; a title with no
		// colon is used whole.
		String categoryLabel = choiceLabels[levelIndex].split(":")[0];
		chooseButton.setText(categoryLabel);

		// Image name is plain string concatenation, e.g. level 2, question 1 gives "2321"; when no
		// bitmap comes back the app icon is shown instead.
		Bitmap questionImage = ImageUtils.loadBitmap("23" + levelIndex
				+ questionIndex, appContext, "");
		if (questionImage != null) {
			pictureView.setImageBitmap(questionImage);
		} else {
			pictureView.setImageResource(R.drawable.icon);
		}
		// Plays the target word each time a question is drawn; tapping the picture replays it from
		// onClick.
		SoundPlayer.playVoice(wordTable[levelIndex][questionIndex], appContext);

		// Hides the previous answer's marks so each question starts unmarked.
		rightMarkView1.setVisibility(View.GONE);
		rightMarkView2.setVisibility(View.GONE);
		rightMarkView3.setVisibility(View.GONE);
		rightMarkView4.setVisibility(View.GONE);
		wrongMarkView1.setVisibility(View.GONE);
		wrongMarkView2.setVisibility(View.GONE);
		wrongMarkView3.setVisibility(View.GONE);
		wrongMarkView4.setVisibility(View.GONE);
	}

	@Override
	public void onClick(View view) {
		// finish() does not return, so the checks below still run for this click, though none
		// match the back button.
		if (view == backButton) {
			finish();
		}
		if (view == chooseButton) {
			// onCreateDialog builds and shows the dialog itself, so its return value is not needed
			// here.
			onCreateDialog(1);
		} else if (view == pictureView) {
			SoundPlayer.playVoice(wordTable[levelIndex][questionIndex],
					appContext);
		} else if (view == choiceView1 || view == choiceView2
				|| view == choiceView3 || view == choiceView4) {
			TextView choiceTextView = (TextView) view;
			if (acceptingAnswer) {
				acceptingAnswer = false;
				// The displayed text is compared with the current question's target word, and the
				// outcome is stored as 1 or 0 in answerResults at questionIndex.
				if (choiceTextView.getText().equals(
						wordTable[levelIndex][questionIndex])) {
					answerResults[questionIndex] = 1;
					lastAnswerCorrect = true;
					SoundPlayer.playEffect(this, 3);
				} else {
					answerResults[questionIndex] = 0;
					lastAnswerCorrect = false;
					SoundPlayer.playEffect(this, 1);
				}
				new Quiz23DelayThread(this).start();

				boolean isCorrectAnswer = lastAnswerCorrect;
				int viewId = view.getId();
				// The mark goes on the tapped choice, matched by view id: txtView1 to the first
				// tick or cross, and so on.
				if (isCorrectAnswer) {
					switch (viewId) {
					case R.id.txtView1:
						rightMarkView1.setVisibility(View.VISIBLE);
						break;
					case R.id.txtView2:
						rightMarkView2.setVisibility(View.VISIBLE);
						break;
					case R.id.txtView3:
						rightMarkView3.setVisibility(View.VISIBLE);
						break;
					case R.id.txtView4:
						rightMarkView4.setVisibility(View.VISIBLE);
						break;
					}
				} else {
					switch (viewId) {
					case R.id.txtView1:
						wrongMarkView1.setVisibility(View.VISIBLE);
						break;
					case R.id.txtView2:
						wrongMarkView2.setVisibility(View.VISIBLE);
						break;
					case R.id.txtView3:
						wrongMarkView3.setVisibility(View.VISIBLE);
						break;
					case R.id.txtView4:
						wrongMarkView4.setVisibility(View.VISIBLE);
						break;
					}
				}
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The static context points to the most recently created instance.
		appContext = this;
		super.onCreate(savedInstanceState);
		HdkLogUtils.printObjLogs("Quiz23", "onCreate---");
		setContentView(R.layout.quiz23);
		ShowHDK.Show(this);

		// The "bj" extra selects the level; if it is absent the static levelIndex from earlier
		// stays, and non-numeric text makes Integer.parseInt throw NumberFormatException.
		String levelParam = getIntent().getStringExtra("bj");
		if (levelParam != null) {
			levelIndex = Integer.parseInt(levelParam);
		}

		downChoiceView = (ImageView) findViewById(R.id.down_choice);
		pictureView = (ImageView) findViewById(R.id.imgView);
		chooseButton = (Button) findViewById(R.id.btnChoice);
		backButton = (ImageButton) findViewById(R.id.btnBack);

		// Touch listeners only swap pressed artwork; clicks still reach onClick because onTouch
		// returns false.
		chooseButton.setOnClickListener(this);
		chooseButton.setOnTouchListener(this);
		backButton.setOnClickListener(this);
		backButton.setOnTouchListener(this);

		choiceView1 = (TextView) findViewById(R.id.txtView1);
		choiceView2 = (TextView) findViewById(R.id.txtView2);
		choiceView3 = (TextView) findViewById(R.id.txtView3);
		choiceView4 = (TextView) findViewById(R.id.txtView4);

		choiceView1.setTypeface(AppConfig.kaitiTypeface);
		choiceView2.setTypeface(AppConfig.kaitiTypeface);
		choiceView3.setTypeface(AppConfig.kaitiTypeface);
		choiceView4.setTypeface(AppConfig.kaitiTypeface);

		choiceView1.setOnClickListener(this);
		choiceView2.setOnClickListener(this);
		choiceView3.setOnClickListener(this);
		choiceView4.setOnClickListener(this);

		rightMarkView1 = (ImageView) findViewById(R.id.ivRight1);
		rightMarkView2 = (ImageView) findViewById(R.id.ivRight2);
		rightMarkView3 = (ImageView) findViewById(R.id.ivRight3);
		rightMarkView4 = (ImageView) findViewById(R.id.ivRight4);

		wrongMarkView1 = (ImageView) findViewById(R.id.ivWrong1);
		wrongMarkView2 = (ImageView) findViewById(R.id.ivWrong2);
		wrongMarkView3 = (ImageView) findViewById(R.id.ivWrong3);
		wrongMarkView4 = (ImageView) findViewById(R.id.ivWrong4);

		int swapIndex;
		String tempWord;
		// Swaps each slot with a random slot from 0 to 3; Math.random() is below 1, so
		// (int)(Math.random() * 4) never reaches 4.
		for (int i = 0; i < 4; i++) {
			swapIndex = (int) (Math.random() * 4);
			tempWord = shuffledWords[i];
			shuffledWords[i] = shuffledWords[swapIndex];
			shuffledWords[swapIndex] = tempWord;
		}

		// onCreate runs on the main thread, so the handler's messages are handled on that thread.
		Looper mainLooper = Looper.myLooper();
		handler = new Quiz23TimerHandler(this, mainLooper);
	}

	@Override
	protected Dialog onCreateDialog(int dialogId) {
		Dialog dialog = null;
		switch (dialogId) {
		case 1:
			// show() is called in the builder chain, so the dialog is already visible when
			// returned; the list preselects the current levelIndex.
			dialog = new AlertDialog.Builder(Quiz23.this,
					R.style.Translucent_NoTitle)
					.setTitle(R.string.alert_dialog_single_choice_quiz)
					.setSingleChoiceItems(choiceLabels, levelIndex,
							new Quiz23ChoiceListener(this)).show();
			dialog.setCanceledOnTouchOutside(false);
			// Window gets full screen width and 85% of the height, e.g. 1920 pixels high gives
			// 1632.
			dialog.getWindow().setLayout(ScreenSize.width,
					(int) (ScreenSize.height * 0.85));
			break;
		}
		return dialog;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean isHandled;
		AudioManager audioManager;
		switch (keyCode) {
		// Volume keys adjust the music stream directly with the system volume UI and a feedback
		// sound, and return true to consume the event; other keys go to the default handling.
		case KeyEvent.KEYCODE_VOLUME_UP:
			audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
			audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
					AudioManager.ADJUST_RAISE,
					AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
			isHandled = true;
			break;
		case KeyEvent.KEYCODE_VOLUME_DOWN:
			audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
			audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
					AudioManager.ADJUST_LOWER,
					AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
			isHandled = true;
			break;
		default:
			isHandled = super.onKeyDown(keyCode, event);
			break;
		}
		return isHandled;
	}

	@Override
	public void onStart() {
		super.onStart();
		// Runs on every start, so returning to the activity redraws the current question and
		// replays its voice.
		showQuestion();
	}

	@Override
	public void onStop() {
		org.cocos2d.e.b.d().h();
		super.onStop();
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		// Only ACTION_DOWN and ACTION_UP change artwork; the back button swaps its own background,
		// while the level button swaps the separate arrow image.
		if (view == backButton) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				view.setBackgroundResource(R.drawable.common_return_pressed);
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				view.setBackgroundResource(R.drawable.common_return_normal);
			}
		} else if (view == chooseButton) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				downChoiceView.setBackgroundResource(R.drawable.down2);
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				downChoiceView.setBackgroundResource(R.drawable.down1);
			}
		}
		// Returning false leaves the event unconsumed so the click listener still fires.
		return false;
	}
}
