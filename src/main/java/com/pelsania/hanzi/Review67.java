/*
 * Handwriting practice over 50 units of ten characters each, with the position kept in the static
 * unit and item so it carries across instances of the screen. refreshView relabels the ten buttons
 * and checks the current one. It also loads the character into the handwriting view, puts the mark
 * button back to its unscored label and plays the voice, and every move ends there. Scoring,
 * rewriting and replaying the voice act on the current character without moving.
 */
package com.pelsania.hanzi;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.selbedex.ShowHDK;
import com.argthdk.hanzizuibang.R;
import com.common.ui.screen.ScreenSize;
import com.pelsania.hanzi.common.AppConfig;
import com.pelsania.hanzi.view.HandwriteView;
import com.example.smalitest.HdkLogUtils;

import java.util.ArrayList;

/**
 * Handwriting review of the third level: the character is traced in a 田字格 and scored; btnA..J
 * pick one of the ten characters of a unit, left and right step across units 0..49.
 */
public class Review67 extends BaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

	static final String[] unitTitles = HanziData.thirdCharacterGroupTitles;

	static final String[][] questions = HanziData.thirdCharacterGroups;

	static int unit = 0;
	static int item = 0;

	static Context activityContext = null;

	Button choiceButton;
	Button markButton;
	ArrayList optionButtons;
	RadioGroup optionGroup;
	HandwriteView handwriteView;

	DialogInterface.OnKeyListener keyListener = new Review67BackKeyListener(this);

	/**
	 * Sends the next visit back to the first character of whichever unit is current; the unit
	 * itself is left unchanged.
	 */
	static void resetItemIndex() {
		item = 0;
	}

	final void refreshView() {
		choiceButton.setText(unitTitles[unit].split(":")[0]);
		int option = 0;
		for (Object oOption : optionButtons) {
			((RadioButton) oOption).setText(questions[unit][option++]);
		}
		// The resulting onCheckedChanged call finds item unchanged and returns, so refreshing does
		// not recurse.
		optionGroup.check(((View) optionButtons.get(item)).getId());
		handwriteView.setCharacter(questions[unit][item]);
		markButton.setText("打分");
		SoundPlayer.playVoice(questions[unit][item], activityContext);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		HdkLogUtils.printObjLogs(Review67.class.getSimpleName(), "onCreate---");
		setContentView(R.layout.review_67);

		ShowHDK.Show(this);
		activityContext = this;

		choiceButton = (Button) findViewById(R.id.btnChoice);
		choiceButton.setOnClickListener(this);
		markButton = (Button) findViewById(R.id.btnMark);
		markButton.setOnClickListener(this);

		// A square cell at 80% of the screen width; 720 pixels gives 576.0, truncated to int for
		// the layout params.
		float cellSize = getResources().getDisplayMetrics().widthPixels * 0.8f;
		handwriteView = new HandwriteView(this, cellSize, cellSize);
		((LinearLayout) findViewById(R.id.ll)).addView(handwriteView, new LinearLayout.LayoutParams((int) cellSize, (int) cellSize));

		optionGroup = (RadioGroup) findViewById(R.id.rg);
		optionButtons = new ArrayList();
		int[] ids = { R.id.btnA, R.id.btnB, R.id.btnC, R.id.btnD, R.id.btnE,
				R.id.btnF, R.id.btnG, R.id.btnH, R.id.btnI, R.id.btnJ };
		for (int id : ids) {
			RadioButton o = (RadioButton) findViewById(id);
			o.setTypeface(AppConfig.kaitiTypeface);
			optionButtons.add(o);
		}

		findViewById(R.id.btnLeft).setOnClickListener(this);
		findViewById(R.id.btnRight).setOnClickListener(this);
		findViewById(R.id.btnBack).setOnClickListener(this);
		findViewById(R.id.btnRewrite).setOnClickListener(this);
		findViewById(R.id.btnRead).setOnClickListener(this);

		refreshView();
		// Attached after the first refresh so setting up the views raises no callback.
		optionGroup.setOnCheckedChangeListener(this);
	}

	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch (id) {
		case 1:
			dialog = new AlertDialog.Builder(this, R.style.Translucent_NoTitle)
					.setTitle(R.string.alert_dialog_single_choice_review)
					.setSingleChoiceItems(unitTitles, unit, new Review67LevelListener(this))
					.show();
			dialog.setCanceledOnTouchOutside(false);
			dialog.getWindow().setLayout(ScreenSize.width, (int) (ScreenSize.height * 0.85));
			break;
		case 2:
			dialog = new AlertDialog.Builder(this, R.style.Translucent_NoTitle)
					.setMessage(R.string.alert_dialog_review_end)
					.setTitle("提示")
					.setPositiveButton(R.string.alert_dialog_ok, null)
					.create();
			break;
		}
		return dialog;
	}

	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// indexOf maps the checked view back to 0..9 by its position in optionButtons, which
		// follows the btnA..btnJ order.
		int checked = optionButtons.indexOf(findViewById(checkedId));
		if (checked != item) {
			item = checked;
			refreshView();
		}
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnChoice:
			onCreateDialog(1);
			break;
		case R.id.btnMark:
			// The label shows whatever text getScore returns until a rewrite, a move or a new
			// character resets it.
			markButton.setText(handwriteView.getScore());
			break;
		case R.id.btnRewrite:
			// Sets the same character again to start over, and returns the label to unscored.
			handwriteView.setCharacter(questions[unit][item]);
			markButton.setText("打分");
			break;
		case R.id.btnRead:
			SoundPlayer.playVoice(questions[unit][item], activityContext);
			break;
		case R.id.btnLeft:
			if (item != 0) {
				item--;
			} else if (unit != 0) {
				unit--;
				// Back from item 0 lands on the last item, 9, of the previous unit; unit 0 item 0
				// stays put but still refreshes.
				item = 9;
			}
			refreshView();
			break;
		case R.id.btnRight:
			if (item != 9) {
				item++;
			} else if (unit != 49) {
				unit++;
				item = 0;
			} else {
				// At unit 49 item 9 the end dialog is shown and this break skips refreshView, so
				// the voice is not replayed.
				showDialog(2);
				break;
			}
			refreshView();
			break;
		case R.id.btnBack:
			finish();
			break;
		}
	}
}
