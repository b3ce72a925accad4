package com.talrilin.puppyflowgoogle.gptouchplus;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.talrilin.puppyflowgoogle.Natives;

public class GpTouchActivity extends Activity {

	public static GpTouchActivity myActivity;
	public static int screenWidth;
	public static int screenHeight;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		myActivity = this;
	}

	public void setPackgeName(String packageName) {
		try {
			Natives.nativeSetPaths(getPackageManager().getApplicationInfo(packageName, 0).sourceDir);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}

	public void loadRewardVidowAd() {}

	public void SetUnityAdView(boolean use) {}

	public void onPauseADMobReward() {}

	public void onResumeADMobReward() {}

	public void onDestoryADMobReward() {}

	public void requestPurchase(int id, String purchaseKey, byte[] key) {}

	public void bpDestory() {}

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
