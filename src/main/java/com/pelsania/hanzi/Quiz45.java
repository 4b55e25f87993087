/*
 * Runs a six-question quiz in which the current level's target text is shown on a button and the
 * player picks the matching picture among four images loaded from assets. The level, question
 * number, correct slot and per-question results are static and shared with helpers that receive
 * the activity, and instance refers to the latest activity. onCreate wires the views and calls
 * refresh, which loads images through loadImages and hides old marks. A tap on an image goes
 * through checkAnswer, which scores it once, starts a delay thread and shows a tick or cross.
 * advanceQuestion steps through questions 0 to 5 and, after the last, wraps to 0 and starts the
 * result thread.
 */
package com.pelsania.hanzi;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import java.io.InputStream;

import com.selbedex.ShowHDK;
import com.argthdk.hanzizuibang.R;
import com.common.ui.screen.ScreenSize;
import com.pelsania.hanzi.common.AppConfig;
import com.pelsania.hanzi.common.ImageUtils;
import com.example.smalitest.HdkLogUtils;

public class Quiz45 extends BaseActivity implements View.OnClickListener, View.OnTouchListener {

    /**
     * Set to the newest activity in onCreate; it is static and this class never clears it.
     */
    public static Quiz45 instance;

    /**
     * Level titles for the dialog and the level button; this array and the rows of optionTable are
     * both indexed by levelIndex.
     */
    private static final String[] choiceLabels = HanziData.secondCharacterGroupTitles;
    private static final String[][] optionTable = HanziData.secondCharacterGroups;

    /**
     * Slot 0 to 3 holding the picture for the current question; loadImages sets it and checkAnswer
     * compares the tapped slot with it.
     */
    public static int correctIndex = 0;
    public static int questionCount = 3;
    /**
     * levelIndex picks the row of optionTable, questionIndex (0 to 5) picks the target entry, and
     * answerResults stores 1 or 0 per question; all persist across activity instances.
     */
    static int levelIndex = 0;
    static int questionIndex = 0;
    static int[] answerResults = new int[6];

    private ImageView optionImageView1;
    private ImageView optionImageView2;
    private ImageView optionImageView3;
    private ImageView optionImageView4;
    private ImageView downChoiceView;

    private ImageView rightMarkView1;
    private ImageView rightMarkView2;
    private ImageView rightMarkView3;
    private ImageView rightMarkView4;

    private ImageView wrongMarkView1;
    private ImageView wrongMarkView2;
    private ImageView wrongMarkView3;
    private ImageView wrongMarkView4;

    private Button toneButton;
    private Button chooseButton;
    private ImageButton backButton;

    int selectedLevel = 0;
    /**
     * Per-question record of the expected text, filled by checkAnswer whatever the answer was.
     */
    private String[] answerTexts = new String[6];
    /**
     * Cleared by the first scored tap and set again by advanceQuestion when it moves on to another
     * question.
     */
    boolean acceptingAnswer = true;
    Quiz45TimerHandler handler = null;
    DialogInterface.OnKeyListener keyListener = new Quiz45BackKeyListener(this);

    /**
     * 进入下一题；最后一题之后重置题号、启动结束线程并返回 true
     */
    static boolean advanceQuestion(Quiz45 quiz) {
        boolean finished = false;
        // After question 5 the index wraps to 0 and the result thread starts, and acceptingAnswer
        // stays false on this path.
        if (questionIndex != 5) {
            quiz.acceptingAnswer = true;
            questionIndex++;
        } else {
            questionIndex = 0;
            new Quiz45ResultThread(quiz).start();
            finished = true;
        }
        return finished;
    }

    /**
     * selectedIndex is the tapped slot 0 to 3, matching optionImageView1 to optionImageView4.
     */
    private void checkAnswer(int selectedIndex) {
        if (acceptingAnswer) {
            acceptingAnswer = false;

            // Stored before scoring, so answerTexts gets the expected text even for a wrong tap.
            answerTexts[questionIndex] = optionTable[levelIndex][questionIndex];

            boolean isCorrect = (selectedIndex == correctIndex);
            if (isCorrect) {
                answerResults[questionIndex] = 1;
                SoundPlayer.playEffect(this, 3);
            } else {
                answerResults[questionIndex] = 0;
                SoundPlayer.playEffect(this, 1);
            }

            new Quiz45DelayThread(this).start();

            // The mark goes on the tapped slot: a tick when it equals correctIndex, otherwise a
            // cross; after a wrong tap the correct slot is not marked.
            if (isCorrect) {
                switch (selectedIndex) {
                    case 0:
                        rightMarkView1.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        rightMarkView2.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        rightMarkView3.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        rightMarkView4.setVisibility(View.VISIBLE);
                        break;
                }
            } else {
                switch (selectedIndex) {
                    case 0:
                        wrongMarkView1.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        wrongMarkView2.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        wrongMarkView3.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        wrongMarkView4.setVisibility(View.VISIBLE);
                        break;
                }
            }
        }
    }

