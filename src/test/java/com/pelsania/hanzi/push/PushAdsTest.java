/*
 * Robolectric tests for push messages and ad routing. A message such as "target=...;url=..." goes
 * through PushService to the app, and the test polls until an activity or service starts.
 * local_webview goes through MenuActivity to WebAdActivity, browser starts a VIEW intent, and
 * download starts UpdateApkService. The ad tests read the static shown lists of the ad classes;
 * setUp clears them because they outlive each test.
 */
package com.pelsania.hanzi.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.openapi.v3.AppConnect;
import android.os.Environment;
import android.os.Looper;
import android.webkit.WebView;

import com.argthdk.hanzizuibang.R;
import com.evmeria.android.utils.UpdateApkService;
import com.pelsania.hanzi.MenuActivity;
import com.pelsania.hanzi.MenuLearn;
import com.pelsania.hanzi.WebAdActivity;
import com.push.PushService;
import com.selbedex.ShowHDKbd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PushAdsTest {
	private Application app;

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		AppConnect.shown.clear();
		ShowHDKbd.shown.clear();
	}

	// The app registers PushReceiver from MyApplication.onCreate on a thread of its own; a message
	// sent before that is held by the service until then.
	private Intent push(String message, boolean service) throws InterruptedException {
		PushService.getInstance(app).send(message);
		// Polls up to 250 times with 20 ms gaps, about 5 s, idling the main looper each time so
		// deliveries posted there run; the first intent found is returned.
		for (int i = 0; i < 250; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Intent started = service ? shadowOf(app).getNextStartedService()
					: shadowOf(app).getNextStartedActivity();
			if (started != null) {
				return started;
			}
			Thread.sleep(20);
		}
		throw new AssertionError("nothing started for " + message);
	}

	private void assertOpensUrl(Intent web, String url) {
		assertEquals(WebAdActivity.class.getName(), web.getComponent().getClassName());
		WebAdActivity page = Robolectric.buildActivity(WebAdActivity.class, web).setup().get();
		WebView view = (WebView) page.findViewById(R.id.web_webview);
		assertEquals(url, shadowOf(view).getLastLoadedUrl());
	}

	@Test
	public void localWebviewMessageOpensWebAdThroughMenu() throws Exception {
		Intent menu = push("target=local_webview;title=News;url=http://news.example/a", false);
		// The message first opens the menu; setting that menu up is what starts WebAdActivity with
		// the URL.
		assertEquals(MenuActivity.class.getName(), menu.getComponent().getClassName());
		ActivityController<MenuActivity> controller = Robolectric.buildActivity(MenuActivity.class, menu).setup();
		assertOpensUrl(shadowOf(app).getNextStartedActivity(), "http://news.example/a");

		Intent again = push("target=local_webview;title=News;url=http://news.example/b", false);
		// A second message handed to the menu that is already open must also open its URL.
		controller.newIntent(again);
		assertOpensUrl(shadowOf(app).getNextStartedActivity(), "http://news.example/b");
	}

	@Test
	public void browserMessageStartsViewIntent() throws Exception {
		// A browser message without a URL is sent first; push returns the first started activity,
		// so this message must start nothing.
		PushService.getInstance(app).send("target=browser;title=No link");
		Intent view = push("target=browser;url=http://site.example/page?id=7", false);
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(Uri.parse("http://site.example/page?id=7"), view.getData());
	}

	@Test
	public void downloadMessageStartsUpdateService() throws Exception {
		// Storage is reported as mounted; the expected path ends in a download folder plus the
		// last segment of the URL.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Intent download = push("target=download;title=Game;url=http://dl.example/files/game.apk", true);
		assertEquals(UpdateApkService.class.getName(), download.getComponent().getClassName());
		assertEquals("http://dl.example/files/game.apk", download.getStringExtra("url_apk"));
		assertTrue(download.getStringExtra("filepath").endsWith("/download/game.apk"));
	}

	@Test
	public void popUpShowsFromTheThirdLaunch() {
		// Each setup counts as one launch; the pop ad must appear only on the third, and no ad
		// goes through AppConnect.
		for (int launch = 1; launch <= 3; launch++) {
			Robolectric.buildActivity(MenuActivity.class).setup();
			assertEquals(launch == 3, ShowHDKbd.shown.contains("pop"));
		}
		assertTrue(AppConnect.shown.isEmpty());
	}

	@Test
	public void wpSwitchRoutesBannerToWaps() {
		// Setting the adbanswitch config value to "wp" must send the banner through AppConnect
		// instead of ShowHDKbd.
		app.getSharedPreferences("umeng_online_config", 0).edit().putString("adbanswitch", "wp").commit();
		Robolectric.buildActivity(MenuLearn.class, new Intent().putExtra("bj", "0")).setup();
		assertEquals("[banner]", AppConnect.shown.toString());
		assertFalse(ShowHDKbd.shown.contains("banner"));
	}
}
