/*
 * Steps through 40 units of six characters each. The position is kept in the static unit and item,
 * so a reopened screen resumes where the last one stopped. Every move by arrow or radio button
 * ends in updateViews, which relabels the buttons, checks the current one, resets the jigsaw and
 * plays the voice.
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
import com.pelsania.hanzi.common.ImageUtils;
import com.pelsania.hanzi.view.JigsawView;
import com.example.smalitest.HdkLogUtils;

import java.util.ArrayList;

/**
 * Review screen of the second level: the jigsaw of one of the six characters of a unit, picked with
 * btnA..F; left and right step through items 0..5 across units 0..39.
 */
public class Review45 extends BaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

	static final String[] unitTitles = HanziData.secondCharacterGroupTitles;

	static final String[][] options = HanziData.secondCharacterGroups;

	public static int unit = 0;
	public static int item = 0;

	static Context activityContext = null;

	Button choiceButton;
	ArrayList optionButtons;
	RadioGroup optionGroup;
	JigsawView jigsawView;

	DialogInterface.OnKeyListener keyListener = new Review45BackKeyListener(this);

	/**
	 * Shows unit and item: the labels, the checked button, the jigsaw and the voice.
	 */
	final void updateViews() {
		// Only the part before the first colon of the unit title goes on the button; a title
		// without a colon is shown whole.
		choiceButton.setText(unitTitles[unit].split(":")[0]);
		int option = 0;
		for (Object oOption : optionButtons) {
			((RadioButton) oOption).setText(options[unit][option++]);
		}
		// Checking the button fires onCheckedChanged, but by then item already equals the checked
		// index, so that call does nothing.
		optionGroup.check(((View) optionButtons.get(item)).getId());
		// The image key joins 45, the unit and the item as text: unit 12, item 3 gives 45123.
		jigsawView.reset(options[unit][item], ImageUtils.loadBitmap("45" + unit + item, activityContext, ""));
		SoundPlayer.playVoice(options[unit][item], activityContext);
	}

	final void nextItem() {
		if (item != 5) {
			item++;
			updateViews();
		} else if (unit != 39) {
			unit++;
			item = 0;
			updateViews();
		} else {
			// At the last item of unit 39 the position stays put and the end dialog (id 2) is
			// shown through the activity's managed dialogs.
			showDialog(2);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		HdkLogUtils.printObjLogs(Review45.class.getSimpleName(), "onCreate---");
		setContentView(R.layout.review_45);

		ShowHDK.Show(this);
		activityContext = this;

		choiceButton = (Button) findViewById(R.id.btnChoice);
		choiceButton.setOnClickListener(this);

		int screenWidth = getResources().getDisplayMetrics().widthPixels;
		jigsawView = new Review45JigsawView(this, this);
		((LinearLayout) findViewById(R.id.ll)).addView(jigsawView, new LinearLayout.LayoutParams(screenWidth, screenWidth));

		optionGroup = (RadioGroup) findViewById(R.id.rg);
		optionButtons = new ArrayList();
		int[] ids = { R.id.btnA, R.id.btnB, R.id.btnC, R.id.btnD, R.id.btnE, R.id.btnF };
		for (int id : ids) {
			RadioButton o = (RadioButton) findViewById(id);
			o.setTypeface(AppConfig.kaitiTypeface);
			optionButtons.add(o);
		}

		findViewById(R.id.btnLeft).setOnClickListener(this);
		findViewById(R.id.btnRight).setOnClickListener(this);
		findViewById(R.id.btnBack).setOnClickListener(this);

		// The listener is attached only after the first updateViews, so the initial check raises
		// no callback.
		updateViews();
		optionGroup.setOnCheckedChangeListener(this);
	}

	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch (id) {
		case 1:
			dialog = new AlertDialog.Builder(this, R.style.Translucent_NoTitle)
					.setTitle(R.string.alert_dialog_single_choice_review)
					.setSingleChoiceItems(unitTitles, unit, new Review45ChapterListener(this))
					.show();
			dialog.setCanceledOnTouchOutside(false);
			// Sized to the full ScreenSize width and 85% of its height; 1280 pixels tall gives
			// 1088.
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
		int checked = optionButtons.indexOf(findViewById(checkedId));
		if (checked != item) {
			item = checked;
			updateViews();
		}
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnChoice:
			// Called directly, so each tap builds and shows a new unit dialog rather than reusing
			// a managed one.
			onCreateDialog(1);
			break;
		case R.id.btnLeft:
			if (item != 0) {
				item--;
			} else if (unit != 0) {
				unit--;
				item = 5;
			}
			updateViews();
			break;
		case R.id.btnRight:
			nextItem();
			break;
		case R.id.btnBack:
			finish();
			break;
		}
	}
}
