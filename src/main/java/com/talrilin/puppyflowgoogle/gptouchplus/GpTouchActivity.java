/*
 * Bridges the game's native engine to Android services: rewarded video ads, in-app purchases, Play
 * Games sign-in, leaderboards and achievements, a notice web view and an exit dialog. The native
 * side calls these public methods, some through the static myActivity set in onCreate. Results
 * flow back through GpTouchGameInit state setters, Natives callbacks or GpTouchRenderer. Ad and
 * billing results arrive as listener callbacks on this activity, so onCreate must run before any
 * other method. Every ranking query goes through sendRanking, which picks one of eight native
 * receivers from the span, the collection and whether only the player's own entry is wanted.
 */
package com.talrilin.puppyflowgoogle.gptouchplus;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.List;

import com.android.billingclient.api.BillingClient;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.android.gms.games.GamesClient;
import com.talrilin.puppyflowgoogle.Natives;
import com.talrilin.puppyflowgoogle.R;
import com.talrilin.puppyflowgoogle.network.GpTouchConstants;
import com.talrilin.puppyflowgoogle.network.GpTouchNetwork;

public class GpTouchActivity extends Activity implements RewardedVideoAdListener, BillingClient.PurchasesUpdatedListener {

	/**
	 * Set in onCreate; static entry points such as callGPlusApi reach the instance only through
	 * it.
	 */
	public static GpTouchActivity myActivity;
	public static int screenWidth;
	public static int screenHeight;

	private static final int RC_UNUSED = 5001;
	/**
	 * Leaderboard index used for every ranking query in sendRanking, while setGameScore submits to
	 * whatever index it is given.
	 */
	private static final int RANKING_LEADERBOARD = 0;

