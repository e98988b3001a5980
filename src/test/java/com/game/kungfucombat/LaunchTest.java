/*
 * Robolectric tests of the start-up path. Player.start must end on the game view at 800 pixels
 * wide on the loading page. Back on LogoScreen must stop it from starting anything. The
 * interstitial dialog LogoScreen shows at start must close on a click.
 */
package com.game.kungfucombat;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import android.app.Dialog;
import android.view.ViewGroup;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class LaunchTest {

	@Test
	public void launcherPassesByItsTimersToTheGame() {
		// Page 3 shows that the game is still on its loading page.
		MainActivity main = Player.start();
		assertSame(MainActivity.device, shadowOf(main).getContentView());
		assertEquals(800, Device.deviceWidth);
		assertEquals(3, MyCanvas.currPage);
	}

	@Test
	public void backOnLogoCancelsTheSwitch() {
		LogoScreen logo = Robolectric.buildActivity(LogoScreen.class).setup().get();
		logo.onBackPressed();
		// Three seconds of main-looper time pass with no activity started.
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
		assertNull(shadowOf(logo).getNextStartedActivity());
	}

	@Test
	public void startInterstitialShowsAndClosingReachesEvsaLin() {
		LogoScreen logo = Robolectric.buildActivity(LogoScreen.class).setup().get();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("com.evsalin.sdk.lib.and.EvsalinDialog", dialog.getClass().getName());
		assertTrue(dialog.isShowing());
		assertTrue(logo.evsalin.isInterstitialAdReady);
		// Clicks the first child of the dialog's content. After the looper idles, the dialog is
		// closed and the ready flag has fallen.
		ViewGroup container = (ViewGroup) dialog.findViewById(android.R.id.content);
		((ViewGroup) container.getChildAt(0)).performClick();
		ShadowLooper.idleMainLooper();
		assertFalse(dialog.isShowing());
		assertFalse(logo.evsalin.isInterstitialAdReady);
	}
}
