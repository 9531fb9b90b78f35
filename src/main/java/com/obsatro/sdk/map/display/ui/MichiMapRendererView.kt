/*
 * Hosts the OpenGL map surface inside a FrameLayout and drives it from the host's lifecycle
 * callbacks. setMapOptions must run before createOrRestoreInfrastructureContext and onCreate,
 * because both read the lateinit mapOptions. createOrRestoreInfrastructureContext must also run
 * before onCreate, which builds the GlMapRenderer from the stored infrastructure and attaches it
 * to the lazily created GlMapView. onStart and onStop start and stop the surface and the lifecycle
 * client in mirrored order, and onDestroy closes the renderer's subscriptions. Resume, pause and
 * save-state only log at verbose level.
 */
package com.obsatro.sdk.map.display.ui

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.map.display.MapInfrastructureContext
import com.obsatro.sdk.map.display.MapOptions
import com.obsatro.sdk.map.display.MapViewInternals
import com.obsatro.sdk.map.display.R
import com.obsatro.sdk.map.display.internal.GlMapRenderer
import com.obsatro.sdk.map.display.internal.GlMapViewProvider
import com.obsatro.sdk.map.display.internal.MapInfrastructure

internal class MichiMapRendererView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
) : FrameLayout(context, attrs), MapViewInternals {
    private lateinit var mapOptions: MapOptions

    /**
     * The surface is created on first access without synchronization, so that first access must
     * come from a single thread.
     */
    private val mapSurfaceLazy: Lazy<GlMapView> = lazy(
        LazyThreadSafetyMode.NONE,
        GlMapViewProvider(this@MichiMapRendererView),
    )
    private val mapSurfaceView: GlMapView get() = mapSurfaceLazy.value

    private lateinit var mapInfrastructureContext: MapInfrastructure
    private lateinit var mapAdapter: GlMapRenderer

    // Inflates the renderer layout into this view.
    internal fun initView(): View =
        LayoutInflater.from(context).inflate(R.layout.tomtom_michi_map_renderer_view, this)

    /**
     * A passed context is reused only when it is a MapInfrastructure. Null or any other
     * implementation leads to a fresh one built from mapOptions. Either way the result is stored
     * for onCreate to use.
     */
    override fun createOrRestoreInfrastructureContext(mapInfrastructureContext: MapInfrastructureContext?): MapInfrastructureContext =
        ((mapInfrastructureContext as? MapInfrastructure)
            ?: MapInfrastructure(
                applicationContext = context.applicationContext,
                displayMetrics = context.resources.displayMetrics,
                mapOptions = mapOptions,
            )).also { this.mapInfrastructureContext = it }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Throws if createOrRestoreInfrastructureContext has not stored a context yet, since
        // mapInfrastructureContext is lateinit.
        mapAdapter = GlMapRenderer(
            infrastructureContext = mapInfrastructureContext,
            glMapView = mapSurfaceView,
        )
        mapSurfaceView.apply {
            // The render-to-texture mode is applied before setRenderer, so it is already in place
            // when the renderer is attached.
            setRenderToTexture(mapOptions.renderToTexture)
            setRenderer(mapAdapter)
        }
    }

    override fun onStart() {
        // The level check skips building the log string when verbose logging is off.
        if (Logger.isLoggable(LogLevel.VERBOSE)) {
            Logger.__writeln_internal_do_not_use__(logClass, LogLevel.VERBOSE, "${hashCode()} - onStart()", null)
        }
        // The surface starts before the lifecycle client, and onStop stops them in the reverse
        // order.
        mapSurfaceView.onStart()
        mapAdapter.infrastructureContext.mapLifecycleClient.start()
    }

    override fun onResume() {
        if (Logger.isLoggable(LogLevel.VERBOSE)) {
            Logger.__writeln_internal_do_not_use__(logClass, LogLevel.VERBOSE, "${hashCode()} - onResume()", null)
        }
    }

    override fun onPause() {
        if (Logger.isLoggable(LogLevel.VERBOSE)) {
            Logger.__writeln_internal_do_not_use__(logClass, LogLevel.VERBOSE, "${hashCode()} - onPause()", null)
        }
    }

    override fun onStop() {
        if (Logger.isLoggable(LogLevel.VERBOSE)) {
            Logger.__writeln_internal_do_not_use__(logClass, LogLevel.VERBOSE, "${hashCode()} - onStop()", null)
        }
        mapAdapter.infrastructureContext.mapLifecycleClient.stop()
        mapSurfaceView.onStop()
    }

    override fun onDestroy() {
        if (Logger.isLoggable(LogLevel.VERBOSE)) {
            Logger.__writeln_internal_do_not_use__(logClass, LogLevel.VERBOSE, "${hashCode()} - onDestroy()", null)
        }
        // Only the renderer's subscriptions are released here; the surface and lifecycle client
        // were already stopped in onStop.
        mapAdapter.subscriptions.close()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        if (Logger.isLoggable(LogLevel.VERBOSE)) {
            Logger.__writeln_internal_do_not_use__(logClass, LogLevel.VERBOSE, "${hashCode()} - onSaveInstanceState()", null)
        }
    }

    /**
     * This must be called before createOrRestoreInfrastructureContext and onCreate, which both
     * read these options.
     */
    override fun setMapOptions(mapOptions: MapOptions) {
        this.mapOptions = mapOptions
    }

    companion object {
        /**
         * The class reference is passed with every lifecycle log line.
         */
        private val logClass = MichiMapRendererView::class
    }
}
