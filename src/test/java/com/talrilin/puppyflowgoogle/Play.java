package com.talrilin.puppyflowgoogle;

import com.talrilin.puppyflowgoogle.gptouchplus.GpTouchRenderer;

import org.junit.Test;

/** Starts the game in Robolectric, its host, as the README says: a surface size and a few frames for the renderer. */
public class Play extends Engine {
	@Test
	public void play() {
		game(1).setup();
		GpTouchRenderer.mRenderer.onSurfaceChanged(null, 800, 480);
		// The size comes before the frames; in NativesTest the first onSurfaceChanged is what
		// sends nativeInit.
		for (int i = 0; i < 3; i++) GpTouchRenderer.mRenderer.onDrawFrame(null);
	}
}