    /**
     * Returns to the first question; levelIndex and the stored results are left as they are.
     */
    static void resetQuestionIndex() {
        questionIndex = 0;
    }

    /**
     * Draws the current question and hides every tick and cross left by the previous answer.
     */
    final void refresh() {
        loadImages();

        rightMarkView1.setVisibility(View.GONE);
        rightMarkView2.setVisibility(View.GONE);
        rightMarkView3.setVisibility(View.GONE);
        rightMarkView4.setVisibility(View.GONE);

        wrongMarkView1.setVisibility(View.GONE);
        wrongMarkView2.setVisibility(View.GONE);
        wrongMarkView3.setVisibility(View.GONE);
        wrongMarkView4.setVisibility(View.GONE);
    }

    final void loadImages() {
        // The button shows the expected text for this question; tapping it does nothing, since
        // onClick returns early for it.
        toneButton.setText(optionTable[levelIndex][questionIndex]);

        // The four returned indexes choose which of the level's pictures fill the four slots.
        int[] shuffledIndexes = ImageUtils.randomDistinctIndices(questionIndex, 4, 5);
        // Finds the slot holding questionIndex, e.g. indexes 2,0,3,1 with questionIndex 3 give
        // correctIndex 2; if questionIndex is absent, correctIndex keeps its previous value.
        for (int i = 0; i < shuffledIndexes.length; i++) {
            if (shuffledIndexes[i] == questionIndex) {
                correctIndex = i;
            }
        }

        // Asset names are concatenated, e.g. level 1 with picture index 4 gives "4514.jpg".
        String imgPath1 = "45" + levelIndex + "" + shuffledIndexes[0] + ".jpg";
        String imgPath2 = "45" + levelIndex + "" + shuffledIndexes[1] + ".jpg";
        String imgPath3 = "45" + levelIndex + "" + shuffledIndexes[2] + ".jpg";
        String imgPath4 = "45" + levelIndex + "" + shuffledIndexes[3] + ".jpg";

        AssetManager assetManager = getAssets();
        // Images load in slot order, and the first exception ends the block quietly, so slots
        // after a missing or unreadable asset keep the bitmaps they had.
        try {
            InputStream inputStream1 = assetManager.open(imgPath1);
            Bitmap bitmap1 = BitmapFactory.decodeStream(inputStream1);
            optionImageView1.setImageBitmap(bitmap1);
            inputStream1.close();

            InputStream inputStream2 = assetManager.open(imgPath2);
            Bitmap bitmap2 = BitmapFactory.decodeStream(inputStream2);
            optionImageView2.setImageBitmap(bitmap2);
            inputStream2.close();

            InputStream inputStream3 = assetManager.open(imgPath3);
            Bitmap bitmap3 = BitmapFactory.decodeStream(inputStream3);
            optionImageView3.setImageBitmap(bitmap3);
            inputStream3.close();

            InputStream inputStream4 = assetManager.open(imgPath4);
            Bitmap bitmap4 = BitmapFactory.decodeStream(inputStream4);
            optionImageView4.setImageBitmap(bitmap4);
            inputStream4.close();
        } catch (Exception e) {
        }

        // Set after the try block, so the caption updates even when an image fails; it is the
        // title up to the first colon.
        String categoryLabel = choiceLabels[levelIndex].split(":")[0];
        chooseButton.setText(categoryLabel);
    }

