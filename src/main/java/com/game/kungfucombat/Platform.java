package com.game.kungfucombat;

import android.content.Context;
import android.content.res.Resources;

/**
 * Keeps what Image, MySound and MyCanvas.readFile need to open the game's resources.
 */
public class Platform {

	static Context context;
	static Resources resources;

	public static void init(Context activity) {
		context = activity.getApplicationContext();
		resources = context.getResources();
	}

	/**
	 * The drawable for a file name: "/Figter2_hurt.png" is figter2_hurt, "/ho" is ho; 0 when there
	 * is none.
	 */
	static int drawableId(String fileName) {
		String name = fileName.substring(fileName.lastIndexOf('/') + 1).toLowerCase();
		int dot = name.lastIndexOf('.');
		if (dot > 0)
			name = name.substring(0, dot);
		return resources.getIdentifier(name, "drawable", context.getPackageName());
	}
}
