/*
 * Pins the MyCanvas rules that Hero, Boss and Elements rely on: random bounds that include both
 * ends, sin and cos as ints scaled by 512, sprite overlap, big-endian shorts built from bytes, and
 * key flags. Pressed and released flags last one tick, while held stays until release. Most tests
 * call MyCanvas statics directly without launching any activity.
 */
package com.game.kungfucombat;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import android.graphics.Bitmap;
import android.graphics.Canvas;

/** The rules Hero, Boss and Elements rest on. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RulesTest {

	@Test
	public void randomIncludesBothEnds() {
		boolean three = false, four = false;
		// With 200 draws, missing either end is very unlikely, so a range that excludes 4 would
		// fail here.
		for (int i = 0; i < 200; i++) {
			int r = MyCanvas.random(3, 4);
			assertTrue(r == 3 || r == 4);
			three |= r == 3;
			four |= r == 4;
		}
		assertTrue(three && four);
	}

	@Test
	public void sinAndCosAreScaledBy512() {
		assertEquals(0, MyCanvas.sin(180));
		assertEquals(-512, MyCanvas.cos(180));
		// Multiplying by a 512-scaled value and shifting right by 9 divides by 512: -512*24>>9 is
		// -24, so the negation gives 24.
		assertEquals(24, -(MyCanvas.cos(180) * 24 >> 9));
		assertEquals(512, MyCanvas.sin(90));
		// cos 25° is about 0.906, and 0.906*512 is about 464.
		assertEquals(464, MyCanvas.cos(25));
	}

	@Test
	public void spritesOverlapOnlyWhenTheyShareArea() {
		assertTrue(MyCanvas.intersectsOfSprites(0, 0, 10, 10, 9, 9, 10, 10));
		// Touching edges don't count: a box at x 0 with width 10 ends before x 10.
		assertFalse(MyCanvas.intersectsOfSprites(0, 0, 10, 10, 10, 0, 10, 10));
		assertFalse(MyCanvas.intersectsOfSprites(0, 0, 10, 10, 0, 10, 10, 10));
		assertTrue(MyCanvas.intersectsOfSprites(5, 5, 1, 1, 0, 0, 10, 10));
	}

	@Test
	public void bytesBecomeBigEndianShorts() {
		// Each pair is high byte first: 0,48 gives 48; 0xFF,0xFC gives 0xFFFC, which is -4 as a
		// short; 1,0 gives 256.
		short[] values = new MyCanvas(null).convertBytetoShort(new byte[] { 0, 48, (byte) 0xFF, (byte) 0xFC, 1, 0 });
		assertArrayEquals(new short[] { 48, -4, 256 }, values);
	}

	@Test
	public void pressedAndReleasedLastOneTickHeldStays() {
		MyCanvas canvas = new MyCanvas(null);
		// On page 8, KEY_NUM5 sets bit 256 and KEY_NUM6 sets bit 4, and none of bits 1, 16, 64 or
		// 1024 is set.
		MyCanvas.currPage = 8;
		canvas.keyPressed(Device.KEY_NUM5);
		canvas.keyPressed(Device.KEY_NUM6);
		assertTrue(MyCanvas.haveKeyPressed(256) && MyCanvas.haveKeyPressed(4) && MyCanvas.haveKeyHold(4));
		assertFalse(MyCanvas.haveKeyPressed(1 | 16 | 64 | 1024));
		canvas.keyReleased(Device.KEY_NUM5);
		assertTrue(MyCanvas.haveKeyReleased(256));
		assertFalse(MyCanvas.haveKeyHold(256));
		Graphics g = new Graphics();
		g.setCanvas(new Canvas(Bitmap.createBitmap(480, 320, Bitmap.Config.ARGB_8888)));
		// paint on page -1 still ends the tick: the pressed and released flags clear, while the
		// held flag for KEY_NUM6 stays.
		MyCanvas.currPage = -1;
		canvas.paint(g);
		assertFalse(MyCanvas.haveKeyPressed(4) || MyCanvas.haveKeyReleased(256));
		assertTrue(MyCanvas.haveKeyHold(4));
	}
}