    @Override
    public void onClick(View view) {
        // The dialog is built and shown inside onCreateDialog, and its return value is not used
        // here.
        if (view == chooseButton) {
            onCreateDialog(1);
        } else {
            // finish() does not return, so the checks below still run, though none of them match
            // the back button.
            if (view == backButton) {
                finish();
            }
            if (view == toneButton) {
                return;
            }
            if (view == optionImageView1) {
                checkAnswer(0);
            } else if (view == optionImageView2) {
                checkAnswer(1);
            } else if (view == optionImageView3) {
                checkAnswer(2);
            } else if (view == optionImageView4) {
                checkAnswer(3);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HdkLogUtils.printObjLogs("Quiz45", "onCreate---");
        // Assigned after super.onCreate, so instance always refers to the most recently created
        // activity.
        instance = this;
        setContentView(R.layout.quiz45);
        ShowHDK.Show(this);

        // The "bj" extra sets the level; without it the static levelIndex from a previous run
        // stays, and non-numeric text makes Integer.parseInt throw NumberFormatException.
        String levelParam = getIntent().getStringExtra("bj");
        if (levelParam != null) {
            levelIndex = Integer.parseInt(levelParam);
        }

        toneButton = (Button) findViewById(R.id.txtTone);
        toneButton.setTypeface(AppConfig.kaitiTypeface);
        toneButton.setOnClickListener(this);

        downChoiceView = (ImageView) findViewById(R.id.down_choice);
        optionImageView1 = (ImageView) findViewById(R.id.imgView1);
        optionImageView2 = (ImageView) findViewById(R.id.imgView2);
        optionImageView3 = (ImageView) findViewById(R.id.imgView3);
        optionImageView4 = (ImageView) findViewById(R.id.imgView4);

        optionImageView1.setOnClickListener(this);
        optionImageView2.setOnClickListener(this);
        optionImageView3.setOnClickListener(this);
        optionImageView4.setOnClickListener(this);

        rightMarkView1 = (ImageView) findViewById(R.id.ivRight1);
        rightMarkView2 = (ImageView) findViewById(R.id.ivRight2);
        rightMarkView3 = (ImageView) findViewById(R.id.ivRight3);
        rightMarkView4 = (ImageView) findViewById(R.id.ivRight4);

        wrongMarkView1 = (ImageView) findViewById(R.id.ivWrong1);
        wrongMarkView2 = (ImageView) findViewById(R.id.ivWrong2);
        wrongMarkView3 = (ImageView) findViewById(R.id.ivWrong3);
        wrongMarkView4 = (ImageView) findViewById(R.id.ivWrong4);

        backButton = (ImageButton) findViewById(R.id.btnBack);
        backButton.setOnClickListener(this);
        backButton.setOnTouchListener(this);

        chooseButton = (Button) findViewById(R.id.btnChoice);
        chooseButton.setOnClickListener(this);
        chooseButton.setOnTouchListener(this);

        // onCreate runs on the main thread, so the handler processes its messages there.
        Looper mainLooper = Looper.myLooper();
        handler = new Quiz45TimerHandler(this, mainLooper);

        // Called last, once every view field above is assigned, because refresh and loadImages use
        // them all.
        refresh();
    }

    @Override
    protected Dialog onCreateDialog(int dialogId) {
        Dialog dialog = null;
        switch (dialogId) {
            case 1:
                dialog = new AlertDialog.Builder(Quiz45.this, R.style.Translucent_NoTitle)
                        .setTitle(R.string.alert_dialog_single_choice_quiz)
                        .setSingleChoiceItems(choiceLabels, levelIndex, new Quiz45ChoiceListener(this))
                        .show();
                dialog.setCanceledOnTouchOutside(false);
                // Full width and 85% of the height, e.g. 2000 pixels high gives 1700.
                dialog.getWindow().setLayout(ScreenSize.width, (int) (0.85 * ScreenSize.height));
                break;
        }
        return dialog;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        AudioManager audioManager;
        boolean handled;
        switch (keyCode) {
            // Volume keys adjust the music stream directly with the system volume UI and a
            // feedback sound, and are consumed by returning true; other keys go to the default
            // handling.
            case KeyEvent.KEYCODE_VOLUME_UP:
                audioManager = ((AudioManager) getSystemService(Context.AUDIO_SERVICE));
                audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
                handled = true;
                break;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                audioManager = ((AudioManager) getSystemService(Context.AUDIO_SERVICE));
                audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
                handled = true;
                break;
            default:
                handled = super.onKeyDown(keyCode, event);
                break;
        }
        return handled;
    }

    @Override
    public void onStart() {
        // Nothing is redrawn on start; the question is drawn by refresh in onCreate.
        super.onStart();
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
        // Returning false leaves the event unconsumed so onClick still receives the click.
        return false;
    }
}
