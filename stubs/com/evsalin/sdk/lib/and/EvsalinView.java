/*
 * Stand-in for the ad SDK, which can't be had here. There is no network: a fetch reports a plain
 * placeholder interstitial ready; showing it opens EvsalinDialog with that view, and a tap or
 * back closes it and reports onAdmCompleted.
 */
package com.evsalin.sdk.lib.and;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class EvsalinView extends FrameLayout {
	final Activity activity;
	final EvsalinViewCallback callback;
	EvsalinDialog dialog;
	TextView closeButton;

	public EvsalinView(Activity activity, String id, int type, EvsalinViewCallback callback) {
		super(activity);
		this.activity = activity;
		this.callback = callback;
	}

	public void startfetch() {
		callback.onAdmAdReady(this);
	}

	/** Nothing fetches in the background here, so there is nothing to stop or start. */
	public void setFetchingAdsEnabled(boolean enabled) {
	}

	public void showInterstitial() {
		if (dialog != null)
			return;
		dialog = new EvsalinDialog(this, activity);
		dialog.attachView(new s(activity));
		dialog.show();
	}

	/** A tap or back: the dialog goes, and its dismissal reports the ad completed. */
	void vCloseView() {
		if (dialog != null)
			dialog.dismiss();
	}

	void closeInterstitial() {
		if (dialog == null)
			return;
		dialog = null;
		callback.onAdmCompleted(this);
	}

	void removeCurrentView(ViewGroup container) {
		container.removeAllViews();
	}

	void vAddCloseButton(ViewGroup container) {
		if (closeButton == null) {
			closeButton = new TextView(activity);
			closeButton.setText("X");
			closeButton.setTextSize(24);
			closeButton.setPadding(24, 12, 24, 12);
			closeButton.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					vCloseView();
				}
			});
		}
		if (closeButton.getParent() != container) {
			if (closeButton.getParent() != null)
				((ViewGroup) closeButton.getParent()).removeView(closeButton);
			container.addView(closeButton, new FrameLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, android.view.Gravity.END));
		}
	}

	public void destroy() {
		vCloseView();
	}
}
