/*
 * Checks that the R classes and the game's image loading agree with the packaged resources.
 */
package com.game.kungfucombat;

import static org.junit.Assert.*;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import android.content.res.Resources;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class ResourcesTest {

	@Test
	public void everyFieldOfRNamesItsOwnResource() throws Exception {
		Resources resources = RuntimeEnvironment.getApplication().getResources();
		int count = 0;
		// Each nested class of R is one resource type, and every int field's id must map back to
		// its own entry name and type name. The total of 151 fails if a resource is added or
		// removed.
		for (Class<?> type : R.class.getClasses()) {
			for (Field field : type.getFields()) {
				int id = field.getInt(null);
				assertEquals(field.getName(), resources.getResourceEntryName(id));
				assertEquals(type.getSimpleName(), resources.getResourceTypeName(id));
				count++;
			}
		}
		assertEquals(151, count);
	}

	@Test
	public void fightersLoadByTheNamesHeroAndBossGive() {
		// The application is handed to Platform before any image loads.
		Platform.init(RuntimeEnvironment.getApplication());
		MyCanvas canvas = new MyCanvas(null);
		// Fighter index p fills image slots p*11 to p*11+10 for hero and boss alike; for example,
		// p=2 checks slots 22 to 32.
		for (int p = 0; p < 5; p++) {
			MyCanvas.pointer = MyCanvas.pointer1 = p;
			new Hero(0, 0, 40, 100, 1, 0, false, canvas).initResources();
			for (int i = 0; i < 11; i++)
				assertNotNull("hero image " + (p * 11 + i), Hero.image[p * 11 + i]);
			Boss boss = new Boss(0, 0, 40, 100, -1, 1, p, canvas);
			for (int i = 0; i < 11; i++)
				assertNotNull("boss image " + (p * 11 + i), boss.image[p * 11 + i]);
			// clipArrE holds 54 groups of 8 values whatever p is, with 48 and 100 at indexes 2 and
			// 3.
			assertEquals(54 * 8, canvas.clipArrE.length);
			assertEquals(48, canvas.clipArrE[2]);
			assertEquals(100, canvas.clipArrE[3]);
		}
		// A leading-slash path loads a single image; this one is 48 pixels wide.
		assertEquals(48, Image.createImage("/Lady1_h_st_run_1.png").getWidth());
	}
}
