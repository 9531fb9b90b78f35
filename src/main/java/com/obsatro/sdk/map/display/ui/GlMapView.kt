package com.obsatro.sdk.map.display.ui

import android.content.Context
import android.opengl.GLSurfaceView
import android.widget.FrameLayout
import com.obsatro.sdk.map.display.internal.GLSurfaceViewHost
import com.obsatro.sdk.map.display.internal.GLTextureViewHost
import com.obsatro.sdk.map.display.internal.GlMapRenderer
import com.obsatro.sdk.map.display.internal.MapLifecycleListener

/**
 * The view the map is drawn into: a GLSurfaceView, or a GLTextureView when rendering to a texture
 * is asked for. The drawing view is created when the renderer is set.
 */
internal class GlMapView(context: Context) : FrameLayout(context) {
    private var renderToTexture = false
    private var host: MapLifecycleListener? = null
    private var requestRenderAction: (() -> Unit)? = null

    /**
     * Whether the map is drawn into a GLTextureView instead of a GLSurfaceView. Must be set
     * before [setRenderer].
     */
    fun setRenderToTexture(renderToTexture: Boolean) {
        this.renderToTexture = renderToTexture
    }

    fun setRenderer(renderer: GlMapRenderer) {
        check(host == null) { "The renderer has already been set." }
        if (renderToTexture) {
            val textureView = GLTextureView(context).apply { setRenderer(renderer) }
            addView(textureView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
            host = GLTextureViewHost(textureView)
            requestRenderAction = textureView::requestRender
        } else {
            val surfaceView = GLSurfaceView(context).apply {
                setEGLContextClientVersion(GL_ES_VERSION)
                setRenderer(renderer)
                renderMode = GLSurfaceView.RENDERMODE_WHEN_DIRTY
            }
            addView(surfaceView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
            host = GLSurfaceViewHost(surfaceView)
            requestRenderAction = surfaceView::requestRender
        }
    }

    /**
     * Asks for a new frame; nothing happens before the renderer is set.
     */
    fun requestRender() {
        requestRenderAction?.invoke()
    }

    fun onStart() {
        host?.onStart()
    }

    fun onStop() {
        host?.onStop()
    }

    private companion object {
        const val GL_ES_VERSION = 2
    }
}
