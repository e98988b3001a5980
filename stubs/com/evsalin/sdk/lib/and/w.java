/* Stand-in for the ad SDK, which can't be had here: an ad view type that EvsalinDialog accepts. */
package com.evsalin.sdk.lib.and;

import android.content.Context;
import android.view.View;

public class w extends View {
	public w(Context context) {
		super(context);
	}
}
