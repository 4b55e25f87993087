/*
 * Plays one group of each quiz activity, Quiz23, Quiz45 and Quiz67, answering each question right
 * or wrong to match an expected results array. It checks the mark on the tapped slot and the
 * TestResult intent each quiz starts at the end. The quizzes keep their state in static fields
 * such as questionIndex and correctIndex, which the tests read to find the answer. The quizzes
 * wait in their own threads before moving on, so after each answer finishWaits interrupts and
 * joins those threads, then idles the main looper; the result screen and its next button are
 * checked separately.
 */
package com.pelsania.hanzi;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.argthdk.hanzizuibang.R;
import com.pelsania.hanzi.db.HanziDatabase;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {
	/**
	 * These arrays map a slot index to its view id: six text choices, four pictures for Quiz45,
	 * and the right and wrong marks for each of six slots.
	 */
	private static final int[] TEXT_IDS = { R.id.txtView1, R.id.txtView2, R.id.txtView3,
			R.id.txtView4, R.id.txtView5, R.id.txtView6 };
	private static final int[] IMAGE_IDS = { R.id.imgView1, R.id.imgView2, R.id.imgView3, R.id.imgView4 };
	private static final int[] RIGHT_IDS = { R.id.ivRight1, R.id.ivRight2, R.id.ivRight3,
			R.id.ivRight4, R.id.ivRight5, R.id.ivRight6 };
	private static final int[] WRONG_IDS = { R.id.ivWrong1, R.id.ivWrong2, R.id.ivWrong3,
			R.id.ivWrong4, R.id.ivWrong5, R.id.ivWrong6 };

	@Before
	public void setUp() {
		new File(HanziDatabase.dbPath).mkdirs();
		// Every media source gets a 100 ms duration with no preparation delay, so the shadow
		// MediaPlayer accepts the quiz sounds instead of rejecting an unknown source.
		ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(100, 0));
	}

	/** Lets the quiz's own delay and result threads end now (an interrupt cuts their wait), then runs the handler. */
	private static void finishWaits() throws InterruptedException {
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			// Matches threads by their class's package, so only thread subclasses declared in the
			// app's package are interrupted; join then waits for each to end before the handler
			// runs what they posted.
			if (thread.getClass().getName().startsWith("com.pelsania.hanzi.")) {
				thread.interrupt();
				thread.join();
			}
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void chooseGroup(Activity quiz, int group) {
		// Opens the group picker and clicks the item at the given index, then idles so the quiz
		// switches to that group.
		quiz.findViewById(R.id.btnChoice).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(group);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Taps the choice whose text is (or, for a wrong answer, is not) the answer; returns its slot. */
	private static int tapText(Activity quiz, int choices, String answer, boolean right) {
		// Slots are tried in order and the first match is tapped; with right false, for example,
		// that is the first slot whose text differs from the answer.
		for (int i = 0; i < choices; i++) {
			TextView choice = quiz.findViewById(TEXT_IDS[i]);
			if (answer.equals(choice.getText().toString()) == right) {
				choice.performClick();
				return i;
			}
		}
		// Reached when no slot qualifies, which fails the test.
		throw new AssertionError("no choice for " + answer);
	}

	private static void assertMark(Activity quiz, int slot, boolean right) {
		// A slot must show exactly one mark: the expected one visible and the other gone.
		assertEquals(View.VISIBLE, quiz.findViewById((right ? RIGHT_IDS : WRONG_IDS)[slot]).getVisibility());
		assertEquals(View.GONE, quiz.findViewById((right ? WRONG_IDS : RIGHT_IDS)[slot]).getVisibility());
	}

	private static Intent assertResult(Activity quiz, String type, String group, int[] results) {
		// Takes the next started activity from the quiz's shadow, which must be TestResult
		// carrying the type, group and per-question results, and the quiz itself must be
		// finishing.
		Intent intent = shadowOf(quiz).getNextStartedActivity();
		assertEquals(TestResult.class.getName(), intent.getComponent().getClassName());
		assertEquals(type, intent.getStringExtra("bj"));
		assertEquals(group, intent.getStringExtra("zh"));
		assertArrayEquals(results, intent.getIntArrayExtra("result"));
		assertTrue(quiz.isFinishing());
		return intent;
	}

	@Test
	public void quiz23RoundOpensTestResultWhoseNextButtonStartsTheNextGroup() throws Exception {
		Quiz23 quiz = Robolectric.buildActivity(Quiz23.class).setup().get();
		// Answers the question already on screen first, using the static level and question
		// indices to look up its character, so that choosing a group afterwards starts a fresh
		// round.
		tapText(quiz, 4, HanziData.characterGroups[Quiz23.levelIndex][Quiz23.questionIndex], true);
		finishWaits();
		chooseGroup(quiz, 3);
		// Choosing group 3 resets questionIndex and relabels the button.
		assertEquals(0, Quiz23.questionIndex);
		assertEquals("A4组", ((Button) quiz.findViewById(R.id.btnChoice)).getText().toString());
		String[] words = HanziData.characterGroups[3];
		int[] expected = { 1, 0, 0, 1 };
		for (int q = 0; q < 4; q++) {
			int slot = tapText(quiz, 4, words[q], expected[q] == 1);
			// A second tap with the opposite answer must not change the first mark, which
			// assertMark then checks.
			tapText(quiz, 4, words[q], expected[q] == 0);
			assertMark(quiz, slot, expected[q] == 1);
			finishWaits();
		}
		// One more finishWaits lets the thread that ends the round run and start TestResult.
		finishWaits();
		// Quiz23 reports type "0", and group 3 and the results {1, 0, 0, 1} come back unchanged.
		Intent intent = assertResult(quiz, "0", "3", expected);

		TestResult result = Robolectric.buildActivity(TestResult.class, intent).setup().get();
		// The heading is the group title up to its first space.
		assertEquals(HanziData.characterGroupTitles[3].split(" ")[0],
				((TextView) result.findViewById(R.id.tvGroup)).getText().toString());
		LinearLayout chars = result.findViewById(R.id.ll1);
		LinearLayout marks = result.findViewById(R.id.ll2);
		assertEquals(4, chars.getChildCount());
		assertEquals(4, marks.getChildCount());
		for (int i = 0; i < 4; i++) {
			assertEquals(words[i], ((Button) chars.getChildAt(i)).getText().toString());
			// Right answers use zs_menu_07 behind the character and common_right below it; wrong
			// ones use zs_menu_06 and common_wrong.
			assertEquals(expected[i] == 1 ? R.drawable.zs_menu_07 : R.drawable.zs_menu_06,
					shadowOf(chars.getChildAt(i).getBackground()).getCreatedFromResId());
			assertEquals(expected[i] == 1 ? R.drawable.common_right : R.drawable.common_wrong,
					shadowOf(marks.getChildAt(i).getBackground()).getCreatedFromResId());
			View character = chars.getChildAt(i), mark = marks.getChildAt(i);
			assertTrue(character.getWidth() > 0);
			// Each mark is centred under its character: both centres, taken as left plus half the
			// width with integer division, must match. The width check above guarantees that
			// layout has run.
			assertEquals(character.getLeft() + character.getWidth() / 2, mark.getLeft() + mark.getWidth() / 2);
		}
		result.findViewById(R.id.nextButton).performClick();
		Intent next = shadowOf(result).getNextStartedActivity();
		assertEquals(Quiz23.class.getName(), next.getComponent().getClassName());
		// The next button starts Quiz23 for group 3 + 1 = 4, passed in the "bj" extra.
		assertEquals("4", next.getStringExtra("bj"));
		assertTrue(result.isFinishing());
	}

	@Test
	public void quiz45RoundScoresThePictureTappedAndOpensTestResult() throws Exception {
		Quiz45 quiz = Robolectric.buildActivity(Quiz45.class).setup().get();
		chooseGroup(quiz, 7);
		String[] words = HanziData.secondCharacterGroups[7];
		TextView prompt = quiz.findViewById(R.id.txtTone);
		int[] expected = { 0, 1, 1, 0, 1, 0 };
		for (int q = 0; q < 6; q++) {
			assertEquals(words[q], prompt.getText().toString());
			// A wrong pick takes the next slot round the four pictures, so it never equals the
			// correct one; for example, correctIndex 3 gives slot 0.
			int slot = expected[q] == 1 ? Quiz45.correctIndex : (Quiz45.correctIndex + 1) % 4;
			quiz.findViewById(IMAGE_IDS[slot]).performClick();
			// Tapping the correct picture afterwards must leave the first mark unchanged.
			quiz.findViewById(IMAGE_IDS[Quiz45.correctIndex]).performClick();
			assertMark(quiz, slot, expected[q] == 1);
			finishWaits();
		}
		finishWaits();
		assertResult(quiz, "1", "7", expected);
	}

	@Test
	public void quiz67RoundShowsPinyinOrRadicalNameAndOpensTestResult() throws Exception {
		Quiz67 quiz = Robolectric.buildActivity(Quiz67.class).setup().get();
		chooseGroup(quiz, 2);
		String[] words = HanziData.thirdCharacterGroups[2];
		TextView prompt = quiz.findViewById(R.id.txtTone);
		TextView sample = quiz.findViewById(R.id.txtSample);
		// The first question of group 2 shows a radical name; the second shows pinyin and a sample
		// sentence with blanks.
		assertEquals("反犬旁", prompt.getText().toString());
		int[] expected = { 1, 1, 0, 1, 0, 0, 1, 1, 0, 1 };
		for (int q = 0; q < 10; q++) {
			if (q == 1) {
				assertEquals("láng", prompt.getText().toString());
				assertEquals("大灰＿、＿牙山", sample.getText().toString());
			}
			// Only one tap is made per question here, among six text choices.
			int slot = tapText(quiz, 6, words[q], expected[q] == 1);
			assertMark(quiz, slot, expected[q] == 1);
			finishWaits();
		}
		finishWaits();
		assertResult(quiz, "2", "2", expected);
	}

	@Test
	public void testResultAfterTheLastGroupShowsTheEndDialog() {
		// The last group index of the third set, with type "2" as Quiz67 reports it.
		int last = HanziData.thirdCharacterGroupTitles.length - 1;
		Intent intent = new Intent().putExtra("bj", "2").putExtra("zh", String.valueOf(last))
				.putExtra("result", new int[10]);
		TestResult result = Robolectric.buildActivity(TestResult.class, intent).setup().get();
		result.findViewById(R.id.nextButton).performClick();
		// With no group left, next starts nothing and keeps the screen open, showing the
		// end-of-quiz dialog instead.
		assertNull(shadowOf(result).getNextStartedActivity());
		assertFalse(result.isFinishing());
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals(result.getString(R.string.alert_dialog_quiz_end), shadowOf(dialog).getMessage().toString());
	}
}
