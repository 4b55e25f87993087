/*
 * Exercises the app's "more" screens with Robolectric against LocalServer, which each test starts
 * on a free port and stops afterwards. Expected links are built from the server's base URL, read
 * from a system property. Tests click views, then pump the main looper through await until
 * background work has posted its results. They inspect started activities, started services,
 * dialogs, toasts and shared preferences through Robolectric shadows. The update flow hands off
 * from step to step: the check stores a download URL and opens a dialog, whose button starts
 * UpdateApkService, which the test then runs to completion before checking its install intent.
 */
package com.pelsania.hanzi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.argthdk.hanzizuibang.R;
import com.evmeria.android.common.data.JsonMap;
import com.evmeria.android.core.MyApplication;
import com.evmeria.android.guestfeedback.GuestFeedbackActivity;
import com.evmeria.android.utils.UpdateApkService;
import com.pelsania.hanzi.common.dialog.LoadingDialog;
import com.pelsania.hanzi.db.HanziDatabase;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ContentHandler;
import java.net.URLConnection;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import com.sun.net.httpserver.HttpServer;

import localserver.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The "more" area against the local replacement server (stubs/server). */
@RunWith(RobolectricTestRunner.class)
public class MoreTest {
	/**
	 * The Robolectric application, cast so tests can read and reset its productList field.
	 */
	private MyApplication app;
	/**
	 * Base URL of the running LocalServer; for example, base + "/files/hanzi_2.3.apk" is the
	 * download link the update test expects.
	 */
	private String base;

	static {
		// On Android URL.getContent() of an image is its stream; the desktop JVM would decode it.
		try {
			// The factory can be set only once per JVM, and a second call throws an Error, which
			// the catch swallows so that running this block again does not fail. Returning null
			// for types that are not images leaves them to the JVM's default handling.
			URLConnection.setContentHandlerFactory(type -> type.startsWith("image/") ? new ContentHandler() {
				public Object getContent(URLConnection connection) throws IOException {
					return connection.getInputStream();
				}
			} : null);
		} catch (Error alreadySet) {
		}
	}

	@Before
	public void setUp() throws Exception {
		app = (MyApplication) RuntimeEnvironment.getApplication();
		// Creates the database directory so the app can create its database there.
		new File(HanziDatabase.dbPath).mkdirs();
		// Reports external storage as mounted to any code under test that checks its state.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// Port 0 lets the server take any free port, so the base URL is only known once it has
		// started.
		LocalServer.start(0);
		base = System.getProperty(LocalServer.BASE_PROPERTY);
	}

	@After
	public void tearDown() {
		LocalServer.stop();
		// Clearing the property keeps one test's base URL from reaching the next test.
		System.clearProperty(LocalServer.BASE_PROPERTY);
	}

