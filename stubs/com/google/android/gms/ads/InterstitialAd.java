/* Stand-in for AdMob (the ad service is not here): a full-screen ad; a load answers "loaded" on the main thread,
   and a loaded ad that is shown reports opened, then closed. */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private AdListener mListener;
	private boolean mLoaded;

	public InterstitialAd(Context context) {}

	public void setAdUnitId(String adUnitId) {}

	public void setAdListener(AdListener listener) {
		mListener = listener;
	}

	public void loadAd(AdRequest request) {
		mHandler.post(() -> {
			mLoaded = true;
			if (mListener != null) mListener.onAdLoaded();
		});
	}

	public void show() {
		if (!mLoaded) return;
		mLoaded = false;
		mHandler.post(() -> {
			if (mListener == null) return;
			mListener.onAdOpened();
			mListener.onAdClosed();
		});
	}
}
