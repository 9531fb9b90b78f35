/*
 * Drives map rendering for either a GLSurfaceView or a GLTextureView: each GL callback is
 * forwarded to the map lifecycle client as surface creation, a resize with the new size, or a
 * frame draw. Construction subscribes to MapRedrawRequested events on the map frame messenger and
 * answers each with requestRender on the view, so frames are drawn on demand. close() releases
 * that subscription through subscriptions.
 */
package com.obsatro.sdk.map.display.internal

import com.obsatro.sdk.map.display.common.internal.register

import android.opengl.GLSurfaceView
import com.obsatro.sdk.common.CompositeAutoCloseable
import com.obsatro.sdk.common.event.EventListener
import com.obsatro.sdk.map.display.common.screen.SurfaceSize
import com.obsatro.sdk.map.display.map.domain.MapRedrawRequested
import com.obsatro.sdk.map.display.ui.GLTextureView
import com.obsatro.sdk.map.display.ui.GlMapView
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10

internal class GlMapRenderer(
    val infrastructureContext: MapInfrastructure,
    glMapView: GlMapView,
) : GLSurfaceView.Renderer, GLTextureView.Renderer, AutoCloseable {

    val subscriptions = CompositeAutoCloseable()

    init {
        val onEventHandler: EventListener<MapRedrawRequested> = EventListener { requestRedrawOnEvent(glMapView, it) }
        val eventMessenger = infrastructureContext.mapFrameEventMessenger
        eventMessenger.register(MapRedrawRequested::class.java, onEventHandler)
        // The registration is kept so close() can unregister the handler.
        subscriptions.add(MapRedrawRequestedRegistration(eventMessenger, onEventHandler))
    }

    override fun close() {
        subscriptions.close()
    }

    private companion object {
        /**
         * The event content is not used; any redraw request triggers a render.
         */
        fun requestRedrawOnEvent(glMapView: GlMapView, event: MapRedrawRequested) {
            glMapView.requestRender()
        }
    }

    override fun onSurfaceCreated(gl: GL10, config: EGLConfig?) {
        infrastructureContext.mapLifecycleClient.surfaceCreated()
    }

    override fun onSurfaceChanged(gl: GL10, width: Int, height: Int) {
        infrastructureContext.mapLifecycleClient.surfaceChanged(SurfaceSize(width, height))
    }

    override fun onDrawFrame(gl: GL10) {
        infrastructureContext.mapLifecycleClient.draw()
    }
}
