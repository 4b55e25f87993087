/*
 * Checks the app's background network jobs against LocalServer, which records the parameters of
 * each request by API name so tests can assert on what was sent through LocalServer.received. Each
 * test starts the server on a free port, gives it the key from ApiRequests.getSign and sets the
 * send_device_info flag. It then triggers a job and waits with await or idleFor while the main
 * looper is pumped. Results are read back from shared preferences, the scheduled alarms, the
 * product list on the application and listener callbacks.
 */
package com.pelsania.hanzi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import com.evmeria.android.core.ApiClientFactory;
import com.evmeria.android.common.data.JsonMap;
import com.evmeria.android.common.net.HttpClientFactory;
import com.evmeria.android.common.net.NetworkResponse;
import com.evmeria.android.common.net.ResponseListener;
import com.evmeria.android.common.net.ResultCode;
import com.evmeria.android.common.prefs.PreferenceHelper;
import com.evmeria.android.common.util.regulard.AppAgentTmpActivity;
import com.evmeria.android.core.MyApplication;
import com.evmeria.android.guestfeedback.network.ApiRequests;
import com.evmeria.android.utils.ApiClient;
import com.evmeria.android.utils.DeviceInfo;
import com.evmeria.android.utils.JsonCallback;
import com.evmeria.android.utils.RequestStatus;
import com.pelsania.hanzi.db.HanziDatabase;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import localserver.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

/** The app's network jobs against the local replacement server (stubs/server). */
@RunWith(RobolectricTestRunner.class)
public class NetworkTest {
	private MyApplication app;
	private String base;

	@Before
	public void setUp() throws Exception {
		app = (MyApplication) RuntimeEnvironment.getApplication();
		new File(HanziDatabase.dbPath).mkdirs();
		LocalServer.start(0);
		// The server gets the key that ApiRequests.getSign returns for the app;
		// nonZeroRetcodeAndServerErrorsAreHandled sets it to null to get a reply the client does
		// not accept.
		LocalServer.setKey(ApiRequests.getSign(app));
		base = System.getProperty(LocalServer.BASE_PROPERTY);
		PreferenceHelper.init(app);
		// The flag starts out set, so the splash test can watch the app clear it once device info
		// has been sent.
		PreferenceHelper.putBoolean("send_device_info", true);
	}

	@After
	public void tearDown() {
		LocalServer.stop();
		// Removes the location fix that splashReportsTheLocationFix sets, so later tests start
		// without it.
		System.clearProperty("baidu.location.fix");
	}

