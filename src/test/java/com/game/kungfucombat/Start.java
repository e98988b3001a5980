/*
 * Brings the game up as a real launch does. The package's launcher intent starts LogoScreen, and
 * each next activity is built from the intent the previous one started once its timer ran on the
 * main looper. launch is shared with Player, so every test begins at MainActivity with
 * MainActivity.device set. The start test then draws 20 frames, one INTERVAL apart, and writes the
 * last one as a PNG.
 */
package com.game.kungfucombat;

import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;

/**
 * Starts the game in Robolectric: the launcher intent, LogoScreen and SplashScreen passing on by
 * their own timers, then a few frames of the game view, written as target/kungfucombat.png.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

	/** Starts the launcher activity and follows each activity's own timer to MainActivity. */
	static MainActivity launch() {
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.game.kungfucombat");
		Activity logo = Robolectric.buildActivity(LogoScreen.class, intent).setup().get();
		// Three seconds of looper time let LogoScreen's timer start SplashScreen, and
		// getNextStartedActivity returns that intent.
		ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
		Activity splash = Robolectric.buildActivity(SplashScreen.class,
				shadowOf(logo).getNextStartedActivity()).setup().get();
		// Five seconds do the same for SplashScreen's timer, which starts MainActivity.
		ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS);
		return Robolectric.buildActivity(MainActivity.class,
				shadowOf(splash).getNextStartedActivity()).setup().get();
	}

	@Test
	public void start() throws Exception {
		launch();
		Bitmap screen = Bitmap.createBitmap(Device.deviceWidth, Device.deviceHeight, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(screen);
		// Each draw comes before its idle, so frame 0 shows the page as launched and the bitmap
		// holds frame 19 when it is written.
		for (int frame = 0; frame < 20; frame++) {
			MainActivity.device.draw(canvas);
			shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(Device.INTERVAL));
		}
		// The path is relative to the working directory; FileOutputStream throws if target does
		// not exist.
		File png = new File("target/kungfucombat.png").getAbsoluteFile();
		try (FileOutputStream out = new FileOutputStream(png)) {
			screen.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("The game's first page: " + png);
	}
}
