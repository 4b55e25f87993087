/*
 * Exercises the shared view and storage parts under Robolectric by driving them as a user or the
 * framework would: measuring, dragging, flinging, appending and opening a database. Touch input
 * goes through touch, which follows each event with one 20 ms step of the main looper, so gestures
 * progress in simulated time. Assertions read the visible results, such as hint text, view
 * positions, file contents and sqlite_master rows.
 */
package com.evmeria.android.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.argthdk.hanzizuibang.R;
import com.evmeria.android.common.log.LogFile;
import com.evmeria.android.common.swipeback.SwipeBackActivity;
import com.evmeria.android.common.swipeback.SwipeBackLayout;
import com.evmeria.android.common.view.squareview.SquareImageView;
import com.evmeria.android.common.view.squareview.SquareRelativeLayout;
import com.evmeria.android.common.view.titlebar.TitleBar;
import com.evmeria.android.common.view.xlistview.XListView;
import com.pelsania.hanzi.db.MetadataHelper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Collections;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LibraryPartsTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * A swipe-back screen whose content is a plain TextView, enough for the drag test to find a
	 * content view to move.
	 */
	public static class SwipeActivity extends SwipeBackActivity {
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(new TextView(this));
		}
	}

	private static void frame() {
		// Advances the paused main looper by 20 ms, running any animation or scroll steps due in
		// that time.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
	}

	private static void touch(View view, int action, long time, float x, float y) {
		// Down time 0 and the given event time let the view compute drag speed from the times
		// passed in.
		MotionEvent ev = MotionEvent.obtain(0, time, action, x, y, 0);
		view.dispatchTouchEvent(ev);
		ev.recycle();
		frame();
	}

	@Test
	public void squareViewsTakeTheirHeightFromTheWidthByTheWeights() {
		Context context = RuntimeEnvironment.getApplication();
		AttributeSet attrs = Robolectric.buildAttributeSet()
				.addAttribute(R.attr.width_weight, "4").addAttribute(R.attr.height_weight, "3").build();
		int width = MeasureSpec.makeMeasureSpec(400, MeasureSpec.EXACTLY);
		int height = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		View image = new SquareImageView(context, attrs);
		image.measure(width, height);
		// Height is width times height_weight over width_weight: 400 × 3 / 4 = 300.
		assertEquals(300, image.getMeasuredHeight());
		View square = new SquareRelativeLayout(context, Robolectric.buildAttributeSet().build());
		square.measure(width, height);
		// With no weight attributes the layout is as tall as it is wide.
		assertEquals(400, square.getMeasuredHeight());
	}

	@Test
	public void titleBarShowsTheTitleOfItsAttrs() {
		AttributeSet attrs = Robolectric.buildAttributeSet()
				.addAttribute(R.attr.titleName, "汉字最棒").addAttribute(R.attr.titleGravity, "left").build();
		TitleBar bar = new TitleBar(RuntimeEnvironment.getApplication(), attrs);
		TextView title = (TextView) bar.findViewById(ViewIds.titlebar_title);
		assertEquals("汉字最棒", title.getText().toString());
		// The mask drops vertical bits so only the horizontal part of the title's gravity is
		// compared.
		assertEquals(Gravity.LEFT, title.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
		// Laid out at wrap_content on a tall screen, the bar is 48dp high and its title fills it.
		bar.measure(MeasureSpec.makeMeasureSpec(720, MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(1280, MeasureSpec.AT_MOST));
		bar.layout(0, 0, 720, bar.getMeasuredHeight());
		// 48 dp converted to pixels at the display density and rounded.
		int height = Math.round(48 * bar.getResources().getDisplayMetrics().density);
		assertEquals(height, bar.getHeight());
		assertEquals(height, title.getHeight());
	}

	@Test
	public void xListViewHeaderHintFollowsThePull() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		XListView list = new XListView(activity, null);
		list.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1,
				new String[] { "一", "二", "三" }));
		activity.setContentView(list);
		frame();
		TextView hint = (TextView) list.findViewById(ViewIds.xlistview_header_hint_textview);
		assertEquals(activity.getString(StringIds.xlistview_header_hint_normal), hint.getText().toString());

		touch(list, MotionEvent.ACTION_DOWN, 0, 100, 10);
		// A 30-pixel pull is not yet far enough to change the hint.
		touch(list, MotionEvent.ACTION_MOVE, 100, 100, 40);
		assertEquals(activity.getString(StringIds.xlistview_header_hint_normal), hint.getText().toString());
		for (int i = 2; i <= 8; i++) {
			// Seven more moves, 100 ms apart, carry the finger from y 70 to 250, past the point
			// where the hint turns to ready.
			touch(list, MotionEvent.ACTION_MOVE, 100 * i, 100, 10 + 30 * i);
		}
		assertEquals(activity.getString(StringIds.xlistview_header_hint_ready), hint.getText().toString());
		touch(list, MotionEvent.ACTION_UP, 1000, 100, 250);
		// Releasing while ready starts the refresh, shown as the loading hint.
		assertEquals(activity.getString(StringIds.xlistview_header_hint_loading), hint.getText().toString());

		// Once the owner ends the refresh, the next pull past the header is ready to refresh again.
		list.stopRefresh();
		for (int i = 0; i <= 8; i++) {
			touch(list, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, 2000 + 100 * i, 100, 10 + 30 * i);
		}
		assertEquals(activity.getString(StringIds.xlistview_header_hint_ready), hint.getText().toString());
	}

	@Test
	public void xListViewLoadsMoreWhenAFlingComesToRestAtTheEnd() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		XListView list = new XListView(activity, null);
		list.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, Collections.nCopies(40, "字")));
		activity.setContentView(list);
		frame();
		View loading = list.findViewById(ViewIds.xlistview_footer_progressbar);
		for (int round = 0; round < 2; round++) {
			// A large upward scroll first puts the list at the top, so each round flings the whole
			// way to the end.
			list.smoothScrollBy(-100000, 100);
			frame();
			list.smoothScrollBy(100000, 100);
			// Twenty 20 ms frames, 400 ms in all, give the fling time to stop at the bottom.
			for (int i = 0; i < 20; i++) {
				frame();
			}
			assertEquals(View.VISIBLE, loading.getVisibility());
			// The second round checks that loading can start again once the owner has called
			// stopLoadMore.
			list.stopLoadMore();
			assertEquals(View.INVISIBLE, loading.getVisibility());
		}
	}

	/** Drags slowly from the left edge to toX, lets go, then draws frames while the content settles. */
	private static void swipe(View decor, View layout, float toX) {
		touch(layout, MotionEvent.ACTION_DOWN, 0, 5, 100);
		float x = 5;
		// Steps of 20 pixels, one second apart, make the drag slow; the last step is clipped to
		// toX.
		for (long t = 1000; x < toX; t += 1000) {
			x = Math.min(toX, x + 20);
			touch(layout, MotionEvent.ACTION_MOVE, t, x, 100);
		}
		touch(layout, MotionEvent.ACTION_UP, 100000, x, 100);
		Canvas canvas = new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888));
		// Drawing every frame runs computeScroll on the views, which lets a scroller-driven settle
		// advance alongside the looper.
		for (int i = 0; i < 50; i++) {
			frame();
			decor.draw(canvas);
		}
	}

	@Test
	public void swipeFromTheLeftEdgeFinishesPastTheThreshold() {
		Activity activity = Robolectric.buildActivity(SwipeActivity.class).setup().get();
		ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
		View layout = null;
		for (int i = 0; i < decor.getChildCount(); i++) {
			// The SwipeBackLayout is found among the decor's children rather than by id; its first
			// child is the activity's content.
			if (decor.getChildAt(i) instanceof SwipeBackLayout) {
				layout = decor.getChildAt(i);
			}
		}
		View content = ((ViewGroup) layout).getChildAt(0);
		int width = content.getWidth();
		assertTrue(width > 0);

		// A fifth of the width is short of the threshold: the content snaps back to 0 and the
		// activity stays.
		swipe(decor, layout, width / 5);
		assertFalse(activity.isFinishing());
		assertEquals(0, content.getLeft());

		// Half the width passes it: the content slides fully off and the activity finishes.
		swipe(decor, layout, width / 2);
		assertTrue(content.getLeft() >= width);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void logFileAppendsAndTrimsAtItsSize() throws Exception {
		File file = new File(tmp.getRoot(), "logs/app.log");
		LogFile log = new LogFile(file.getPath());
		log.append("first entry");
		assertTrue(read(file).endsWith("first entry"));
		// A 1000-character line of x, appended until the file passes 24576 bytes.
		String line = new String(new char[1000]).replace('\0', 'x');
		while (file.length() <= 24576) {
			log.append(line);
		}
		long full = file.length();
		log.append("last entry");
		String text = read(file);
		// Appending past the limit trims older text: the file ends one byte longer than before,
		// holds the new entry with its newline and no longer has the first entry.
		assertEquals(full + 1, file.length());
		assertTrue(text.endsWith("last entry\n"));
		assertFalse(text.contains("first entry"));
	}

	private static String read(File file) throws Exception {
		return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
	}

	@Test
	public void metadataHelperCreatesTheAdTable() {
		Context context = RuntimeEnvironment.getApplication();
		// Opening a readable database creates the schema, so t_ad should appear exactly once in
		// sqlite_master.
		Cursor c = MetadataHelper.getInstance(context).getReadableDatabase().rawQuery(
				"select name from sqlite_master where type = 'table' and name = ?", new String[] { "t_ad" });
		assertEquals(1, c.getCount());
		c.close();
		assertTrue(context.getDatabasePath("metadata.db").exists());
	}
}
