/*
 * Robolectric tests for the learning screens. The level menu must open the study, review and quiz
 * screens of each level. The three study screens step across groups, change pictures, play a voice
 * and colour every occurrence of the character red in the examples. Study67 reads pinyin on worker
 * threads. Every media source loaded is recorded in voices, and the screen is fixed at 480 by 800
 * because the group dialog's size is checked against it.
 */
package com.pelsania.hanzi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.argthdk.hanzizuibang.R;
import com.common.ui.screen.ScreenSize;
import com.pelsania.hanzi.db.HanziDatabase;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class StudyTest {
	/**
	 * Records each data source given to a media player, in order; the list is synchronized so that
	 * threads other than the test thread can add to it.
	 */
	private final List<DataSource> voices = Collections.synchronizedList(new ArrayList<DataSource>());

	@Before
	public void setUp() {
		new File(HanziDatabase.dbPath).mkdirs();
		ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> {
			voices.add(source);
			// Each source reports a 100 ms duration and no preparation delay.
			return new ShadowMediaPlayer.MediaInfo(100, 0);
		});
		// chooseGroup's checks of the dialog's width and height depend on these values.
		ScreenSize.width = 480;
		ScreenSize.height = 800;
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		idle();
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** Study67 loads its texts on worker threads: let them end, then run what they posted. */
	private static void finishWorkers() throws InterruptedException {
		// Workers are found among the live threads by their class name; join waits for each one to
		// end, then idle runs what they posted to the main thread. Workers that ended before the
		// scan are not listed, but their posts still run in idle.
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			if (thread.getClass().getName().startsWith("com.pelsania.hanzi.Study67Text")) {
				thread.join();
			}
		}
		idle();
	}

	private static void chooseGroup(Activity study, int group) {
		click(study, R.id.btnChoice);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(480, dialog.getWindow().getAttributes().width);
		assertEquals(680, dialog.getWindow().getAttributes().height);
		shadowOf(dialog).clickOnItem(group);
		idle();
	}

	/** Chooses the second group and steps right from its last character into the third group. */
	private static void stepIntoNextGroup(Activity study, String[][] groups, String[] titles, int lastChoice) {
		chooseGroup(study, 1);
		assertEquals(groups[1][0], text(study, R.id.txtView));
		// A group title shows on the button only up to its first colon.
		assertEquals(titles[1].split(":")[0], text(study, R.id.btnChoice));
		// lastChoice is the radio button of the group's last character.
		click(study, lastChoice);
		assertEquals(groups[1][groups[1].length - 1], text(study, R.id.txtView));
		click(study, R.id.btnRight);
		assertEquals(groups[2][0], text(study, R.id.txtView));
		assertEquals(titles[2].split(":")[0], text(study, R.id.btnChoice));
		assertEquals(groups[2][0], text(study, R.id.btnA));
		assertTrue(((RadioButton) study.findViewById(R.id.btnA)).isChecked());
	}

	/** Steps right from the very last character and expects the end dialog. */
	private static void endAfterTheLast(Activity study, String[][] groups, int lastChoice) {
		int last = groups.length - 1;
		chooseGroup(study, last);
		click(study, lastChoice);
		// The dialog shown before stepping is kept, so assertNotSame proves that a new dialog
		// opened, not the group dialog still on record.
		AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		click(study, R.id.btnRight);
		AlertDialog end = ShadowAlertDialog.getLatestAlertDialog();
		assertNotSame(before, end);
		assertTrue(end.isShowing());
		assertEquals(study.getString(R.string.alert_dialog_learn_end), shadowOf(end).getMessage().toString());
		// The last character stays on screen behind the end dialog.
		assertEquals(groups[last][groups[last].length - 1], text(study, R.id.txtView));
	}

	/**
	 * Every foreground colour span must be red and cover exactly the character, and the number of
	 * spans must equal count.
	 */
	private static void assertRed(CharSequence text, String character, int count) {
		Spanned spanned = (Spanned) text;
		ForegroundColorSpan[] spans = spanned.getSpans(0, spanned.length(), ForegroundColorSpan.class);
		assertEquals(count, spans.length);
		for (ForegroundColorSpan span : spans) {
			assertEquals(Color.RED, span.getForegroundColor());
			assertEquals(character, spanned.subSequence(spanned.getSpanStart(span), spanned.getSpanEnd(span)).toString());
		}
	}

	@Test
	public void levelMenuOpensEachScreenOfItsLevel() {
		Class<?>[][] screens = { { Study23.class, Review23.class, Quiz23.class },
				{ Study45.class, Review45.class, Quiz45.class }, { Study67.class, Review67.class, Quiz67.class } };
		int[] titles = { R.drawable.menu_learn_primary, R.drawable.menu_learn_intermediate, R.drawable.menu_learn_advanced };
		int[] levelButtons = { R.id.btn23, R.id.btn45, R.id.btn67 };
		int[] buttons = { R.id.btnStudy, R.id.btnReview, R.id.btnTest };
		for (int level = 0; level < 3; level++) {
			// A fresh menu is built for each level, so the next started intent belongs to this
			// level's click.
			MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
			click(menu, levelButtons[level]);
			Intent intent = shadowOf(menu).getNextStartedActivity();
			// MenuLearn is built from the menu's own intent, so it receives the level's "bj"
			// extra.
			MenuLearn learn = Robolectric.buildActivity(MenuLearn.class, intent).setup().get();
			assertEquals(titles[level], shadowOf(learn.findViewById(R.id.btnTitle).getBackground()).getCreatedFromResId());
			for (int i = 0; i < 3; i++) {
				click(learn, buttons[i]);
				assertEquals(screens[level][i].getName(), shadowOf(learn).getNextStartedActivity().getComponent().getClassName());
			}
			click(learn, R.id.btnReturn);
			assertTrue(learn.isFinishing());
		}
	}

	@Test
	public void study23StepsThroughGroupsWithPicturesAndVoices() {
		Study23 study = Robolectric.buildActivity(Study23.class).setup().get();
		stepIntoNextGroup(study, HanziData.characterGroups, HanziData.characterGroupTitles, R.id.btnD);
		ImageView picture = study.findViewById(R.id.imgView);
		Object shown = picture.getDrawable();
		assertNotNull(shown);
		// Stepping left from the first character of the third group returns to the second group's
		// last character, 门; each step must change the picture.
		click(study, R.id.btnLeft);
		assertEquals("门", text(study, R.id.txtView));
		assertNotSame(shown, picture.getDrawable());
		shown = picture.getDrawable();
		click(study, R.id.btnRight);
		assertNotSame(shown, picture.getDrawable());
		endAfterTheLast(study, HanziData.characterGroups, R.id.btnD);

		// The list is cleared first, so exactly one new source shows that tapping the character
		// plays one voice.
		voices.clear();
		click(study, R.id.txtView);
		assertEquals(1, voices.size());
	}

	@Test
	public void study45StepsThroughGroupsAndHighlightsTheExamples() {
		Study45 study = Robolectric.buildActivity(Study45.class).setup().get();
		stepIntoNextGroup(study, HanziData.secondCharacterGroups, HanziData.secondCharacterGroupTitles, R.id.btnF);
		endAfterTheLast(study, HanziData.secondCharacterGroups, R.id.btnF);

		chooseGroup(study, 0);
		TextView sample = study.findViewById(R.id.txtSample);
		assertEquals("公鸡、小鸡", sample.getText().toString());
		assertRed(sample.getText(), "鸡", 2);
		// btnE selects the fifth character of group 0, and its examples are coloured in the same
		// way.
		click(study, R.id.btnE);
		assertEquals("猫咪、公猫", sample.getText().toString());
		assertRed(sample.getText(), "猫", 2);
	}

	@Test
	public void study67ShowsPinyinFromTheDatabaseAndRadicalNames() throws InterruptedException {
		Study67 study = Robolectric.buildActivity(Study67.class).setup().get();
		stepIntoNextGroup(study, HanziData.thirdCharacterGroups, HanziData.thirdCharacterGroupTitles, R.id.btnJ);
		endAfterTheLast(study, HanziData.thirdCharacterGroups, R.id.btnJ);

		// Workers started by earlier steps finish first, so their late results cannot overwrite
		// the group about to be chosen.
		finishWorkers();
		chooseGroup(study, 2);
		finishWorkers();
		// A radical shows its name in the tone field and an empty sample.
		assertEquals("犭", text(study, R.id.txtView));
		assertEquals("反犬旁", text(study, R.id.txtTone));
		assertEquals("", text(study, R.id.txtSample));

		click(study, R.id.btnB);
		finishWorkers();
		assertEquals("狼", text(study, R.id.txtView));
		assertEquals("láng", text(study, R.id.txtTone));
		assertEquals("大灰狼、狼牙山", text(study, R.id.txtSample));
		assertRed(((TextView) study.findViewById(R.id.txtSample)).getText(), "狼", 2);

		chooseGroup(study, 6);
		click(study, R.id.btnJ);
		finishWorkers();
		assertEquals("shé", text(study, R.id.txtTone));

		// Tapping the pinyin must play exactly one voice.
		voices.clear();
		click(study, R.id.txtTone);
		assertEquals(1, voices.size());
	}
}
