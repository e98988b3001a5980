package com.game.kungfucombat;

import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;
import java.util.Arrays;

import org.robolectric.shadows.ShadowMediaPlayer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

/**
 * Plays the game as a person does: a fresh process's state, the launch, touches on the Device
 * view and the view's own ticks.
 */
class Player {
	static Canvas screen;

	/** The statics a new process starts with, then the launch up to MainActivity. */
	static MainActivity start() {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		Arrays.fill(MySound.players, null);
		MainActivity.myCanvas = null;
		MainActivity.isScreenOn = false;
		MyCanvas.currPage = 3;
		MyCanvas.menuPointer = 0;
		MyCanvas.isPaused = false;
		MyCanvas.pointer = MyCanvas.pointer1 = 0;
		MyCanvas.gameLevel = 1;
		MyCanvas.keyLock = MyCanvas.isGroundShake = false;
		MyCanvas.keyHold = MyCanvas.keyPress = MyCanvas.keyRelease = 0;
		MyCanvas.rand.setSeed(7);
		MainActivity activity = Start.launch();
		Device.bitMapCanvas = null;
		Device.controlGraphics = Device.controlGraphicsFighter = null;
		screen = new Canvas(Bitmap.createBitmap(Device.deviceWidth, Device.deviceHeight, Bitmap.Config.ARGB_8888));
		return activity;
	}

	/** A new process started and shown up to the menu. */
	static MainActivity startAtMenu() {
		MainActivity activity = start();
		tickUntilPage(6, 30);
		return activity;
	}

	static MyCanvas game() {
		return MainActivity.myCanvas;
	}

	/** n ticks of the game view, each drawn after one INTERVAL. */
	static void tick(int n) {
		for (int i = 0; i < n; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Device.INTERVAL));
			MainActivity.device.draw(screen);
		}
	}

	/** Ticks until the page shows, at most limit of them. */
	static void tickUntilPage(int page, int limit) {
		for (int i = 0; i < limit && MyCanvas.currPage != page; i++)
			tick(1);
	}

	/**
	 * A finger down in the middle of area for one tick, then up. Device spaces keys by the wall
	 * clock, so the wall clock passes too.
	 */
	static void tap(Rect area) {
		touch(MotionEvent.ACTION_DOWN, area);
		sleep(Device.INTERVAL + 20);
		tick(1);
		touch(MotionEvent.ACTION_UP, area);
		sleep(5);
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void sleep(long millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
	}

	private static void touch(int action, Rect area) {
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, area.exactCenterX(), area.exactCenterY(), 0);
		MainActivity.device.dispatchTouchEvent(event);
		event.recycle();
	}

	static void up() {
		tap(Device.rect_top_center);
	}

	static void down() {
		tap(Device.rect_bottom_center);
	}

	static void select() {
		tap(Device.rect_bottom_left);
	}

	static void back() {
		tap(Device.rect_bottom_right);
	}
}