	/**
	 * Polls up to 300 times with 50 ms sleeps, about 15 seconds in all, and idles the main looper
	 * each round so callbacks posted by background threads run; the final assertion fails the test
	 * if the condition never held.
	 */
	private static void await(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(50);
		}
		assertTrue(done.getAsBoolean());
	}

	/**
	 * Registers a fake package with the given versionName and one activity that answers both the
	 * launcher intent and any VIEW intent with the weixin scheme, so the app finds it installed
	 * and a weixin link resolves to it. Calling it again with another version replaces the package
	 * info, which is how the menu test moves from 5.0 to 4.5.
	 */
	private void installWeChat(String version) {
		ComponentName ui = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
		PackageInfo info = new PackageInfo();
		info.packageName = ui.getPackageName();
		info.versionName = version;
		shadowOf(app.getPackageManager()).installPackage(info);
		shadowOf(app.getPackageManager()).addActivityIfNotPresent(ui);
		IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
		launcher.addCategory(Intent.CATEGORY_LAUNCHER);
		shadowOf(app.getPackageManager()).addIntentFilterForActivity(ui, launcher);
		IntentFilter link = new IntentFilter(Intent.ACTION_VIEW);
		link.addDataScheme("weixin");
		shadowOf(app.getPackageManager()).addIntentFilterForActivity(ui, link);
	}

	/**
	 * Takes the next queued started-activity intent off the application shadow, so each call
	 * consumes one; returns its class name, or null when nothing was started.
	 */
	private String nextStartedActivity() {
		Intent intent = shadowOf(app).getNextStartedActivity();
		return intent == null ? null : intent.getComponent().getClassName();
	}

	@Test
	public void menuMoreRowsOpenTheirScreens() throws Exception {
		MenuMore more = Robolectric.buildActivity(MenuMore.class).setup().get();
		// With no such package installed, the about_wechat row stays hidden.
		assertEquals(View.GONE, more.findViewById(R.id.about_wechat).getVisibility());
		assertEquals("软件更新 (V2.2.0627060)", ((TextView) more.findViewById(R.id.softw_update_ri)).getText().toString());
		more.findViewById(R.id.about_gdd).performClick();
		assertEquals(AboutUsActivity.class.getName(), nextStartedActivity());
		more.findViewById(R.id.feedback).performClick();
		assertEquals(GuestFeedbackActivity.class.getName(), nextStartedActivity());
		more.findViewById(R.id.more_back_btn).performClick();
		assertTrue(more.isFinishing());

		AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
		assertTrue(about.findViewById(R.id.more_back_btn).isShown());
		about.findViewById(R.id.more_back_btn).performClick();
		assertTrue(about.isFinishing());

		// Version 5.0 keeps the row hidden, while 4.5 below shows it, and clicking it fires a
		// weixin link.
		installWeChat("5.0");
		more = Robolectric.buildActivity(MenuMore.class).setup().get();
		assertEquals(View.GONE, more.findViewById(R.id.about_wechat).getVisibility());

		installWeChat("4.5");
		more = Robolectric.buildActivity(MenuMore.class).setup().get();
		assertEquals(View.VISIBLE, more.findViewById(R.id.about_wechat).getVisibility());
		more.findViewById(R.id.about_wechat).performClick();
		Intent wechat = shadowOf(app).getNextStartedActivity();
		assertEquals("weixin", wechat.getData().getScheme());
	}

	@Test
	public void newerVersionOffersTheUpdateAndTheDownloadInstallsIt() throws Exception {
		MenuMore more = Robolectric.buildActivity(MenuMore.class).setup().get();
		more.findViewById(R.id.softw_update).performClick();
		// The update check first shows a LoadingDialog while the version request runs.
		Dialog loading = ShadowDialog.getLatestDialog();
		assertTrue(loading instanceof LoadingDialog && loading.isShowing());
		// ShadowAlertDialog reports the LoadingDialog as the latest alert dialog until the update
		// dialog replaces it, so this waits for the server reply to be handled.
		await(() -> !(ShadowAlertDialog.getLatestAlertDialog() instanceof LoadingDialog));
		assertFalse(loading.isShowing());
		AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("发现新版本 2.3.0815010", shadowOf(update).getTitle().toString());
		assertTrue(shadowOf(update).getMessage().toString().contains("新增67级汉字测验"));
		// The reply's download link is kept in the app_prdinfo preferences and points at the local
		// server.
		assertEquals(base + "/files/hanzi_2.3.apk",
				more.getSharedPreferences("app_prdinfo", Context.MODE_PRIVATE).getString("prd_download_url", null));

		update.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Idling runs the click's posted work, so the service start is queued before it is read.
		shadowOf(Looper.getMainLooper()).idle();
		Intent download = shadowOf(app).getNextStartedService();
		assertEquals(UpdateApkService.class.getName(), download.getComponent().getClassName());
		File apk = new File(download.getStringExtra("filepath"));
		assertEquals("hanzi_2.3.apk", apk.getName());

		// Builds the service from the same intent the dialog sent; startId 7 lets the next check
		// prove that stopSelf was called for this start.
		ServiceController<UpdateApkService> service = Robolectric.buildService(UpdateApkService.class, download).create();
		service.startCommand(0, 7);
		await(() -> shadowOf(service.get()).isStoppedBySelf());
		assertEquals(7, shadowOf(service.get()).getStopSelfId());
		// Compares against the file the stub server serves, so the download must be complete byte
		// for byte.
		byte[] served = Files.readAllBytes(new File("stubs/server/data/files/hanzi_2.3.apk").toPath());
		assertTrue(java.util.Arrays.equals(served, Files.readAllBytes(apk.toPath())));
		// After the download, the service opens the installer: a VIEW intent with the APK MIME
		// type and the saved file as its data.
		Intent install = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertEquals(apk.getPath(), install.getData().getPath());
	}

	@Test
	public void downloadWithoutContentLengthInstallsToo() throws Exception {
		// Bound to loopback on a free port, this extra server answers the download in place of
		// LocalServer.
		HttpServer chunked = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		chunked.createContext("/", exchange -> {
			exchange.sendResponseHeaders(200, 0); // chunked: no Content-Length
			// Three bytes are sent, so a complete download must leave a 3-byte file.
			exchange.getResponseBody().write(new byte[] {1, 2, 3});
			exchange.close();
		});
		chunked.start();
		// The target sits in an hzdownload folder, the same folder the web-ad test expects the
		// app's own downloads to use.
		File apk = new File(app.getCacheDir(), "hzdownload/chunked.apk");
		// Builds the intent by hand with the same filepath and url_apk extras the app puts on its
		// download intents.
		Intent download = new Intent(app, UpdateApkService.class).putExtra("filepath", apk.getPath())
				.putExtra("url_apk", "http://127.0.0.1:" + chunked.getAddress().getPort() + "/chunked.apk");
		ServiceController<UpdateApkService> service = Robolectric.buildService(UpdateApkService.class, download).create();
		service.startCommand(0, 3);
		await(() -> shadowOf(service.get()).isStoppedBySelf());
		// The server stops only after the service has finished, so it stays up for the whole
		// transfer.
		chunked.stop(0);
		assertEquals(3, apk.length());
		assertEquals(apk.getPath(), shadowOf(app).getNextStartedActivity().getData().getPath());
	}

	@Test
	public void sameVersionAndNetworkFailureOnlyToast() throws Exception {
		// This is the package info the package manager returns, so changing its versionName
		// changes the installed version the app reads.
		PackageInfo own = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
		MenuMore more = Robolectric.buildActivity(MenuMore.class).setup().get();
		// The served version is 2.3.0815010; 2.10 is newer.
		for (String installed : new String[] {"2.3.0815010", "2.10"}) {
			own.versionName = installed;
			// Resetting makes the await below wait for this round's toast rather than the previous
			// one.
			ShadowToast.reset();
			more.findViewById(R.id.softw_update).performClick();
			await(() -> ShadowToast.getLatestToast() != null);
			assertEquals("已是最新版本", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
			assertFalse(ShadowDialog.getLatestDialog().isShowing());
			// The latest alert dialog is still the LoadingDialog, so no update dialog was created.
			assertTrue(ShadowAlertDialog.getLatestAlertDialog() instanceof LoadingDialog);
		}

		ShadowToast.reset();
		// Stops the server but puts its base URL back, so the next check sends its request to a
		// closed port and fails.
		LocalServer.stop();
		System.setProperty(LocalServer.BASE_PROPERTY, base);
		more.findViewById(R.id.softw_update).performClick();
		await(() -> ShadowToast.getLatestToast() != null);
		// A connection failure gives its own toast and still dismisses the loading dialog.
		assertEquals("网络异常", ShadowToast.getTextOfLatestToast());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	@Config(qualifiers = "w360dp-h800dp")
	public void menuGridShowsServedProductsAndATapOpensTheProductPage() throws Exception {
		// Clearing productList makes the menu load it afresh from the server, and the await below
		// watches it become non-null.
		app.productList = null;
		ActivityController<MenuActivity> controller = Robolectric.buildActivity(MenuActivity.class).setup();
		await(() -> app.productList != null);
		// Pauses and resumes after the list has arrived, and only then reads the grid with the
		// loaded products.
		controller.pause().resume();
		GridView grid = (GridView) controller.get().findViewById(R.id.more_app_gv);
		assertEquals(View.VISIBLE, grid.getVisibility());
		assertEquals(2, grid.getAdapter().getCount());
		// Children appear only after layout passes, which await drives by idling.
		await(() -> grid.getChildCount() == 2);
		assertEquals("拼音最棒", ((TextView) grid.getChildAt(0).findViewById(R.id.item_name)).getText().toString());
		ImageView icon = (ImageView) grid.getChildAt(0).findViewById(R.id.item_icon);
		// Waits for the icon to hold the served bitmap, which is 48 pixels wide.
		await(() -> ((BitmapDrawable) icon.getDrawable()).getBitmap().getWidth() == 48);

		// Tapping the first product shows an offer dialog; its positive button opens WebAdActivity
		// with the product's page URL and name.
		grid.performItemClick(grid.getChildAt(0), 0, 0);
		AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("了解一下拼音最棒吧！", shadowOf(offer).getMessage().toString());
		offer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent page = shadowOf(app).getNextStartedActivity();
		assertEquals(WebAdActivity.class.getName(), page.getComponent().getClassName());
		assertEquals(base + "/files/pinyin-hidden.html", page.getStringExtra("url"));
		assertEquals("拼音最棒", page.getStringExtra("title"));

		((JsonMap) app.productList.get(0)).put("prd_info_url", base + "/app/pinyin");
		// With prd_info_url set on the first product, the same tap now opens that URL in place of
		// the pinyin-hidden.html page.
		grid.performItemClick(grid.getChildAt(0), 0, 0);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(base + "/app/pinyin", shadowOf(app).getNextStartedActivity().getStringExtra("url"));
	}

	@Test
	public void moreAppActivityListsProductsAndATapOpensTheLink() throws Exception {
		MoreAppActivity moreApps = Robolectric.buildActivity(MoreAppActivity.class).setup().get();
		ListView list = (ListView) moreApps.findViewById(R.id.moreapp_listview);
		// The adapter is set only once the product request has finished, and by then the loading
		// dialog is gone.
		await(() -> list.getAdapter() != null);
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertEquals(3, list.getAdapter().getCount());
		// A null view is enough, since the handler works from the position alone: position 1 opens
		// an HTML page and position 0 an APK link, each as the intent's data.
		list.performItemClick(null, 1, 1);
		assertEquals(base + "/files/gushi.html", shadowOf(app).getNextStartedActivity().getDataString());
		list.performItemClick(null, 0, 0);
		assertEquals(base + "/files/pinyin_1.4.apk", shadowOf(app).getNextStartedActivity().getDataString());
		moreApps.findViewById(R.id.mm_btn_Back).performClick();
		assertTrue(moreApps.isFinishing());
	}

	@Test
	public void webAdShowsThePageAndHandsAnApkLinkToTheDownload() throws Exception {
		Intent intent = new Intent(app, WebAdActivity.class);
		intent.putExtra("title", "拼音最棒");
		intent.putExtra("url", base + "/files/pinyin-hidden.html");
		WebAdActivity web = Robolectric.buildActivity(WebAdActivity.class, intent).setup().get();
		assertEquals("拼音最棒", ((TextView) web.findViewById(R.id.title_tv)).getText().toString());
		WebView view = (WebView) web.findViewById(R.id.web_webview);
		// The activity loads the url extra into its WebView and puts the title extra in its
		// header.
		assertEquals(base + "/files/pinyin-hidden.html", shadowOf(view).getLastLoadedUrl());

		// The WebViewClient callbacks are called by hand, because the shadow WebView does not load
		// pages: page start shows a dialog and page finish dismisses it.
		shadowOf(view).getWebViewClient().onPageStarted(view, base + "/files/pinyin-hidden.html", null);
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		shadowOf(view).getWebViewClient().onPageFinished(view, base + "/files/pinyin-hidden.html");
		assertFalse(ShadowDialog.getLatestDialog().isShowing());

		// Returning true means the client consumed the APK link: it starts UpdateApkService
		// instead of loading the link, then finishes the activity. The saved name differs from the
		// link, since pinyin_1.4.apk is saved as pinyin.apk.
		assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, base + "/files/pinyin_1.4.apk"));
		Intent download = shadowOf(app).getNextStartedService();
		assertEquals(UpdateApkService.class.getName(), download.getComponent().getClassName());
		assertEquals(base + "/files/pinyin_1.4.apk", download.getStringExtra("url_apk"));
		assertTrue(download.getStringExtra("filepath").endsWith("/hzdownload/pinyin.apk"));
		assertTrue(web.isFinishing());

		// Downloads started by the page go through the DownloadListener to the same service, which
		// here keeps game.apk as the file name.
		shadowOf(view).getDownloadListener().onDownloadStart(base + "/files/game.apk", null, null, null, 0);
		assertTrue(shadowOf(app).getNextStartedService().getStringExtra("filepath").endsWith("/hzdownload/game.apk"));
	}
}
