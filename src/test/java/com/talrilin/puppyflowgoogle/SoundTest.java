/*
 * Plays music and effects through the engine's sound calls and checks the private static players
 * of GpTouchSound by reflection.
 */
package com.talrilin.puppyflowgoogle;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.getStaticField;

import android.media.MediaPlayer;

import com.talrilin.puppyflowgoogle.gptouchplus.GpTouchSound;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;

public class SoundTest extends Engine {

	static MediaPlayer player(String name) {
		return getStaticField(GpTouchSound.class, name);
	}

	@Test
	public void musicEffectsVolumeStopAndRelease() throws Exception {
		// Gives every data source a 1000 ms duration, so that Robolectric's media players can
		// prepare and play.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		launch();
		Natives.OnSoundMakeList(new String[] {"bgm.ogg", "sfx.ogg"}, 2);
		call("OnSoundPlay", 0, true);
		assertTrue(player("mBgmPlayer").isPlaying());
		assertTrue(player("mBgmPlayer").isLooping());
		call("OnSoundLoad", 1, false);
		call("OnSoundPlaySfx", 1);
		assertEquals(1, (int) getStaticField(GpTouchSound.class, "nSfxStreamID"));
		call("OnSoundPlayNoLoop", 1);
		assertTrue(player("mPlayer2").isPlaying());
		assertFalse(player("mPlayer2").isLooping());

		// After this call with 0 and false, playing index 0 leaves no background player. A call
		// with 100 and true starts it again, and one with 4000 gives a left volume of 0.5.
		call("OnSoundPlayBGMforPath", "bgm.ogg", 0, false);
		call("OnSoundPlay", 0, true);
		assertNull(player("mBgmPlayer"));
		call("OnSoundPlayBGMforPath", "bgm.ogg", 100, true);
		assertTrue(player("mBgmPlayer").isPlaying());
		call("OnSoundPlayBGMforPath", "bgm.ogg", 4000, true);
		assertEquals(0.5f, shadowOf(player("mBgmPlayer")).getLeftVolume(), 0f);

		// Stopping drops both players, and release drops the sound pool.
		call("OnStopSound");
		assertNull(player("mBgmPlayer"));
		assertNull(player("mPlayer2"));
		call("OnSoundRelease");
		assertNull(getStaticField(GpTouchSound.class, "mSfxSoundPool"));
	}
}
