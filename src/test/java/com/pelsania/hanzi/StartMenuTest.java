/*
 * Robolectric tests for the start path. They check that the splash screen records a screen size
 * and then hands over to MenuActivity. They check that each menu button starts its screen and that
 * pressing back twice closes the menu.
 */
package com.pelsania.hanzi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import com.argthdk.hanzizuibang.R;
import com.common.ui.screen.ScreenSize;
import com.pelsania.hanzi.db.HanziDatabase;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartMenuTest {
	@Before
	public void prepareHost() {
		new File(HanziDatabase.dbPath).mkdirs();
	}

	@Test
	public void launcherReachesTheMenu() throws Exception {
		Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
		// Building the splash must already fill the static ScreenSize values.
		assertTrue(ScreenSize.width > 0 && ScreenSize.height > 0);
		Intent next = null;
		// The menu is not started during setup, so this polls the recorded start intents every 100
		// ms for up to 5 s; if nothing starts, next stays null and the class-name assertion throws
		// NullPointerException.
		for (int i = 0; i < 50 && next == null; i++) {
			Thread.sleep(100);
			next = shadowOf(splash).getNextStartedActivity();
		}
		assertEquals(MenuActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void menuButtonsOpenTheirScreens() {
		MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
		int[] buttons = {R.id.btn23, R.id.btn45, R.id.btn67};
		for (int i = 0; i < buttons.length; i++) {
			// getNextStartedActivity removes the intent it returns, so each pass reads the intent
			// of its own click.
			menu.findViewById(buttons[i]).performClick();
			Intent started = shadowOf(menu).getNextStartedActivity();
			assertEquals(MenuLearn.class.getName(), started.getComponent().getClassName());
			// Each level button passes its index as a string extra: "0", "1", "2".
			assertEquals(String.valueOf(i), started.getStringExtra("bj"));
		}
		menu.findViewById(R.id.btnmore).performClick();
		assertEquals(MenuMore.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
		assertFalse(menu.isFinishing());
	}

	@Test
	public void backTwiceLeavesTheApp() {
		MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		menu.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		// The toast is shown through posted work, so the main looper is idled before its text is
		// read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
		assertFalse(menu.isFinishing());
		// The second press must finish the activity.
		menu.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		assertTrue(menu.isFinishing());
	}
}
