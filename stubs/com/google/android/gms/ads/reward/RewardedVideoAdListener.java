/* Stand-in for AdMob's rewarded video (the ad service is not here): what a video reports to the app. */
package com.google.android.gms.ads.reward;

public interface RewardedVideoAdListener {
	void onRewardedVideoAdLoaded();

	void onRewardedVideoAdFailedToLoad(int errorCode);

	void onRewardedVideoAdOpened();

	/**
	 * This stub's onRewarded takes no RewardItem, unlike AdMob's.
	 */
	void onRewarded();

	void onRewardedVideoAdClosed();
}
