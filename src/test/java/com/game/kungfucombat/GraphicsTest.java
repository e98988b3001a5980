/*
 * Checks Graphics against pixels in ARGB bitmaps: rectangle outlines stay hollow while arcs fill,
 * drawString matches Canvas.drawText pixel for pixel, and a quarter-turned region is anchored by
 * its turned size.
 */
package com.game.kungfucombat;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/** What every page draws through. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GraphicsTest {

	static Graphics on(Bitmap bitmap) {
		Graphics g = new Graphics();
		g.setCanvas(new Canvas(bitmap));
		return g;
	}

	@Test
	public void outlinesStayHollowWhileFillsAndTextAreSolid() {
		Bitmap shown = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
		Graphics g = on(shown);
		g.setColor(0xFFFFFF);
		// The 40x40 outline from (10, 10) lights its left edge at (10, 30) but leaves (30, 30)
		// clear.
		g.drawRect(10, 10, 40, 40);
		assertTrue(Color.alpha(shown.getPixel(10, 30)) > 0);
		assertEquals(0, shown.getPixel(30, 30));
		g.fillArc(0, 0, 100, 100, 0, 90);
		assertEquals("inside the pie, off the chord's segment", Color.WHITE, shown.getPixel(60, 60));

		// The expected text is drawn by Canvas with a default Paint at baseline 15 on black.
		// drawString with anchor 0 must give the same bitmap.
		Bitmap expected = Bitmap.createBitmap(100, 20, Bitmap.Config.ARGB_8888);
		Paint paint = new Paint();
		paint.setColor(Color.WHITE);
		Canvas canvas = new Canvas(expected);
		canvas.drawColor(Color.BLACK);
		canvas.drawText("KUNG FU", 2, 15, paint);
		shown = Bitmap.createBitmap(100, 20, Bitmap.Config.ARGB_8888);
		g = on(shown);
		g.setColor(0);
		g.fillRect(0, 0, 100, 20);
		g.setColor(0xFFFFFF);
		g.drawString("KUNG FU", 2, 15, 0);
		assertTrue(shown.sameAs(expected));
	}

	@Test
	public void aQuarterTurnedRegionIsAnchoredByItsTurnedSize() {
		Bitmap region = Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888);
		region.eraseColor(Color.RED);
		Bitmap shown = Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888);
		// The 20x10 region, turned a quarter and anchored at its right-bottom corner (100, 100),
		// becomes 10 wide and 20 high and covers x 90 to 99 and y 80 to 99. The last two pixels
		// checked lie just left of it and just above it.
		on(shown).drawRegion(new Image(region), 0, 0, 20, 10, 5, 100, 100, Graphics.RIGHT | Graphics.BOTTOM);
		assertEquals(Color.RED, shown.getPixel(95, 82));
		assertEquals(Color.RED, shown.getPixel(91, 99));
		assertEquals(0, shown.getPixel(88, 95));
		assertEquals(0, shown.getPixel(95, 78));
	}
}
