/*
 * Drives the game's ad calls the way the engine makes them and checks the banner views, the pixel
 * sizes and the interstitial and rewarded-video state numbers. Callbacks that the ad classes post
 * to the main looper run only when idle() drains it, so a state read just before idle() differs
 * from one read just after.
 */
package com.talrilin.puppyflowgoogle;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

public class AdsTest extends Engine {

	@Test
	public void bannerContainerAndHalfBanner() {
		launch();
		Natives.OnSetAbMob(false);
		assertEquals(View.GONE, Natives.adLayout.getVisibility());
		Natives.OnSetAbMob(true);
		assertEquals(View.VISIBLE, Natives.adLayout.getVisibility());
		assertEquals(View.GONE, Natives.adview.getVisibility());
		Natives.OnSetAbMobHalf(true);
		assertEquals(View.VISIBLE, Natives.adview.getVisibility());
		Natives.OnSetAbMobHalf(false);
		assertEquals(View.GONE, Natives.adview.getVisibility());
	}

	@Test
	public void interstitialsShowWithTheSlideAndReload() throws Exception {
		Natives a = launch();
		// Both interstitials go through the same cycle, and call() reaches them by reflection
		// whatever their access. The state goes 1, then 5 right after the show, 3 once the posted
		// callbacks have run, and 1 again after the reload is drained.
		for (String n : new String[] {"", "2"}) {
			assertEquals(1, call("OnGetFullAdState" + n));
			call("OnSetFullAdView" + n, true);
			assertEquals(5, call("OnGetFullAdState" + n));
			assertEquals(R.anim.slide_in_right, shadowOf(a).getPendingTransitionEnterAnimationResourceId());
			assertEquals(R.anim.slide_out_left, shadowOf(a).getPendingTransitionExitAnimationResourceId());
			idle();
			assertEquals(3, call("OnGetFullAdState" + n));
			call("OnSetFullAdMob" + n, true);
			idle();
			assertEquals(1, call("OnGetFullAdState" + n));
		}
	}

	@Test
	public void adSizesFollowTheDensity() {
		// At xhdpi the density is 2, so 320 by 50 dp gives 640 by 100 pixels, and a 250 dp height
		// gives 500.
		RuntimeEnvironment.setQualifiers("xhdpi");
		launch();
		assertEquals(640, Natives.OnADWidth());
		assertEquals(100, Natives.OnADHeight());
		assertEquals(500, Natives.OnADHalfHeight());
	}

	@Test
	public void rewardVideoLoadShowReward() {
		launch();
		Natives.CallLoadRewardAD();
		assertEquals(0, Natives.OnGetUnityAdState());
		idle();
		assertEquals(1, Natives.OnGetUnityAdState());
		Natives.OnSetUnityAdView(true);
		assertEquals(5, Natives.OnGetUnityAdState());
		assertEquals(0, Natives.OnGetUnityAdCloseState());
		idle();
		assertEquals(3, Natives.OnGetUnityAdState());
		assertEquals(1, Natives.OnGetUnityAdCloseState());
	}

	@Test
	public void noRewardVideoStateOnNexus9() {
		ShadowBuild.setModel("Nexus 9");
		launch();
		Natives.CallLoadRewardAD();
		idle();
		int state = Natives.OnGetUnityAdState();
		// The static flag is cleared before the assertion, so later tests see it false even if the
		// check fails.
		Natives.mUnityadNone = false;
		assertEquals(0, state);
	}
}
