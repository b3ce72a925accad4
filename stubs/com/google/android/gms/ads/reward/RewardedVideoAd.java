/* Stand-in for AdMob's rewarded video (the ad service is not here): a load answers "loaded" on the main thread,
   and a loaded video that is shown reports opened, reward earned, then closed. */
package com.google.android.gms.ads.reward;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

public class RewardedVideoAd {
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private RewardedVideoAdListener mListener;
	private boolean mLoaded;

	public RewardedVideoAd(Context context) {}

	public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
		mListener = listener;
	}

	public void loadAd(String adUnitId, AdRequest request) {
		mHandler.post(() -> {
			mLoaded = true;
			if (mListener != null) mListener.onRewardedVideoAdLoaded();
		});
	}

	public boolean isLoaded() {
		return mLoaded;
	}

	public void show() {
		if (!mLoaded) return;
		mLoaded = false;
		mHandler.post(() -> {
			if (mListener == null) return;
			mListener.onRewardedVideoAdOpened();
			mListener.onRewarded();
			mListener.onRewardedVideoAdClosed();
		});
	}

	public void pause(Context context) {}

	public void resume(Context context) {}

	public void destroy(Context context) {
		mListener = null;
		mLoaded = false;
	}
}
