/* Stand-in for the ad SDK, which can't be had here: an ad view type that EvsalinDialog accepts. */
package com.evsalin.sdk.lib.and.richmedia;

import android.content.Context;
import android.view.View;

public class EvsalinMraidView extends View {
	public EvsalinMraidView(Context context) {
		super(context);
	}
}
