/*
 * Connects the game to the ad SDK: it keeps at most one banner and one interstitial EvsalinView
 * and receives callbacks for both. loadInterstitialAd builds or reuses the interstitial view and
 * starts a fetch. onAdmAdReady then sets isInterstitialAdReady and shows the ad, and
 * onAdmCompleted clears the flag. hideBanner toggles the banner's visibility and fetching,
 * destroyBanner tears it down, and prepLayout positions the ad container inside a full-size
 * RelativeLayout.
 */
package com.game.kungfucombat;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.evsalin.sdk.lib.and.EvsalinView;
import com.evsalin.sdk.lib.and.EvsalinViewCallback;

/**
 * Game-side bridge to the ad SDK. It holds one banner and one interstitial EvsalinView and receives
 * their callbacks.
 */
public class EvsaLin implements EvsalinViewCallback {
    Context mContext;
	public String interstitial_id_start = "EVSALIN_INTERSTITIAL_START_ID";
	public String interstitial_id_end = "EVSALIN_INTERSTITIAL_END_ID";
	public String interstitial_id_win= "EVSALIN_INTERSTITIAL_WIN_ID";
	public String interstitial_id_loose= "EVSALIN_INTERSTITIAL_LOOSE_ID";
	public String banner_id_game_play= "EVSALIN_BANNER_GAME_PLAY_ID";
	public String banner_id_game_splash= "EVSALIN_BANNER_GAME_SPLASH_ID";
	EvsalinView mEvsalinBanner = null;
	EvsalinView mEvsalinInterstitial = null;
	/** The id mEvsalinInterstitial was made for. */
	String mInterstitialId;
	private RelativeLayout mRootLayout;
	private FrameLayout mAdLayout;
	/**
	 * Set by a ready callback from any view and cleared when an ad completes.
	 */
	boolean isInterstitialAdReady = false;

	public EvsaLin(Context context){
		mContext = context;
	}

    public void loadBanner(final View view, int ramsDefBannerType, String banner_id) {
    }

    
    public void unload(View view) {
            hideBanner(true);
    }
    
    /**
     * forceHide true hides the banner and stops fetching; false shows it and restarts fetching.
     * With no banner, nothing happens.
     */
    public void hideBanner(boolean forceHide){
        if (mEvsalinBanner != null) {
            if(forceHide){
                mEvsalinBanner.setVisibility(View.GONE);
                mEvsalinBanner.setFetchingAdsEnabled(false);
            }else{
                mEvsalinBanner.setVisibility(View.VISIBLE);
                mEvsalinBanner.startfetch();
            }
        }
    }

    public void destroyBanner() {
        // Acts only when both the banner and the ad container exist. Clearing the field afterwards
        // makes hideBanner a no-op.
        if(mEvsalinBanner != null && mAdLayout != null){
            mAdLayout.removeAllViews();
            mAdLayout.setVisibility(View.GONE);
            mEvsalinBanner.destroy();
            mEvsalinBanner = null;
        }
    }

    /**
     * create empty layout & insert into root view
     */
    private void prepLayout(int ramsDefBannerType) {
        // mAdLayout is created once and reused, while its RelativeLayout rules are rebuilt on
        // every call.
        if (mAdLayout == null) {
            mAdLayout = new FrameLayout(mContext);
        }

        if(mRootLayout == null){
            mRootLayout = new RelativeLayout(mContext);
        }
        RelativeLayout.LayoutParams adLP = new RelativeLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);

        // 0..6: top left, top center, top right, middle, bottom left, bottom center, bottom right
        switch (ramsDefBannerType) {
            case 0:
                // The one-argument addRule used in cases 1 and 6 sets TRUE as well.
                adLP.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
                adLP.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
                break;
            case 1:
                adLP.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                adLP.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
                break;
            case 2:
                adLP.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
                adLP.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);

                break;
            case 3:
                adLP.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
                adLP.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
                break;
            case 4:
                adLP.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
                adLP.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
                break;
            case 5:
                adLP.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
                adLP.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
                break;
            case 6:
                adLP.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                adLP.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                break;
            // Any other value adds no rule, which leaves the ad at the root's top-left, the same
            // spot as case 0.
            default:
                break;
        }

        mAdLayout.setLayoutParams(adLP);
        mRootLayout = new RelativeLayout(mContext);
        RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.FILL_PARENT,
                RelativeLayout.LayoutParams.FILL_PARENT);
        // The root fills its parent, so the alignment rules above are relative to that whole area.
        mRootLayout.setLayoutParams(rlp);
        mRootLayout.removeAllViews();
        mRootLayout.addView(mAdLayout,adLP);
    }

	@Override
	public void onAdmAdLoaded(EvsalinView view, boolean succeed) {
	}

	public void onAdmAdLoaded(boolean needDownload, EvsalinView view) {
	}
	
    
    @Override
    public void onAdmAdReady(EvsalinView view) {

		// Any view's ready callback sets the flag, but only the current interstitial view is
		// shown; a view left from an earlier id is not.
		isInterstitialAdReady = true;
        if(view == mEvsalinInterstitial)
        mEvsalinInterstitial.showInterstitial();
    }

	@Override
	public void onAdmAdClicked(EvsalinView view) {
	}

	@Override
	public void onAdmCompleted(EvsalinView view) {

		isInterstitialAdReady = false;

	}

	@Override
	public void onAdmErrorNoNetwork(EvsalinView view) {
	}

	@Override
	public void onAdmException(EvsalinView view, Exception e) {
	}

	@Override
	public void onAdmIllegalHttpStatusCode(EvsalinView view, int status, String message) {
	}

	@Override
	public void onAdmNoAd(EvsalinView view) {
	}

    public void loadInterstitialAd(View view, String interstitial_id) {
		// The view is reused while the id stays the same; another id gets a view of its own.
		// mContext must be an Activity, or the cast throws ClassCastException.
		if (mEvsalinInterstitial == null || !interstitial_id.equals(mInterstitialId)) {
			mInterstitialId = interstitial_id;
			mEvsalinInterstitial = new EvsalinView((Activity) mContext, interstitial_id, 2, this);
		}
		// A fetch starts on every call, including when the view is reused; the ad is shown later,
		// in onAdmAdReady.
		mEvsalinInterstitial.startfetch();
    }
}