	private RewardedVideoAd mRewardedVideoAd;
	private GamesClient mGamesClient;
	private BillingClient bp;
	/**
	 * Remembers the purchase in flight, because onPurchasesUpdated gets only a product id and must
	 * still report the caller's id to the renderer.
	 */
	private int mPurchaseId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		myActivity = this;
		mRewardedVideoAd = new RewardedVideoAd(this);
		// The listener is registered before anything can call loadAd, so no load result is
		// dropped.
		mRewardedVideoAd.setRewardedVideoAdListener(this);
		bp = new BillingClient(this, this);
		mGamesClient = new GamesClient(this);
	}

	public void setPackgeName(String packageName) {
		try {
			// sourceDir is the APK path of the named package; if the package is unknown, the
			// exception is only printed and the native side gets no path.
			Natives.nativeSetPaths(getPackageManager().getApplicationInfo(packageName, 0).sourceDir);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}

	public void loadRewardVidowAd() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// The ad state goes to 0 on request; the callbacks below then set 1 when loaded, 2
				// on load failure and 3 on close.
				GpTouchGameInit.SetUnityAdState(0);
				mRewardedVideoAd.loadAd("ca-app-pub-0000000000000000/0000000003", new AdRequest.Builder().build());
			}
		});
	}

	public void SetUnityAdView(final boolean use) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Does nothing if use is false or no ad is loaded yet; the close state is reset to
				// 0 so that only an onRewarded for this showing sets it to 1.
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
		// Stored before launchBillingFlow because the listener may answer inside that call, as the
		// BillingClient shown here does, and onPurchasesUpdated reads this field.
		mPurchaseId = id;
		bp.launchBillingFlow(this, purchaseKey);
	}

	@Override
	public void onPurchasesUpdated(int responseCode, String productId) {
		// Any code other than OK or USER_CANCELED counts as an error; for example, responseCode 1
		// maps to the cancel acknowledgement.
		int state = GpTouchConstants.GPTOUCH_IAP_ACK_ERROR;
		if (responseCode == BillingClient.OK) state = GpTouchConstants.GPTOUCH_IAP_ACK_OK;
		else if (responseCode == BillingClient.USER_CANCELED) state = GpTouchConstants.GPTOUCH_IAP_ACK_CANCLE;
		GpTouchRenderer.mRenderer.handlePurchaseState(state, mPurchaseId);
	}

	public void bpDestory() {
		bp.endConnection();
	}

	public static void callGPlusApi() {
		// Relies on onCreate having set myActivity; an already connected client skips sign-in.
		if (!myActivity.isSignedIn()) myActivity.beginUserInitiatedSignIn();
	}

	public void beginUserInitiatedSignIn() {
		// The login flag and the native success callback follow the result of connect.
		if (mGamesClient.connect()) {
			GpTouchGameInit.SetGplusLogin(true);
			Natives.nativeSetGplusLoginSuccess();
		} else {
			GpTouchGameInit.SetGplusLogin(false);
		}
	}

	public boolean isSignedIn() {
		return mGamesClient.isConnected();
	}

	public boolean isClientConnected() {
		return mGamesClient.isConnected();
	}

	public void googleSignOut() {
		mGamesClient.signOut();
		GpTouchGameInit.SetGplusLogin(false);
	}

	public void getLeadBoard() {
		// RC_UNUSED is only a request code; no result handling here reads it.
		if (isSignedIn()) startActivityForResult(mGamesClient.getAllLeaderboardsIntent(), RC_UNUSED);
	}

	public void getAchievement() {
		if (isSignedIn()) startActivityForResult(mGamesClient.getAchievementsIntent(), RC_UNUSED);
	}

	public void setGameScore(int leaderboard, int score) {
		if (isSignedIn()) mGamesClient.submitScore(leaderboard, score);
	}

	public void setUnlockAchievement(int achievement) {
		if (isSignedIn()) mGamesClient.unlockAchievement(achievement);
	}

	public void getTotalRanking() {
		sendRanking(GamesClient.TIME_SPAN_ALL_TIME, GamesClient.COLLECTION_PUBLIC, false);
	}

	public void getMyRanking() {
		sendRanking(GamesClient.TIME_SPAN_ALL_TIME, GamesClient.COLLECTION_PUBLIC, true);
	}

	public void getTotalRankingFriend() {
		sendRanking(GamesClient.TIME_SPAN_ALL_TIME, GamesClient.COLLECTION_SOCIAL, false);
	}

	public void getMyRankingFriend() {
		sendRanking(GamesClient.TIME_SPAN_ALL_TIME, GamesClient.COLLECTION_SOCIAL, true);
	}

	public void getTotalRankingWeekly() {
		sendRanking(GamesClient.TIME_SPAN_WEEKLY, GamesClient.COLLECTION_PUBLIC, false);
	}

	public void getMyRankingWeekly() {
		sendRanking(GamesClient.TIME_SPAN_WEEKLY, GamesClient.COLLECTION_PUBLIC, true);
	}

	public void getTotalRankingWeeklyFriend() {
		sendRanking(GamesClient.TIME_SPAN_WEEKLY, GamesClient.COLLECTION_SOCIAL, false);
	}

	public void getMyRankingWeeklyFriend() {
		sendRanking(GamesClient.TIME_SPAN_WEEKLY, GamesClient.COLLECTION_SOCIAL, true);
	}

	// The top scores as KSC5601 lines "name\tscore", or the player's rank and score, to the engine's native for that span and collection.
	private void sendRanking(int span, int collection, boolean my) {
		if (!isSignedIn()) return;
		boolean weekly = span == GamesClient.TIME_SPAN_WEEKLY;
		boolean friend = collection == GamesClient.COLLECTION_SOCIAL;
		if (my) {
			GamesClient.Score s = mGamesClient.loadPlayerScore(RANKING_LEADERBOARD, span, collection);
			// With no entry for the player, rank and score are both 0; the long score is narrowed
			// to int.
			int rank = s == null ? 0 : s.rank;
			int score = s == null ? 0 : (int) s.score;
			if (weekly && friend) Natives.nativeSendMyRankingWeeklyFriend(rank, score);
			else if (weekly) Natives.nativeSendMyRankingWeekly(rank, score);
			else if (friend) Natives.nativeSendMyRankingFriend(rank, score);
			else Natives.nativeSendMyRanking(rank, score);
			return;
		}
		List<GamesClient.Score> top = mGamesClient.loadTopScores(RANKING_LEADERBOARD, span, collection);
		StringBuilder text = new StringBuilder();
		// Builds one line per entry; for example, a single score of 1200 by a player named P gives
		// "P\t1200\n" and a count of 1.
		for (GamesClient.Score s : top) text.append(s.name).append('\t').append(s.score).append('\n');
		byte[] bytes;
		try {
			// If the charset is unavailable, the method returns without notifying native code.
			bytes = text.toString().getBytes("KSC5601");
		} catch (UnsupportedEncodingException e) {
			return;
		}
		// Both the entry count and the encoded byte length are passed, since multibyte names make
		// the byte length differ from the character count.
		if (weekly && friend) Natives.nativeSendTotalRankingWeeklyFriend(bytes, top.size(), bytes.length);
		else if (weekly) Natives.nativeSendTotalRankingWeekly(bytes, top.size(), bytes.length);
		else if (friend) Natives.nativeSendTotalRankingFriend(bytes, top.size(), bytes.length);
		else Natives.nativeSendTotalRanking(bytes, top.size(), bytes.length);
	}

	public void ShowNotice() {
		// Points the shared web view at notice.html in the app's private files directory through a
		// file URI.
		Natives.webview.loadUrl(Uri.fromFile(new File(getFilesDir(), "notice.html")).toString());
		Natives.webview.setVisibility(View.VISIBLE);
	}

	public void HideNotice() {
		Natives.webview.setVisibility(View.GONE);
	}

	public void showDialogExitForUPlus(final String title, final String message) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// The shared flag stops a second dialog from stacking while one is open; the
				// dialog can't be cancelled, so only OK clears the flag and finishes the activity.
				if (GpTouchGameInit.IsShowAlert()) return;
				GpTouchGameInit.SetShowAlert(true);
				new AlertDialog.Builder(GpTouchActivity.this)
						.setTitle(title)
						.setMessage(message)
						.setCancelable(false)
						.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								GpTouchGameInit.SetShowAlert(false);
								destroyApp();
							}
						})
						.show();
			}
		});
	}

	public void destroyApp() {
		finish();
	}

	public boolean checkInstallApp(String packageName) {
		try {
			// getPackageInfo throws NameNotFoundException for a package that isn't installed,
			// which becomes false.
			getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	public boolean AppInstallCheck(int num) {
		// num indexes the install_app string array; an index outside the array throws.
		return checkInstallApp(getResources().getStringArray(R.array.install_app)[num]);
	}
}
