/*
 * A TextureView that runs a Renderer on its own thread, with an EGL display, context and window
 * surface made over the view's SurfaceTexture. The SurfaceTexture callbacks own that thread: it
 * starts when the texture becomes available, provided setRenderer was called first; it receives
 * size changes; and it is stopped and joined when the texture is destroyed. requestRender,
 * onResume and resize set flags under the thread's monitor and wake it. Each wake draws one frame,
 * so several requests made before a draw merge into one. The lock field guards only the
 * renderThread reference, and onPause just sets a volatile flag that the thread reads.
 */
package com.obsatro.sdk.map.display.ui;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.util.AttributeSet;
import android.view.TextureView;

import javax.microedition.khronos.opengles.GL10;

/**
 * A TextureView that renders with OpenGL ES 2 on its own thread, like a GLSurfaceView, so the map
 * can be drawn into a view that animates and overlaps like any other. Frames are drawn when
 * requested with requestRender.
 */
public class GLTextureView extends TextureView implements TextureView.SurfaceTextureListener {

    /**
     * Draws the frames of a GLTextureView, on its render thread.
     */
    public interface Renderer {
        /**
         * Called once on the render thread after the EGL context is made current; this class
         * always passes null for both gl and config.
         */
        void onSurfaceCreated(GL10 gl, javax.microedition.khronos.egl.EGLConfig config);

        /**
         * Called before the first frame, and before the next frame after a size change, with the
         * latest size; gl is null.
         */
        void onSurfaceChanged(GL10 gl, int width, int height);

        /**
         * Called for every drawn frame, and the buffers are swapped right after it.
         */
        void onDrawFrame(GL10 gl);
    }

    private final Object lock = new Object();
    private Renderer renderer;
    private RenderThread renderThread;
    /**
     * Volatile because the render thread reads it without holding lock.
     */
    private volatile boolean paused;

    public GLTextureView(Context context) {
        this(context, null);
    }

