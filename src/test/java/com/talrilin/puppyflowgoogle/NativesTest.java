/*
 * Checks what starting the activity sets up, and how the renderer, the GL view's touch handler and
 * the lifecycle callbacks turn into engine log lines. Events are fed straight to the views, with
 * no real screen.
 */
package com.talrilin.puppyflowgoogle;

import static org.junit.Assert.*;

import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.talrilin.puppyflowgoogle.gptouchplus.GpTouchActivity;
import com.talrilin.puppyflowgoogle.gptouchplus.GpTouchGLSurfaceView;
import com.talrilin.puppyflowgoogle.gptouchplus.GpTouchGameInit;
import com.talrilin.puppyflowgoogle.gptouchplus.GpTouchRenderer;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

public class NativesTest extends Engine {

	static GpTouchGLSurfaceView glView(Natives a) {
		FrameLayout frame = a.findViewById(R.id.FrameLayout);
		for (int i = 0; i < frame.getChildCount(); i++) {
			View v = frame.getChildAt(i);
			if (v instanceof GpTouchGLSurfaceView) return (GpTouchGLSurfaceView) v;
		}
		return null;
	}

	@Test
	public void start() {
		Natives a = launch();
		assertSame(a, GpTouchActivity.myActivity);
		assertNotNull(glView(a));
		assertEquals(1, GpTouchGameInit.GetFullAdState());
		assertEquals(1, GpTouchGameInit.GetFullAdState2());
		assertEquals(1, GpTouchGameInit.GetAdBannerState());
		assertNotNull(Natives.network);
		String engine = engine();
		assertTrue(engine, engine.contains("nativeSetPaths /"));
		assertTrue(engine, engine.contains("initializeJNIGlobalRef\n"));
	}

	@Test
	public void render() {
		launch();
		mark();
		GpTouchRenderer.mRenderer.onSurfaceChanged(null, 800, 480);
		// Only the first size reaches nativeInit and the screen fields. The swapped 480 by 800
		// call adds no line and leaves 800 by 480.
		GpTouchRenderer.mRenderer.onSurfaceChanged(null, 480, 800);
		GpTouchRenderer.mRenderer.onDrawFrame(null);
		assertEquals("nativeInit 800 480\nnativeRender\n", engine());
		assertEquals(800, Natives.screenWidth);
		assertEquals(480, Natives.screenHeight);
	}

	/**
	 * Pointer i gets id i and the coordinates xy[2i] and xy[2i+1]. An odd trailing value is
	 * dropped, since n is half the length rounded down.
	 */
	static MotionEvent touch(int action, float... xy) {
		int n = xy.length / 2;
		MotionEvent.PointerProperties[] p = new MotionEvent.PointerProperties[n];
		MotionEvent.PointerCoords[] c = new MotionEvent.PointerCoords[n];
		for (int i = 0; i < n; i++) {
			p[i] = new MotionEvent.PointerProperties();
			p[i].id = i;
			c[i] = new MotionEvent.PointerCoords();
			c[i].x = xy[2 * i];
			c[i].y = xy[2 * i + 1];
		}
		return MotionEvent.obtain(0, 0, action, n, p, c, 0, 0, 1, 1, 0, 0, 0, 0);
	}

	@Test
	public void touches() throws Exception {
		GpTouchGLSurfaceView v = glView(launch());
		mark();
		// OR-ing this into a pointer action names pointer index 1 as the one going down or up.
		int second = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
		v.onTouchEvent(touch(MotionEvent.ACTION_DOWN, 10, 20));
		v.onTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | second, 10, 20, 30, 40));
		v.onTouchEvent(touch(MotionEvent.ACTION_MOVE, 11, 21, 31, 41));
		v.onTouchEvent(touch(MotionEvent.ACTION_POINTER_UP | second, 11, 21, 31, 41));
		v.onTouchEvent(touch(MotionEvent.ACTION_UP, 12, 22));
		// engine(expected) polls for up to about five seconds, 100 times 50 ms, for the last line
		// before the whole log is compared.
		assertEquals("nativeTouchesBegin 0 10 20\nnativeTouchesBegin 1 30 40\nnativeTouchesMove [0,1] [11,31] [21,41]\n"
				+ "nativeTouchesEnd 1 31 41\nnativeTouchesEnd 0 12 22\n", engine("nativeTouchesEnd 0"));
	}

	@Test
	public void lifecycle() {
		// bPaused is static, so it is set to a known value before the activity is built.
		Natives.bPaused = false;
		mark();
		// Built with game(1) rather than launch(), so that the mark taken just before covers
		// setup, which writes no nativeResume.
		ActivityController<Natives> c = game(1).setup();
		assertFalse(engine().contains("nativeResume"));
		mark();
		c.pause();
		assertTrue(Natives.bPaused);
		c.resume();
		assertFalse(Natives.bPaused);
		c.pause().stop().destroy();
		assertNull(GpTouchActivity.myActivity);
		assertEquals("nativePause\nnativeResume\nnativePause\nnativeDestroy\n", engine());
	}
}
