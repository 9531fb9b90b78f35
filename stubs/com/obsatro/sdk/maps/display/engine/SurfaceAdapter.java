// Stands in for the native map renderer's SWIG binding (the native library is not rebuilt here): a plain
// Java class with the members the map code calls. It keeps what it is handed and draws nothing.
package com.obsatro.sdk.maps.display.engine;

/**
 * The surface the renderer draws on: its size, its frames and the frame rate cap.
 */
public class SurfaceAdapter {
    /**
     * Asked to have a new frame drawn.
     */
    public abstract static class SurfaceAdapterDelegate {
        public abstract void requestDraw();
    }

    private final Map map;
    private SurfaceAdapterDelegate delegate;
    private int frameRateCap = 60;
    private boolean surfaceCreated;
    private long frameCount;

    SurfaceAdapter(Map map) {
        this.map = map;
        map.surfaceAdapter = this;
    }

    public void setDelegate(SurfaceAdapterDelegate delegate) {
        this.delegate = delegate;
    }

    public void setFrameRateCap(int frameRateCap) {
        this.frameRateCap = frameRateCap;
    }

    public int getFrameRateCap() {
        return frameRateCap;
    }

    public void onSurfaceCreated() {
        surfaceCreated = true;
        requestDraw();
    }

    public void onSurfaceChanged(int width, int height) {
        map.setSurfaceSize(width, height);
        requestDraw();
    }

    public void onSurfaceDestroyed() {
        surfaceCreated = false;
    }

    /**
     * Draws a frame. The stand-in draws nothing: it counts the frame and reports the camera at
     * rest as a renderer does once a frame with it is drawn.
     */
    public void draw() {
        if (surfaceCreated) {
            frameCount++;
            map.onFrameDrawn();
        }
    }

    public long getFrameCount() {
        return frameCount;
    }

    void requestDraw() {
        SurfaceAdapterDelegate current = delegate;
        if (current != null) {
            current.requestDraw();
        }
    }
}
