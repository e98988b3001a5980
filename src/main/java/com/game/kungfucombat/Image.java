package com.game.kungfucombat;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * A picture from res/drawable, opened by the file name the game gives it.
 */
public class Image {

	/** The pixels; Graphics draws them. */
	Bitmap bitmap;

	Image(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	/**
	 * "/Lady1_h_st_run_1.png" opens the drawable lady1_h_st_run_1, at its own size whatever the
	 * screen density. An unknown name throws Resources.NotFoundException.
	 */
	public static Image createImage(String name) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inScaled = false;
		return new Image(BitmapFactory.decodeResource(Platform.resources,
				Platform.drawableId(name), options));
	}

	public int getWidth() {
		return bitmap.getWidth();
	}

	public int getHeight() {
		return bitmap.getHeight();
	}
}