    public GLTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSurfaceTextureListener(this);
    }

    /**
     * Sets the renderer; it must be set once, before the view is shown.
     */
    public void setRenderer(Renderer renderer) {
        // A second call throws, even if it passes the same renderer.
        if (this.renderer != null) {
            throw new IllegalStateException("setRenderer has already been called for this instance.");
        }
        this.renderer = renderer;
    }

    /**
     * Asks for a frame to be drawn as soon as the render thread can.
     */
    public void requestRender() {
        synchronized (lock) {
            if (renderThread != null) {
                renderThread.requestRender();
            }
        }
    }

    /**
     * A request made while paused stays pending, because the loop keeps waiting while paused.
     * Setting paused alone wakes nobody, so this request is what wakes the waiting thread.
     */
    public void onResume() {
        paused = false;
        synchronized (lock) {
            if (renderThread != null) {
                renderThread.requestRender();
            }
        }
    }

    /**
     * Takes effect at the thread's next wait check; a frame already being drawn still finishes.
     */
    public void onPause() {
        paused = true;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        synchronized (lock) {
            // With no renderer, no thread is started for this texture, and a later setRenderer
            // draws nothing until a new texture becomes available.
            if (renderer == null) {
                return;
            }
            // The thread starts with sizeChanged and renderRequested both true, so its first frame
            // calls onSurfaceChanged with this size.
            renderThread = new RenderThread(surface, renderer, width, height);
            renderThread.start();
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        synchronized (lock) {
            if (renderThread != null) {
                renderThread.resize(width, height);
            }
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        RenderThread thread;
        // Clearing the reference under lock makes later requestRender and resize calls do nothing.
        // The join happens outside lock, so callers waiting on lock are not held up while EGL is
        // torn down.
        synchronized (lock) {
            thread = renderThread;
            renderThread = null;
        }
        if (thread != null) {
            thread.finish();
            boolean interrupted = false;
            // The join is retried after each interrupt until the thread has released its EGL
            // surface, and the interrupt status is restored afterwards. Returning true then lets
            // the TextureView release the texture.
            while (thread.isAlive()) {
                try {
                    thread.join();
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    /**
     * Its fields are guarded by its own monitor, not by lock.
     */
    private final class RenderThread extends Thread {
        private final SurfaceTexture surfaceTexture;
        private final Renderer renderer;
        private int width;
        private int height;
        private boolean sizeChanged = true;
        private boolean renderRequested = true;
        private boolean finished;

        RenderThread(SurfaceTexture surfaceTexture, Renderer renderer, int width, int height) {
            super("GLTextureView");
            this.surfaceTexture = surfaceTexture;
            this.renderer = renderer;
            this.width = width;
            this.height = height;
        }

        synchronized void requestRender() {
            renderRequested = true;
            notifyAll();
        }

        synchronized void resize(int width, int height) {
            this.width = width;
            this.height = height;
            sizeChanged = true;
            renderRequested = true;
            notifyAll();
        }

        synchronized void finish() {
            finished = true;
            notifyAll();
        }

        @Override
        public void run() {
            EGLDisplay display = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
            int[] version = new int[2];
            // If EGL cannot be set up, the thread ends without drawing and the view stays empty.
            if (display == EGL14.EGL_NO_DISPLAY || !EGL14.eglInitialize(display, version, 0, version, 1)) {
                return;
            }
            // RGBA 8888 with a 16-bit depth buffer and an 8-bit stencil buffer, renderable with
            // OpenGL ES 2.
            int[] configAttributes = {
                EGL14.EGL_RED_SIZE, 8, EGL14.EGL_GREEN_SIZE, 8, EGL14.EGL_BLUE_SIZE, 8, EGL14.EGL_ALPHA_SIZE, 8,
                EGL14.EGL_DEPTH_SIZE, 16, EGL14.EGL_STENCIL_SIZE, 8,
                EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT, EGL14.EGL_NONE,
            };
            EGLConfig[] configs = new EGLConfig[1];
            int[] configCount = new int[1];
            // Only one matching config is asked for; if none matches, the display is released and
            // the thread ends.
            if (!EGL14.eglChooseConfig(display, configAttributes, 0, configs, 0, 1, configCount, 0) || configCount[0] == 0) {
                EGL14.eglTerminate(display);
                return;
            }
            int[] contextAttributes = {EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE};
            EGLContext context = EGL14.eglCreateContext(display, configs[0], EGL14.EGL_NO_CONTEXT, contextAttributes, 0);
            EGLSurface surface = EGL14.eglCreateWindowSurface(display, configs[0], surfaceTexture, new int[] {EGL14.EGL_NONE}, 0);
            EGL14.eglMakeCurrent(display, surface, surface, context);
            try {
                // Inside the try, so the finally block releases EGL even if the renderer throws.
                renderer.onSurfaceCreated(null, null);
                while (true) {
                    int frameWidth;
                    int frameHeight;
                    boolean resized;
                    synchronized (this) {
                        // The thread waits until it is finished, or until a request is pending
                        // while not paused. A finish wins over any pending request.
                        while (!finished && (!renderRequested || isPaused())) {
                            try {
                                wait();
                            } catch (InterruptedException e) {
                                // An interrupt ends the thread; the finally block still releases
                                // EGL.
                                return;
                            }
                        }
                        if (finished) {
                            return;
                        }
                        // The state is copied under the monitor and the frame is drawn outside it,
                        // so callers are not blocked. For example, resize(800, 600) then
                        // resize(1024, 768) before a wake give one onSurfaceChanged(1024, 768).
                        renderRequested = false;
                        resized = sizeChanged;
                        sizeChanged = false;
                        frameWidth = width;
                        frameHeight = height;
                    }
                    if (resized) {
                        renderer.onSurfaceChanged(null, frameWidth, frameHeight);
                    }
                    renderer.onDrawFrame(null);
                    EGL14.eglSwapBuffers(display, surface);
                }
            } finally {
                // The context is unbound before the surface and context are destroyed.
                EGL14.eglMakeCurrent(display, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT);
                EGL14.eglDestroySurface(display, surface);
                EGL14.eglDestroyContext(display, context);
                EGL14.eglTerminate(display);
            }
        }

        private boolean isPaused() {
            return paused;
        }
    }
}
