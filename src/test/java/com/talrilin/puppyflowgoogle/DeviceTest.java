/*
 * Checks the nation code that the locale yields, the requested orientation, the browser intent for
 * a link and the bytes of the nickname.
 */
package com.talrilin.puppyflowgoogle;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class DeviceTest extends Engine {

	@Test
	public void nationOrientationUrlAndNickname() throws Exception {
		launch();
		assertEquals(1, Natives.OnGetNation());
		// The qualifiers reach only activities built afterwards, so the game is launched again to
		// read 0 under ko-rKR.
		RuntimeEnvironment.setQualifiers("ko-rKR");
		Natives a = launch();
		assertEquals(0, Natives.OnGetNation());
		Natives.setOrientation(Natives.ORIENTATION_LANDSCAPE);
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, a.getRequestedOrientation());
		Natives.jumpToURL("http://127.0.0.1/help");
		Intent browser = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		assertEquals("http://127.0.0.1/help", browser.getDataString());
		Natives.getTextEdit("멍멍이");
		// getNickName answers with the edited text as KSC5601 bytes, not as a String.
		assertArrayEquals("멍멍이".getBytes("KSC5601"), (byte[]) call("getNickName"));
	}
}
