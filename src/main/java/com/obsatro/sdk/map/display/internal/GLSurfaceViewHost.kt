/*
 * Ties the GL surface view to map lifecycle events: start resumes it, stop pauses it, and destroy
 * requests one more render.
 */
package com.obsatro.sdk.map.display.internal

import android.opengl.GLSurfaceView

internal class GLSurfaceViewHost(val glSurfaceView: GLSurfaceView) : MapLifecycleListener {
    override fun onStart() {
        glSurfaceView.onResume()
    }

    override fun onStop() {
        glSurfaceView.onPause()
    }

    override fun onDestroy() {
        glSurfaceView.requestRender()
    }
}
