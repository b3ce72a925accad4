/* Stand-in for Google Play Games (the sign-in service is not here): one signed-in player, the scores submitted
   to each leaderboard with their time, and the unlocked achievements, kept in memory. */
package com.google.android.gms.games;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class GamesClient {
	public static final int TIME_SPAN_WEEKLY = 1;
	public static final int TIME_SPAN_ALL_TIME = 2;
	public static final int COLLECTION_PUBLIC = 0;
	public static final int COLLECTION_SOCIAL = 1;
	public static final String ACTION_LEADERBOARDS = "com.google.android.gms.games.SHOW_LEADERBOARDS";
	public static final String ACTION_ACHIEVEMENTS = "com.google.android.gms.games.SHOW_ACHIEVEMENTS";
	private static final long WEEK = 7L * 24 * 60 * 60 * 1000;

	public static class Score {
		public final int rank;
		public final String name;
		public final long score;

		Score(int rank, String name, long score) {
			this.rank = rank;
			this.name = name;
			this.score = score;
		}
	}

	private final String mPlayer = "Player";
	private boolean mConnected;
	private final Map<Integer, List<long[]>> mScores = new HashMap<>();
	private final Set<Integer> mAchievements = new LinkedHashSet<>();

	public GamesClient(Context context) {}

	public boolean connect() {
		mConnected = true;
		return true;
	}

	public boolean isConnected() {
		return mConnected;
	}

	public void signOut() {
		mConnected = false;
	}

	public void submitScore(int leaderboard, long score) {
		mScores.computeIfAbsent(leaderboard, k -> new ArrayList<>()).add(new long[] {score, System.currentTimeMillis()});
	}

	public void unlockAchievement(int achievement) {
		mAchievements.add(achievement);
	}

	public Intent getAllLeaderboardsIntent() {
		return new Intent(ACTION_LEADERBOARDS);
	}

	public Intent getAchievementsIntent() {
		return new Intent(ACTION_ACHIEVEMENTS).putExtra("unlocked", mAchievements.stream().mapToInt(i -> i).toArray());
	}

	/** Best scores first, one a player, within the time span. With one player, everyone and the friends
	    (the player and the player's friends, none here) hold the same entry. */
	public List<Score> loadTopScores(int leaderboard, int span, int collection) {
		long since = span == TIME_SPAN_WEEKLY ? System.currentTimeMillis() - WEEK : Long.MIN_VALUE;
		List<Score> top = new ArrayList<>();
		long[] best = null;
		for (long[] s : mScores.getOrDefault(leaderboard, new ArrayList<>())) {
			if (s[1] >= since && (best == null || s[0] > best[0])) best = s;
		}
		if (best != null) top.add(new Score(1, mPlayer, best[0]));
		return top;
	}

	public Score loadPlayerScore(int leaderboard, int span, int collection) {
		for (Score s : loadTopScores(leaderboard, span, collection)) {
			if (s.name.equals(mPlayer)) return s;
		}
		return null;
	}
}
