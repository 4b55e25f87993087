package com.pelsania.hanzi.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.evmeria.android.guestfeedback.network.ApiRequests;
import com.pelsania.hanzi.Splash;
import com.pelsania.hanzi.db.HanziDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.ContentHandler;
import java.net.URLConnection;

import localserver.LocalServer;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The app's start in its host, Robolectric, as a phone runs it: the manifest's application, then
 * the launcher activity, then each screen it hands over to. Each view id given as an argument is
 * tapped in turn on the screen that shows. Prints each screen and writes its PNG to -Dscreens.
 * The app's backend is the local replacement server (stubs/server), started here.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {
	private int shot = 0;

	public static void main(String[] args) {
		// Robolectric loads this class anew in its sandbox, so the taps travel as a property.
		System.setProperty("taps", String.join(" ", args).trim());
		// On Android URL.getContent() of an image is its stream; the desktop JVM would decode it.
		URLConnection.setContentHandlerFactory(type -> type.startsWith("image/") ? new ContentHandler() {
			public Object getContent(URLConnection connection) throws IOException {
				return connection.getInputStream();
			}
		} : null);
		Result result = JUnitCore.runClasses(Start.class);
		for (Failure failure : result.getFailures()) {
			System.out.println(failure.getTrace());
		}
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void phone() throws Exception {
		new File(HanziDatabase.dbPath).mkdirs();
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(800, 0));
		System.out.println("server " + LocalServer.start(0));
		LocalServer.setKey(ApiRequests.getSign(RuntimeEnvironment.getApplication()));
		Activity current = show(Robolectric.buildActivity(Splash.class).setup().get());
		Thread.sleep(3000);
		current = follow(current);
		String taps = System.getProperty("taps", "");
		for (String tap : taps.isEmpty() ? new String[0] : taps.split("[\\s,]+")) {
			int id = current.getResources().getIdentifier(tap, "id", current.getPackageName());
			View view = id == 0 ? null : current.findViewById(id);
			if (view == null) {
				System.out.println("no view " + tap + " on " + current.getClass().getSimpleName());
				break;
			}
			System.out.println("tap " + tap);
			view.performClick();
			current = follow(current);
		}
		LocalServer.stop();
	}

	private Activity follow(Activity current) throws Exception {
		shadowOf(Looper.getMainLooper()).idle();
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		if (next == null || next.getComponent() == null) {
			return show(current);
		}
		Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
		return show(Robolectric.buildActivity(type, next).setup().get());
	}

	private Activity show(Activity activity) throws Exception {
		shadowOf(Looper.getMainLooper()).idle();
		String name = activity.getClass().getSimpleName();
		View root = activity.getWindow().getDecorView();
		File dir = new File(System.getProperty("screens", "target/screens"));
		dir.mkdirs();
		File png = new File(dir, String.format("%02d-%s.png", shot++, name));
		Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream(png)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("showing " + name + " -> " + png);
		return activity;
	}
}
