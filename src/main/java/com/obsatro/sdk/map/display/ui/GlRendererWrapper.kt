/*
 * Adapts a GLSurfaceView.Renderer so it can also serve as a GLTextureView.Renderer, passing each
 * surface-creation, size-change and frame callback straight to the wrapped delegate with the same
 * arguments.
 */
package com.obsatro.sdk.map.display.ui

import android.opengl.GLSurfaceView
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10

internal class GlRendererWrapper(
    private val delegate: GLSurfaceView.Renderer,
) : GLTextureView.Renderer, GLSurfaceView.Renderer {

    override fun onDrawFrame(gl: GL10?) {
        delegate.onDrawFrame(gl)
    }

    override fun onSurfaceChanged(gl: GL10?, width: Int, height: Int) {
        delegate.onSurfaceChanged(gl, width, height)
    }

    override fun onSurfaceCreated(gl: GL10?, config: EGLConfig?) {
        delegate.onSurfaceCreated(gl, config)
    }
}
