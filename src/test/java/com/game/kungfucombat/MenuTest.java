/*
 * Drives the menu by tapping areas of the Device view through Player's up, down, select and back
 * helpers, then reads the MyCanvas statics and game() state each tap leaves behind. Before each
 * test, startAtMenu resets the process statics, launches the app and ticks until page 6 shows, so
 * no test depends on another's order. Each tap holds for one tick, so every assertion sees the
 * state after that tick has run.
 */
package com.game.kungfucombat;

import static com.game.kungfucombat.Player.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import android.app.AlertDialog;
import android.content.DialogInterface;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class MenuTest {
	MainActivity activity;

	@Before
	public void startGame() {
		activity = startAtMenu();
	}

	@Test
	public void menuReachesEachPageAndBackReturns() {
		// startAtMenu gives up after 30 ticks, so this check fails if the launch never reached the
		// menu.
		assertEquals(6, MyCanvas.currPage);
		// One down then select opens page 15, and back returns to 6.
		down();
		select();
		assertEquals(15, MyCanvas.currPage);
		back();
		assertEquals(6, MyCanvas.currPage);
		// A second down leads to a different page, 17, so the menu position survives back.
		down();
		select();
		assertEquals(17, MyCanvas.currPage);
		// Page 17 scrolls on its own: scrollY read before three ticks must be larger than after
		// them.
		int scrollY = MyCanvas.scrollY;
		tick(3);
		assertTrue(MyCanvas.scrollY < scrollY);
		back();
		assertEquals(6, MyCanvas.currPage);
		// Two ups then select open page 23, and back from there returns to the menu too.
		up();
		up();
		select();
		assertEquals(23, MyCanvas.currPage);
		back();
		assertEquals(6, MyCanvas.currPage);
	}

	@Test
	public void picksLandInModeFightersAndLevel() {
		// Select on the first entry opens the mode list; two downs pick mode 2, which leads to
		// page 20.
		select();
		down();
		down();
		select();
		assertEquals(2, game().modePointer);
		assertEquals(20, MyCanvas.currPage);
		tick(1);
		// Two right arrows then select fix the first fighter, and one left arrow then select fix
		// the second, as the two pointer checks show.
		tap(Device.right_arrow_rect);
		tap(Device.right_arrow_rect);
		select();
		tap(Device.left_arrow_rect);
		select();
		assertEquals(2, MyCanvas.pointer);
		assertEquals(1, MyCanvas.pointer1);
		assertEquals(22, MyCanvas.currPage);
		down();
		select();
		// Page 22 rejects the second level and stays put; up and select start level 1, which moves
		// to page 9.
		assertEquals("level 2 is locked", 22, MyCanvas.currPage);
		up();
		select();
		assertEquals(1, MyCanvas.gameLevel);
		assertEquals(9, MyCanvas.currPage);
	}

	@Test
	public void exitAsksAndYesFinishes() {
		// Back on the menu raises a dialog instead of changing page; dismissing it leaves the menu
		// in place.
		back();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		dialog.dismiss();
		// Up then select raises the same dialog; its positive button acts only once the main
		// looper runs.
		up();
		select();
		dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void menuMusicPausesOnFocusLossAndScreenOnRestartsIt() {
		// The menu music plays on players[0]; losing window focus pauses it.
		assertTrue(MySound.players[0].isPlaying());
		activity.onWindowFocusChanged(false);
		assertFalse(MySound.players[0].isPlaying());
		// The broadcast is delivered only when the main looper idles, and that delivery sets
		// isScreenOn.
		activity.sendBroadcast(new android.content.Intent(android.content.Intent.ACTION_SCREEN_ON));
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertTrue(MainActivity.isScreenOn);
		// With the screen on, a pause and resume cycle restarts the menu music.
		activity.onPause();
		activity.onResume();
		assertTrue(MySound.players[0].isPlaying());
	}
}