	/**
	 * Pumps the main looper for a fixed time whatever happens, for checks that something did not
	 * happen, such as a second device-info request.
	 */
	private static void idleFor(long millis) throws InterruptedException {
		for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end;) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(50);
		}
	}

	/**
	 * Same polling as in MoreTest: up to 300 rounds of idling plus a 50 ms sleep, about 15
	 * seconds, then an assertion that fails the test if the condition never held.
	 */
	private static void await(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(50);
		}
		assertTrue(done.getAsBoolean());
	}

	@Test
	public void preloadStoresProductRecordPushMessageAndSchedulesAutorun() throws Exception {
		app.reportDevice(480, 800);
		SharedPreferences product = app.getSharedPreferences("app_prdinfo", Context.MODE_PRIVATE);
		// Waits for both results of the preload: the stored product version and a scheduled alarm.
		await(() -> product.contains("prd_version")
				&& !shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms().isEmpty());
		assertEquals("2.3.0815010", product.getString("prd_version", null));
		assertEquals(base + "/files/hanzi_2.3.apk", product.getString("prd_download_url", null));
		assertEquals("1", app.getSharedPreferences("app_push", Context.MODE_PRIVATE).getString("msg_id", null));
		ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE))
				.getNextScheduledAlarm();
		// 2 * 24 * 3600 * 1000 is 172,800,000 ms, so the autorun alarm repeats every two days.
		assertEquals(2 * 24 * 3600 * 1000L, alarm.getIntervalMs());
		assertEquals(AppAgentTmpActivity.class.getName(),
				shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
		// The first recorded preload request carries the screen width passed to reportDevice and
		// the app's device id.
		Map<String, String> sent = LocalServer.received("ichinese.preload").get(0);
		assertEquals("480", sent.get("width_px"));
		assertEquals(app.getAppDeviceId(), sent.get("device_id"));
	}

	@Test
	public void splashSendsDeviceInfoOnceAndClearsTheFlag() throws Exception {
		Robolectric.buildActivity(Splash.class).setup();
		await(() -> !PreferenceHelper.getBoolean("send_device_info"));
		assertEquals(1, LocalServer.received(ApiClientFactory.DEVICE_INFO).size());
		assertEquals(app.getAppDeviceId(), LocalServer.received(ApiClientFactory.DEVICE_INFO).get(0).get("device_uuid"));

		// With the flag now cleared, a second send issues no request, and 3 seconds of idling
		// shows the count stays at 1.
		DeviceInfo.sendDeviceInfo(app, new DeviceInfoResponseListener(null));
		idleFor(3000);
		assertEquals(1, LocalServer.received(ApiClientFactory.DEVICE_INFO).size());
	}

	@Test
	public void splashReportsTheLocationFix() throws Exception {
		// The property supplies a fixed location fix as "lat,lng", which the splash reports split
		// into two fields.
		System.setProperty("baidu.location.fix", "31.2304,121.4737");
		Robolectric.buildActivity(Splash.class).setup();
		await(() -> !LocalServer.received(ApiClientFactory.LOCATION).isEmpty());
		Map<String, String> fix = LocalServer.received(ApiClientFactory.LOCATION).get(0);
		assertEquals("31.2304", fix.get("lat"));
		assertEquals("121.4737", fix.get("lng"));
	}

	@Test
	public void productLoadFillsTheProductList() throws Exception {
		app.productList = null;
		app.startProductLoad();
		await(() -> app.productList != null);
		assertEquals(2, app.productList.size());
		JsonMap first = (JsonMap) app.productList.get(0);
		assertEquals("拼音最棒", first.getString("prd_name"));
		assertEquals(base + "/files/pinyin.png", first.getString("prd_icon_url"));
	}

	@Test
	public void encryptedReplyIsDecrypted() throws Exception {
		AtomicReference<NetworkResponse> reply = new AtomicReference<>();
		Map params = new HashMap();
		params.put("lat", "30.5");
		params.put("lng", "114.3");
		app.getApiClient().requestAsync(ApiClientFactory.LOCATION, params, new ResponseListener() {
			@Override
			public void onResponse(NetworkResponse response) {
				reply.set(response);
			}
		});
		await(() -> reply.get() != null);
		// The raw body does not start with "{", so it is not plain JSON, yet getData yields
		// retcode "0": the client decrypted the body before parsing it.
		assertFalse(reply.get().getRawContent().startsWith("{"));
		assertEquals("0", reply.get().getData().getString("retcode"));
		// Each tag keeps one client and its connection pool for the next request.
		assertSame(HttpClientFactory.getClient("tag_http_post"), HttpClientFactory.getClient("tag_http_post"));
	}

	@Test
	public void nonZeroRetcodeAndServerErrorsAreHandled() throws Exception {
		// Without the key, the server's reply is not accepted, so after the request arrives and a
		// second of idling the send_device_info flag is still set.
		LocalServer.setKey(null);
		DeviceInfo.sendDeviceInfo(app, new DeviceInfoResponseListener(null));
		await(() -> !LocalServer.received(ApiClientFactory.DEVICE_INFO).isEmpty());
		idleFor(1000);
		assertTrue(PreferenceHelper.getBoolean("send_device_info"));

		// With the server stopped, both the synchronous ApiClient.requestAndParse and the
		// asynchronous requestAsync must report failure: an ERROR status, and ERROR_CONN through
		// onError.
		LocalServer.stop();
		Map params = new HashMap();
		params.put("type", "android");
		ApiClient.getInstance();
		assertEquals(RequestStatus.ERROR, ApiClient.requestAndParse("aps.getProductList", params, new JsonCallback()));
		AtomicReference<ResultCode> error = new AtomicReference<>();
		app.getApiClient().requestAsync(ApiClientFactory.LOCATION, params, new ResponseListener() {
			@Override
			public void onError(ResultCode code, String info) {
				error.set(code);
			}
		});
		await(() -> error.get() != null);
		assertEquals(ResultCode.ERROR_CONN, error.get());
	}
}
