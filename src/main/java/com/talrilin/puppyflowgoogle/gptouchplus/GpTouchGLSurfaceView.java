/*
 * Forwards touch input from the UI thread to GpTouchRenderer on the GL render thread. The
 * constructor sets up an OpenGL ES 2.0 renderer and takes focus. onTouchEvent then reads every
 * pointer's id and coordinates, decodes the action, and queues a Runnable that calls the
 * renderer's down, up or move handler with copied values, so the renderer never reads the
 * MotionEvent itself.
 */
package com.talrilin.puppyflowgoogle.gptouchplus;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import java.lang.reflect.Method;

public class GpTouchGLSurfaceView extends GLSurfaceView {

    public int  mPointX;
    public int  mPointY;

    public  int mActivePointerId = MotionEvent.INVALID_POINTER_ID;
    public  int mMovePointerId = MotionEvent.INVALID_POINTER_ID;

    public static boolean mIsMultiTouchSupported = true;

    private static Method mGetPointerId;
    private static Method mGetX;
    private static Method mGetY;
    private static Method mFindPointerIndex;

    GpTouchRenderer mRenderer;

    private SurfaceHolder mHolder;

    public GpTouchGLSurfaceView(Context context) {
        super(context);

        // Must run before setRenderer, because the EGL context settings are fixed once the
        // renderer is set; 2 requests an OpenGL ES 2.0 context.
        setEGLContextClientVersion(2);

        mRenderer = new GpTouchRenderer();
        setRenderer(mRenderer);

        // Receive keyboard events
        setFocusable(true);
        setFocusableInTouchMode(true);
        requestFocus();

        init();
    }

    private void init() {
        mHolder = getHolder();
        mHolder.setType(SurfaceHolder.SURFACE_TYPE_GPU);
    }

    @Override public boolean onTouchEvent(MotionEvent event) {
        final int action = event.getAction();

        int []id_ptr;
        float []x_ptr;
        float []y_ptr;

        // Snapshot all pointers now: the MotionEvent may be recycled once this method returns,
        // while the queued Runnables run later on the render thread, so they read only these
        // arrays and locals.
        int pointCount = event.getPointerCount();
        id_ptr = new int[pointCount];
        x_ptr = new float[pointCount];
        y_ptr = new float[pointCount];

        for(int i = 0; i < pointCount; i++)
        {
            // The arrays are ordered by pointer index i, which can change between events; the
            // stored id is the stable identity of each finger.
            id_ptr[i] = event.getPointerId(i);
            x_ptr[i] = event.getX(i);
            y_ptr[i] = event.getY(i);
        }

        switch (action & MotionEvent.ACTION_MASK) {

            case MotionEvent.ACTION_DOWN: {
                // ACTION_DOWN and ACTION_UP concern the only finger on screen, so index 0 is the
                // one that changed.
                int id = event.getPointerId(0);
                final float x = x_ptr[0];
                final float y = y_ptr[0];

                queueEvent(new Runnable() {
                    public void run() {
                        mRenderer.handleActionDown(id, x, y);
                    }
                });

                break;
            }

            case MotionEvent.ACTION_UP: {
                int id = event.getPointerId(0);
                final float x = x_ptr[0];
                final float y = y_ptr[0];

                queueEvent(new Runnable() {
                    public void run() {
                        mRenderer.handleActionUp(id, x, y );
                    }
                });

                break;
            }


            case MotionEvent.ACTION_CANCEL:
            {
                queueEvent(new Runnable() {
                    public void run() {}
                });
                break;
            }

            // Move events batch every active pointer, so the whole arrays go to the renderer
            // instead of a single point.
            case MotionEvent.ACTION_MOVE: {

                queueEvent(new Runnable() {
                    public void run() {
                        mRenderer.handleActionMove(id_ptr, x_ptr, y_ptr);
                    }
                });

                break;
            }

            // Pointer down
            case MotionEvent.ACTION_POINTER_DOWN: {

                // The high bits hold the pointer index: for action 0x0105, masking gives 5
                // (ACTION_POINTER_DOWN) and shifting by 8 gives index 1, the second finger.
                final int pointer_index = action >> MotionEvent.ACTION_POINTER_ID_SHIFT;

                int id = event.getPointerId(pointer_index);
                final float x = event.getX(pointer_index);
                final float y = event.getY(pointer_index);

                queueEvent(new Runnable() {
                    public void run() {
                        mRenderer.handleActionDown(id, x, y);
                    }
                });

                break;
            }

            // Pointer up
            case MotionEvent.ACTION_POINTER_UP: {

                final int pointer_index = action >> MotionEvent.ACTION_POINTER_ID_SHIFT;

                int id = event.getPointerId(pointer_index);
                final float x = event.getX(pointer_index);
                final float y = event.getY(pointer_index);

                queueEvent(new Runnable() {
                    public void run() {
                        mRenderer.handleActionUp(id, x, y);
                    }
                });

                break;
            }
        }

        // Returning true claims the gesture, so later events of the same gesture keep arriving
        // here.
        return true;
    }
}
