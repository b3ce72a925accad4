/*
 * Bridges a GLSurfaceView to native code by forwarding surface sizing, per-frame rendering, touch
 * events and purchase-state updates to Natives. The native side is initialized once, on the first
 * surface size, and GLSurfaceView calls onSurfaceChanged before the first onDrawFrame.
 */
package com.talrilin.puppyflowgoogle.gptouchplus;

import android.opengl.GLSurfaceView;

import com.talrilin.puppyflowgoogle.Natives;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class GpTouchRenderer implements GLSurfaceView.Renderer {
    private GL10 mGL = null;
    public boolean bfirstNativeInit = false;
    /**
     * Each constructor overwrites this, so it holds the most recently created renderer.
     */
    public static GpTouchRenderer mRenderer;
    public GpTouchRenderer() {
        mRenderer = this;
    }

    public void onSurfaceCreated(GL10 gl, EGLConfig config)
    {
    }

    public void onSurfaceChanged(GL10 gl, int w, int h)
    {
        // Later resizes or recreated surfaces skip this block, so neither native init nor the
        // stored screen size is updated again.
        if (!bfirstNativeInit)
        {
            bfirstNativeInit = true;
            Natives.nativeInit(w, h);
            Natives.screenWidth = w;
            Natives.screenHeight = h;
        }
    }
    private static final long NANOSECONDSPERSECOND = 1000000000L;
    private static final long NANOSECONDSPERMINISECOND = 1000000L;
    private static long animationInterval = 16666666L;
    private long last;


    // draw a frame
    public void onDrawFrame(GL10 gl)
    {
        Natives.nativeRender();
    }

    public void handleActionDown(int id, float x, float y)
    {
        Natives.nativeTouchesBegin(id, x, y);
    }

    public void handleActionUp(int id, float x, float y)
    {
        Natives.nativeTouchesEnd(id, x, y);

    }

    public void handleActionClear(int id, float x, float y)
    {
        Natives.nativeTouchesClear(id, x, y);
    }

    /**
     * Takes parallel arrays, one entry per pointer with matching indices, unlike the
     * single-pointer handlers.
     */
    public void handleActionMove(int[] id, float[] x, float[] y)
    {
        Natives.nativeTouchesMove(id, x, y);
    }

    public void handleActionCancel(int[] id, float[] x, float[] y)
    {
    }
    public void handlePurchaseState(int state, int index)
    {
        Natives.nativePurchaseState(state, index);
    }

    //==========================================================================================
    // frame rate
    //==========================================================================================
    public static void setAnimationInterval(double interval) {
        // Converts seconds to nanoseconds with truncation, e.g. 1/60.0 gives 16666666.67, stored
        // as 16666666, the default.
        animationInterval = (long)(interval * NANOSECONDSPERSECOND);
    }
}
