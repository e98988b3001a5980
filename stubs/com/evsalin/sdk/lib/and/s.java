/* Stand-in for the ad SDK, which can't be had here: the plain placeholder interstitial. */
package com.evsalin.sdk.lib.and;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class s extends TextView {
	public s(Context context) {
		super(context);
		setText("Advertisement\n(tap to close)");
		setGravity(Gravity.CENTER);
		setTextColor(Color.WHITE);
		setBackgroundColor(Color.DKGRAY);
	}
}
