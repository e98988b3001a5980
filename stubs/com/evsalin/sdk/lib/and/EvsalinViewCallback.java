/* Stand-in for the ad SDK, which can't be had here: the callbacks EvsaLin receives. */
package com.evsalin.sdk.lib.and;

public interface EvsalinViewCallback {
	void onAdmAdLoaded(EvsalinView view, boolean succeed);

	void onAdmAdReady(EvsalinView view);

	void onAdmAdClicked(EvsalinView view);

	void onAdmCompleted(EvsalinView view);

	void onAdmErrorNoNetwork(EvsalinView view);

	void onAdmException(EvsalinView view, Exception e);

	void onAdmIllegalHttpStatusCode(EvsalinView view, int status, String message);

	void onAdmNoAd(EvsalinView view);
}
