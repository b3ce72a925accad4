package com.talrilin.puppyflowgoogle.gptouchplus;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.android.billingclient.api.BillingClient;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.talrilin.puppyflowgoogle.Natives;
import com.talrilin.puppyflowgoogle.network.GpTouchConstants;
import com.talrilin.puppyflowgoogle.network.GpTouchNetwork;

public class GpTouchActivity extends Activity implements RewardedVideoAdListener, BillingClient.PurchasesUpdatedListener {

	public static GpTouchActivity myActivity;
	public static int screenWidth;
	public static int screenHeight;

	private RewardedVideoAd mRewardedVideoAd;
	private BillingClient bp;
	private int mPurchaseId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		myActivity = this;
		mRewardedVideoAd = new RewardedVideoAd(this);
		mRewardedVideoAd.setRewardedVideoAdListener(this);
		bp = new BillingClient(this, this);
	}

	public void setPackgeName(String packageName) {
		try {
			Natives.nativeSetPaths(getPackageManager().getApplicationInfo(packageName, 0).sourceDir);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}

	public void loadRewardVidowAd() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				GpTouchGameInit.SetUnityAdState(0);
				mRewardedVideoAd.loadAd("ca-app-pub-0000000000000000/0000000003", new AdRequest.Builder().build());
			}
		});
	}

	public void SetUnityAdView(final boolean use) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (use && mRewardedVideoAd.isLoaded()) {
					GpTouchGameInit.SetUnityAdCloseState(0);
					GpTouchGameInit.SetUnityAdState(5);
					mRewardedVideoAd.show();
				}
			}
		});
	}

	@Override
	public void onRewardedVideoAdLoaded() {
		GpTouchGameInit.SetUnityAdState(1);
	}

	@Override
	public void onRewardedVideoAdFailedToLoad(int errorCode) {
		GpTouchGameInit.SetUnityAdState(2);
	}

	@Override
	public void onRewardedVideoAdOpened() {}

	@Override
	public void onRewarded() {
		GpTouchGameInit.SetUnityAdCloseState(1);
	}

	@Override
	public void onRewardedVideoAdClosed() {
		GpTouchGameInit.SetUnityAdState(3);
	}

	public void onPauseADMobReward() {
		mRewardedVideoAd.pause(this);
	}

	public void onResumeADMobReward() {
		mRewardedVideoAd.resume(this);
	}

	public void onDestoryADMobReward() {
		mRewardedVideoAd.destroy(this);
	}

	public void requestPurchase(int id, String purchaseKey, byte[] key) {
		GpTouchNetwork.GpTouchRequestPurchase(id, purchaseKey, key);
		mPurchaseId = id;
		bp.launchBillingFlow(this, purchaseKey);
	}

	@Override
	public void onPurchasesUpdated(int responseCode, String productId) {
		int state = GpTouchConstants.GPTOUCH_IAP_ACK_ERROR;
		if (responseCode == BillingClient.OK) state = GpTouchConstants.GPTOUCH_IAP_ACK_OK;
		else if (responseCode == BillingClient.USER_CANCELED) state = GpTouchConstants.GPTOUCH_IAP_ACK_CANCLE;
		GpTouchRenderer.mRenderer.handlePurchaseState(state, mPurchaseId);
	}

	public void bpDestory() {
		bp.endConnection();
	}

	public static void callGPlusApi() {}

	public void beginUserInitiatedSignIn() {}

	public boolean isSignedIn() { return false; }

	public boolean isClientConnected() { return false; }

	public void googleSignOut() {}

	public void getLeadBoard() {}

	public void getAchievement() {}

	public void setGameScore(int leaderboard, int score) {}

	public void setUnlockAchievement(int achievement) {}

	public void getTotalRanking() {}

	public void getMyRanking() {}

	public void getTotalRankingFriend() {}

	public void getMyRankingFriend() {}

	public void getTotalRankingWeekly() {}

	public void getMyRankingWeekly() {}

	public void getTotalRankingWeeklyFriend() {}

	public void getMyRankingWeeklyFriend() {}

	public void ShowNotice() {}

	public void HideNotice() {}

	public void showDialogExitForUPlus(String title, String message) {}

	public void destroyApp() {}

	public boolean checkInstallApp(String packageName) { return false; }

	public boolean AppInstallCheck(int num) { return false; }
}
