/*
 * Drives the guest feedback screen end to end against the local server started before each test
 * and stopped after. Each screen is opened through open, which records its controller so tearDown
 * can destroy any still alive. await lets the screen's network callbacks run by idling the main
 * looper between short sleeps. Results are read back from list rows, the server's received
 * requests, toasts, dialogs and CloseGuard errors.
 */
package com.evmeria.android.guestfeedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.argthdk.hanzizuibang.R;
import com.evmeria.android.core.MyApplication;
import com.evmeria.android.guestfeedback.network.ApiRequests;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import localserver.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCloseGuard;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The guest feedback screen against the local replacement server (stubs/server). */
@RunWith(RobolectricTestRunner.class)
public class GuestFeedbackTest {
	private MyApplication app;
	/**
	 * Controllers of every screen opened in a test, in order, so a test can destroy one early
	 * through its index.
	 */
	private final List<ActivityController<GuestFeedbackActivity>> opened = new ArrayList<>();

	@Before
	public void setUp() throws Exception {
		app = (MyApplication) RuntimeEnvironment.getApplication();
		LocalServer.start(0);
		// The server is given the app's signature from ApiRequests.getSign before any screen talks
		// to it.
		LocalServer.setKey(ApiRequests.getSign(app));
	}

	@After
	public void tearDown() {
		for (ActivityController<GuestFeedbackActivity> screen : opened) {
			// Screens a test already destroyed are skipped, so none is destroyed twice.
			if (!screen.get().isDestroyed()) {
				screen.pause().stop().destroy();
			}
		}
		LocalServer.stop();
	}

	private GuestFeedbackActivity open() {
		ActivityController<GuestFeedbackActivity> screen = Robolectric.buildActivity(GuestFeedbackActivity.class).setup();
		opened.add(screen);
		return screen.get();
	}

	private static void await(BooleanSupplier done) throws InterruptedException {
		// Up to 300 rounds of idling then a 50 ms sleep, about 15 seconds, before the final assert
		// fails the test.
		for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(50);
		}
		assertTrue(done.getAsBoolean());
	}

	/** The rows of the list as "guest:text" or "team:text". */
	private static List<String> rows(GuestFeedbackActivity activity) {
		ListView list = activity.getListView();
		List<String> rows = new ArrayList<>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			TextView team = (TextView) row.findViewById(R.id.team_reply_tv);
			TextView guest = (TextView) row.findViewById(R.id.user_feedback_tv);
			// A row with a team reply view is a team row; its time view is chosen to match, and
			// must be non-empty either way.
			TextView time = (TextView) row.findViewById(team != null ? R.id.team_reply_tv_time : R.id.user_feedback_tv_time);
			assertFalse(time.getText().toString().isEmpty());
			rows.add(team != null ? "team:" + team.getText() : "guest:" + guest.getText());
		}
		return rows;
	}

	private void send(GuestFeedbackActivity activity, String text) {
		((EditText) activity.findViewById(R.id.et)).setText(text);
		activity.findViewById(R.id.send).performClick();
	}

	private void operatorReplies(String content) throws Exception {
		HttpURLConnection post = (HttpURLConnection) new URL(System.getProperty(LocalServer.BASE_PROPERTY) + "/admin/reply").openConnection();
		post.setDoOutput(true);
		try (OutputStream out = post.getOutputStream()) {
			// Form-encoded so the Chinese content and device id reach the admin endpoint intact;
			// the reply is tied to this app's device id.
			out.write(("device_id=" + URLEncoder.encode(app.getAppDeviceId(), "UTF-8") + "&content="
					+ URLEncoder.encode(content, "UTF-8")).getBytes("UTF-8"));
		}
		assertEquals(200, post.getResponseCode());
	}

	@Test
	public void sentMessageIsListedKeptAndReceivedByTheServer() throws Exception {
		GuestFeedbackActivity activity = open();
		send(activity, "  字太小了  ");
		// The edit box is cleared on send, and the message goes out with its surrounding spaces
		// trimmed.
		assertEquals("", ((EditText) activity.findViewById(R.id.et)).getText().toString());
		await(() -> !LocalServer.received("aps.guestbook").isEmpty());
		Map<String, String> sent = LocalServer.received("aps.guestbook").get(0);
		assertEquals("字太小了", sent.get("message"));
		assertEquals(app.getAppDeviceId(), sent.get("device_id"));
		await(() -> rows(activity).equals(Arrays.asList("guest:字太小了")));

		// A fresh screen lists the same row, so the message is kept beyond the first screen.
		assertEquals(Arrays.asList("guest:字太小了"), rows(open()));
	}

	@Test
	public void operatorReplyShowsOnceAsTeamRowAfterTwoPolls() throws Exception {
		operatorReplies("谢谢，已经改大了");
		GuestFeedbackActivity first = open();
		Dialog loading = ShadowDialog.getLatestDialog();
		await(() -> !loading.isShowing());
		assertEquals(Arrays.asList("team:谢谢，已经改大了"), rows(first));
		opened.get(0).pause().stop().destroy();

		GuestFeedbackActivity second = open();
		Dialog reloading = ShadowDialog.getLatestDialog();
		// Waiting for the second reply-list request makes sure the reopened screen has polled
		// before its rows are read; one team row means the reply is not added twice.
		await(() -> LocalServer.received("aps.getGuestbookReplyList").size() == 2 && !reloading.isShowing());
		assertEquals(Arrays.asList("team:谢谢，已经改大了"), rows(second));
	}

	@Test
	public void closingBeforeTheDialogTimesOutLeavesNoDialogOrCursorOpen() {
		int open = ShadowCloseGuard.getErrors().size();
		open();
		Dialog loading = ShadowDialog.getLatestDialog();
		assertTrue(loading.isShowing());
		opened.get(0).pause().stop().destroy();
		assertFalse(loading.isShowing());
		// No new CloseGuard errors means destroying mid-load closed everything it had open.
		assertEquals(open, ShadowCloseGuard.getErrors().size());
	}

	@Test
	public void emptyMessageAndMissingNetworkAreToldByToast() throws Exception {
		GuestFeedbackActivity activity = open();
		send(activity, "   ");
		assertEquals("请输入反馈信息！", ShadowToast.getTextOfLatestToast());
		assertEquals(0, activity.getListView().getAdapter().getCount());
		activity.findViewById(R.id.back_tv).performClick();
		assertTrue(activity.isFinishing());

		// Removing the active network makes the next screen warn on opening; a message typed
		// offline is still listed as a guest row.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		GuestFeedbackActivity offline = open();
		assertEquals("暂无网络，请检查网络连接！", ShadowToast.getTextOfLatestToast());
		send(offline, "没有网也能留言");
		await(() -> rows(offline).equals(Arrays.asList("guest:没有网也能留言")));
	}
}
