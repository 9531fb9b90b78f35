/*
 * Ties the GL texture view to map lifecycle events: start resumes it, stop pauses it, and destroy
 * requests one more render.
 */
package com.obsatro.sdk.map.display.internal

import com.obsatro.sdk.map.display.ui.GLTextureView

internal class GLTextureViewHost(val textureView: GLTextureView) : MapLifecycleListener {
    override fun onStart() {
        textureView.onResume()
    }

    override fun onStop() {
        textureView.onPause()
    }

    override fun onDestroy() {
        textureView.requestRender()
    }
}
