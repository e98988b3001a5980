/*
 * Shows an ad view full screen in a dialog and reports taps, back and dismiss to the owning
 * EvsalinView. showView and attachView put views into the single FrameLayout container. The close
 * button is added through EvsalinView after showView and again on every onStart.
 */
package com.evsalin.sdk.lib.and;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.evsalin.sdk.lib.and.richmedia.EvsalinMraidView;

/**
 * Full-screen dialog that holds the interstitial in one FrameLayout container. Tapping the
 * container, pressing back and dismissing all go back to the owning EvsalinView.
 */
class EvsalinDialog extends Dialog {
	final EvsalinView evsalinView;
	ViewGroup container = null;

	public EvsalinDialog(final EvsalinView admMofiView, Context context) {
		super(context, android.R.style.Theme_NoTitleBar_Fullscreen);
		this.evsalinView = admMofiView;
		ViewGroup.LayoutParams params = new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT);
		container = new FrameLayout(getContext());
		setContentView(container, params);
		// A tap on the container background that no child consumes asks the EvsalinView to close.
		container.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				admMofiView.vCloseView();
			}
		});
		setOnDismissListener(new DialogInterface.OnDismissListener() {
			public void onDismiss(DialogInterface dialog) {
				admMofiView.closeInterstitial();
			}
		});
	}

	public void attachView(View interstitialView) {
		// Only the listed view types are moved in, and a view already inside the container is left
		// where it is.
		if ((interstitialView instanceof n|| interstitialView instanceof EvsalinVideoView
				|| interstitialView instanceof w
				|| interstitialView instanceof EvsalinMraidView|| interstitialView instanceof s)
				&& interstitialView.getParent() != this.container) {
			ViewParent parent = interstitialView.getParent();
			// A View can have only one parent, so it is detached first; otherwise addView would
			// throw IllegalStateException.
			if (parent != null)
				((ViewGroup) parent).removeView(interstitialView);
			FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
					ViewGroup.LayoutParams.FILL_PARENT,
					ViewGroup.LayoutParams.FILL_PARENT);
			this.container.addView(interstitialView, lp);
		}
	}

	public void showView(View view) {
		this.evsalinView.removeCurrentView(this.container);
		ViewGroup.LayoutParams params = new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT);
		this.container.addView(view, params);
		// The close button is added after the content so the FrameLayout draws it on top.
		this.evsalinView.vAddCloseButton(this.container);
	}

	public void onBackPressed() {
		// super cancels the dialog when it is cancelable, which runs the dismiss listener, so back
		// leads to closeInterstitial as well as vCloseView.
		super.onBackPressed();
		this.evsalinView.vCloseView();
	}

	protected void onStart() {
		super.onStart();
		this.evsalinView.vAddCloseButton(this.container);
	}

	public void show() {
		super.show();
	}
}
