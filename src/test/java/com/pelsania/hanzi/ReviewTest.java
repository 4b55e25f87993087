/*
 * Robolectric tests for the three review screens. Review23 and Review45 move to the next character
 * once their jigsaw puzzle is solved by simulated drags. Review67 scores handwriting laid over the
 * drawn character higher than handwriting beside it. All three switch groups through a list dialog
 * and show an end dialog after their last character. The screens keep their position in static
 * fields that outlive each activity, so setUp resets them before every test.
 */
package com.pelsania.hanzi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import com.argthdk.hanzizuibang.R;
import com.pelsania.hanzi.db.HanziDatabase;
import com.pelsania.hanzi.view.HandwriteView;
import com.pelsania.hanzi.view.JigsawPiece;
import com.pelsania.hanzi.view.JigsawView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Native graphics mode makes Canvas drawing produce real pixels, which markStrokes reads back to
 * find where the character is drawn.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReviewTest {

	@Before
	public void setUp() {
		// mkdirs creates every missing parent folder and just returns false when the folder
		// already exists, so repeating this before each test is harmless.
		new File(HanziDatabase.dbPath).mkdirs();
		// Robolectric's MediaPlayer shadow rejects a data source it has no media info for, so
		// every source reports a 500 ms duration and no preparation delay.
		ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(500, 0));
		// These positions are static and survive from one test to the next, so each test starts at
		// the first group and character unless it sets them itself.
		Review23.levelIndex = 0;
		Review23.questionIndex = 0;
		Review45.unit = 0;
		Review45.item = 0;
		Review67.unit = 0;
		Review67.item = 0;
	}

	/**
	 * Both down time and event time are now, and the event goes straight to dispatchTouchEvent, so
	 * it runs synchronously with no looper step.
	 */
	private static void touch(View view, int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	/**
	 * Reads a private float of JigsawPiece by reflection; a wrong name throws NoSuchFieldException
	 * and fails the test.
	 */
	private static float field(Object piece, String name) throws Exception {
		Field f = JigsawPiece.class.getDeclaredField(name);
		f.setAccessible(true);
		return f.getFloat(piece);
	}

	/** Deals the pieces, drags each one home, then draws through the solved phases. */
	private static void solve(JigsawView view) throws Exception {
		// The bitmap is sized from the layout params, so the view must have a positive explicit
		// width and height; createBitmap throws on zero or negative sizes such as MATCH_PARENT.
		Canvas canvas = new Canvas(Bitmap.createBitmap(view.getLayoutParams().width,
				view.getLayoutParams().height, Bitmap.Config.ARGB_8888));
		long start = System.currentTimeMillis();
		// Six frames are drawn before any touch; the next loop asserts that every piece is by then
		// dealt and not yet placed.
		for (int i = 0; i < 6; i++) {
			view.draw(canvas);
		}
		Field f = JigsawView.class.getDeclaredField("pieces");
		f.setAccessible(true);
		// Iterates over a copy, so the view changing its own list while it handles the touches
		// cannot break the loop.
		List pieces = new ArrayList((List) f.get(view));
		for (Object o : pieces) {
			JigsawPiece piece = (JigsawPiece) o;
			assertTrue(!piece.placed);
			// The finger goes down 20 px inside the piece's top-left corner, so the down lands on
			// the piece only if the piece is larger than 20 px each way.
			float x = piece.x + 20, y = piece.y + 20;
			touch(view, MotionEvent.ACTION_DOWN, x, y);
			// Moving the finger by the piece's offset from home puts the corner on its home; for
			// example, a piece at (100, 50) with home (30, 40) gets down at (120, 70) and move to
			// (50, 60).
			touch(view, MotionEvent.ACTION_MOVE, x + field(piece, "homeX") - piece.x, y + field(piece, "homeY") - piece.y);
			// The lift is reported at 0,0, yet the piece must still end up placed, so placement is
			// judged from where the move left the piece.
			touch(view, MotionEvent.ACTION_UP, 0, 0);
			view.draw(canvas);
			assertTrue(piece.placed);
		}
		// Further frames let the solved phases finish, so the screen has moved on before the
		// assertions run.
		for (int i = 0; i < 3; i++) {
			view.draw(canvas);
		}
		// The deal-out and the solved phases wait by delayed redraws, not on the UI thread.
		assertTrue(System.currentTimeMillis() - start < 2000);
	}

	@Test
	public void review23SolvedPuzzleMovesToNextCharacter() throws Exception {
		Review23 review = Robolectric.buildActivity(Review23.class).setup().get();
		assertEquals("人", ((RadioButton) review.findViewById(R.id.btnA)).getText().toString());
		solve(review.jigsawView);
		assertEquals(1, Review23.questionIndex);
		assertTrue(((RadioButton) review.findViewById(R.id.btnB)).isChecked());
	}

	@Test
	public void review45SolvedPuzzleMovesToNextCharacter() throws Exception {
		// Item 5 is btnF, the sixth character; solving it must wrap to the first character of the
		// next unit.
		Review45.item = 5;
		Review45 review = Robolectric.buildActivity(Review45.class).setup().get();
		assertTrue(((RadioButton) review.findViewById(R.id.btnF)).isChecked());
		solve(review.jigsawView);
		assertEquals(1, Review45.unit);
		assertEquals(0, Review45.item);
		assertEquals("花", ((RadioButton) review.findViewById(R.id.btnA)).getText().toString());
		assertTrue(((RadioButton) review.findViewById(R.id.btnA)).isChecked());
	}

	/** Strokes along the dark (inside) or light (outside) runs of every eighth row of the cell. */
	private static String markStrokes(Review67 review, boolean inside) {
		HandwriteView view = review.handwriteView;
		Bitmap shot = Bitmap.createBitmap(view.getLayoutParams().width, view.getLayoutParams().height,
				Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(shot));
		// Outside runs are shortened by 14 px at each end so the strokes stay clear of the dark
		// edges; inside runs are stroked over their full length.
		int margin = inside ? 0 : 14;
		// Rows are sampled every 8 px, and the outer 8 px top and bottom and 6 px left and right
		// are skipped.
		for (int y = 8; y < shot.getHeight() - 8; y += 8) {
			int start = -1;
			for (int x = 6; x < shot.getWidth() - 6; x++) {
				int c = shot.getPixel(x, y);
				// A pixel counts as dark only when all three channels are below 100.
				boolean dark = Color.red(c) < 100 && Color.green(c) < 100 && Color.blue(c) < 100;
				// A run opens at the first pixel of the wanted kind and closes at the first pixel
				// of the other kind; a run still open at the right edge is never stroked.
				if (dark == inside && start < 0) {
					start = x;
				} else if (dark != inside && start >= 0) {
					// Strokes only runs longer than twice the margin; an outside run from x=20
					// with dark at x=60 gives a stroke from 34 to 45.
					if (x - 1 - margin > start + margin) {
						touch(view, MotionEvent.ACTION_DOWN, start + margin, y);
						touch(view, MotionEvent.ACTION_MOVE, x - 1 - margin, y);
						touch(view, MotionEvent.ACTION_UP, x - 1 - margin, y);
					}
					start = -1;
				}
			}
		}
		Button mark = (Button) review.findViewById(R.id.btnMark);
		mark.performClick();
		// The score is read from the button label right after marking, before Rewrite clears the
		// cell for the next call.
		String score = mark.getText().toString();
		review.findViewById(R.id.btnRewrite).performClick();
		view.draw(new Canvas(shot));
		return score;
	}

	@Test
	public void review67ScoresStrokesOverTheCharacterHigher() {
		Review67.unit = 13;
		Review67 review = Robolectric.buildActivity(Review67.class).setup().get();
		int over = Integer.parseInt(markStrokes(review, true));
		int beside = Integer.parseInt(markStrokes(review, false));
		// On failure, the message shows both scores.
		assertTrue(over + " > " + beside, over > 50 && over > beside);
		Button mark = (Button) review.findViewById(R.id.btnMark);
		// Before any marking the label reads 打分, and marking an empty cell must leave it
		// unchanged.
		assertEquals("打分", mark.getText().toString());
		mark.performClick();
		assertEquals("打分", mark.getText().toString());
		// A single diagonal stroke is enough to turn the label into a number.
		touch(review.handwriteView, MotionEvent.ACTION_DOWN, 10, 10);
		touch(review.handwriteView, MotionEvent.ACTION_MOVE, 200, 200);
		touch(review.handwriteView, MotionEvent.ACTION_UP, 200, 200);
		mark.performClick();
		assertTrue(mark.getText().toString().matches("\\d+"));
		// Moving to the next character must reset the label.
		review.findViewById(R.id.btnRight).performClick();
		assertEquals("打分", mark.getText().toString());
	}

	private static void chooseGroup(Activity review, int group) {
		review.findViewById(R.id.btnChoice).performClick();
		// The first idle runs the posted work that shows the dialog; the second applies the chosen
		// item, which is picked by its zero-based list index.
		shadowOf(Looper.getMainLooper()).idle();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(group);
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void groupDialogsSwitchGroup() {
		Review23 review23 = Robolectric.buildActivity(Review23.class).setup().get();
		chooseGroup(review23, 2);
		assertEquals(2, Review23.levelIndex);
		assertEquals("A3组", review23.choiceButton.getText().toString());
		assertEquals("左", ((RadioButton) review23.findViewById(R.id.btnA)).getText().toString());

		Review45 review45 = Robolectric.buildActivity(Review45.class).setup().get();
		chooseGroup(review45, 23);
		assertEquals(23, Review45.unit);
		assertEquals("C4组", review45.choiceButton.getText().toString());
		assertEquals("北", ((RadioButton) review45.findViewById(R.id.btnF)).getText().toString());

		// A non-zero item shows that choosing a group resets the item to 0 and checks the first
		// button.
		Review67.item = 4;
		Review67 review67 = Robolectric.buildActivity(Review67.class).setup().get();
		chooseGroup(review67, 43);
		assertEquals(43, Review67.unit);
		assertEquals(0, Review67.item);
		assertEquals("E4组", review67.choiceButton.getText().toString());
		assertTrue(((RadioButton) review67.findViewById(R.id.btnA)).isChecked());
		assertEquals("较", ((RadioButton) review67.findViewById(R.id.btnJ)).getText().toString());
	}

	@Test
	public void lastCharacterShowsEndDialog() {
		// Each screen is put on its last group and character, so pressing right has nowhere to go.
		Review23.levelIndex = 9;
		Review23.questionIndex = 3;
		Review45.unit = 39;
		Review45.item = 5;
		Review67.unit = 49;
		Review67.item = 9;
		Class[] screens = { Review23.class, Review45.class, Review67.class };
		for (Class screen : screens) {
			Activity review = (Activity) Robolectric.buildActivity(screen).setup().get();
			review.findViewById(R.id.btnRight).performClick();
			AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
			assertTrue(dialog.isShowing());
			assertEquals(review.getString(R.string.alert_dialog_review_end),
					((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
			dialog.dismiss();
		}
		// Reaching the end leaves every position unchanged.
		assertEquals(9, Review23.levelIndex);
		assertEquals(39, Review45.unit);
		assertEquals(49, Review67.unit);
	}
}
