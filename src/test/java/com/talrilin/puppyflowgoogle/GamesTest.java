/*
 * Exercises sign-in, scores, the eight ranking calls and the leaderboard and achievement screens
 * against the in-memory GamesClient, reading what each call writes to the engine log. While signed
 * out, nothing is written or started.
 */
package com.talrilin.puppyflowgoogle;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.android.gms.games.GamesClient;

import org.junit.Test;

public class GamesTest extends Engine {

	@Test
	public void signInAndOut() {
		launch();
		mark();
		Natives.setGooglePlusLogin();
		assertTrue(Natives.getGooglePlusLoginState());
		assertTrue(Natives.getGplusLoginState());
		assertTrue(Natives.getClientConnectState());
		assertEquals("nativeSetGplusLoginSuccess\n", engine());
		Natives.setGooglePlusLogout();
		assertFalse(Natives.getGooglePlusLoginState());
		assertFalse(Natives.getGplusLoginState());
	}

	@Test
	public void eightRankingsReachTheirNatives() throws Exception {
		launch();
		Natives.OnCallGPlusApi();
		// Leaderboard 0 keeps 1200 and 3400, and every ranking reports the best, 3400. The 9999
		// sent to leaderboard 1 appears in none of them.
		Natives.callSendScore(0, 1200);
		Natives.callSendScore(0, 3400);
		Natives.callSendScore(1, 9999);
		mark();
		String expected = "";
		// Four suffixes times two calls give the eight rankings. Friend and weekly variants report
		// the same entry, since one player scored, seconds ago.
		for (String n : new String[] {"", "Friend", "Weekly", "WeeklyFriend"}) {
			call("callTotalRanking" + n);
			call("callMyRanking" + n);
			expected += "nativeSendTotalRanking" + n + " \"Player\\t3400\\n\" 1 12\nnativeSendMyRanking" + n + " 1 3400\n";
		}
		assertEquals(expected, engine());
	}

	@Test
	public void nothingWhileSignedOut() {
		Natives a = launch();
		mark();
		Natives.callSendScore(0, 100);
		Natives.callTotalRanking();
		Natives.callLeadBoard();
		assertEquals("", engine());
		assertNull(shadowOf(a).getNextStartedActivity());
		Natives.setGooglePlusLogin();
		Natives.callMyRanking();
		// endsWith skips the sign-in line. The 100 sent while signed out was not kept, so the
		// ranking is 0 0.
		assertTrue(engine().endsWith("nativeSendMyRanking 0 0\n"));
	}

	@Test
	public void leaderboardsAndAchievementsScreens() {
		Natives a = launch();
		Natives.setGooglePlusLogin();
		Natives.callLeadBoard();
		assertEquals(GamesClient.ACTION_LEADERBOARDS, shadowOf(a).getNextStartedActivity().getAction());
		Natives.callUnlockSchievement(3);
		Natives.callAchievement();
		Intent achievements = shadowOf(a).getNextStartedActivity();
		assertArrayEquals(new int[] {3}, achievements.getIntArrayExtra("unlocked"));
	}
}
