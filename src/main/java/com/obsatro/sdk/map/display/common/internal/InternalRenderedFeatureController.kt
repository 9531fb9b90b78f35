/*
 * Runs feature queries as coroutines on one main-dispatcher scope that both overloads share. The
 * point overload builds a RenderedFeatureQuery, invokes it and passes its result to onSuccess. The
 * bounds overload instead hands a RenderedFeatureQueryLambda, which gets the callback itself, to
 * launch. Each call returns a handle tied to its own job, while close cancels the whole shared
 * scope.
 */
package com.obsatro.sdk.map.display.common.internal

import com.obsatro.sdk.common.Cancellable
import com.obsatro.sdk.location.GeoBoundingBox
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.map.display.common.coroutines.DispatchersConfig
import com.obsatro.sdk.map.display.renderedfeature.RenderedFeatureCallback
import com.obsatro.sdk.map.display.renderedfeature.RenderedFeatureController
import com.obsatro.sdk.map.display.renderedfeature.RenderedFeatureQueryOptions
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Queries the features drawn on the map through [renderedFeatureService] and hands them to the
 * callback on the main thread. Cancelling a query, or closing, drops its result.
 */
internal class InternalRenderedFeatureController(
    val renderedFeatureService: RenderedFeatureService,
) : RenderedFeatureController, AutoCloseable {

    /**
     * Holds every query job. After close has cancelled it, later launches start already cancelled
     * and never run their block.
     */
    private val scope = CoroutineScope(DispatchersConfig.main + CoroutineName("InternalRenderedFeatureController"))

    override fun getRenderedFeatures(
        point: GeoPoint,
        options: RenderedFeatureQueryOptions,
        callback: RenderedFeatureCallback,
    ): Cancellable {
        // Checked before launching, so a call from another thread throws and starts no job.
        MainThreadChecker.assertMainThread()
        val job = scope.launch {
            callback.onSuccess(RenderedFeatureQuery(this@InternalRenderedFeatureController, point, options)())
        }
        // Cancels only this query's job; other queries on the scope keep running.
        return Cancellable { job.cancel() }
    }

    override fun getRenderedFeatures(
        bounds: GeoBoundingBox,
        options: RenderedFeatureQueryOptions,
        callback: RenderedFeatureCallback,
    ): Cancellable {
        MainThreadChecker.assertMainThread()
        val job = scope.launch(block = RenderedFeatureQueryLambda(this, bounds, options, callback))
        return Cancellable { job.cancel() }
    }

    override fun close() {
        // Cancels the scope and every query job launched on it so far.
        scope.cancel()
    }
}
