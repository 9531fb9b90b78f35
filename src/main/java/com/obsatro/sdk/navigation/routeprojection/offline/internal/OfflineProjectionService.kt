package com.obsatro.sdk.navigation.routeprojection.offline.internal

import com.obsatro.quantity.Distance
import com.obsatro.sdk.datamanagement.nds.AccessReleasedCallback
import com.obsatro.sdk.datamanagement.nds.NdsStore
import com.obsatro.sdk.datamanagement.nds.StoreAccessChangedListener
import com.obsatro.sdk.navigation.routeprojection.common.RouteProjectionHelper
import com.obsatro.sdk.navigation.routeprojection.common.domain.RouteProjector
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.write

/**
 * Service that handles offline live route projection.
 *
 * This service is responsible for managing the offline live route projection, which involves
 * working with NDS store.
 *
 * @param dataStore The NDS data store responsible for managing map data.
 * This class does not take ownership of the [NdsStore]. This means that you are responsible for closing the
 *  data store yourself when it is not needed anymore.
 * @param geometryMatchForwardSearchRadius The forward search radius for geometry matching.
 * @param minThreadPoolSize The minimum number of threads in the thread pool of the route projector.
 * @param maxThreadPoolSize The maximum number of threads in the thread pool of the route projector.
 * @param routeProjector The route projector implementation to use.
 * @property projectionHelper An instance of [RouteProjectionHelper] used for projecting routes.
 */
internal class OfflineProjectionService(
    private val dataStore: NdsStore,
    projectionLength: Distance?,
    windowLength: Distance,
    overlapLength: Distance,
    val routeProjector: RouteProjector
) : AutoCloseable, StoreAccessChangedListener {

    var hasMapAccess: Boolean = false

    val projectionHelper =
        RouteProjectionHelper(
            projectionLength = projectionLength,
            windowLength = windowLength,
            overlapLength = overlapLength,
            routeProjector = routeProjector
        )

    /**
     * Guards hasMapAccess and routeProjector adaptation. Store callbacks write under it, and the
     * engine reads under it.
     */
    val mutex = ReentrantReadWriteLock()

    init {
        // hasMapAccess stays false until the store grants read-only access through this listener.
        dataStore.sync.addListener(this)
    }

    override val storeAccessChangedListenerId: String = "OfflineRouteProjection"

    /**
     * After closing, hasMapAccess stays false, so projections give empty results.
     */
    override fun close() {
        routeProjector.close()
        dataStore.sync.removeListener(this)
        mutex.write { hasMapAccess = false }
    }

    /**
     * The projector is adapted before access is flagged, all under the write lock. Readers
     * therefore never see access granted with an unadapted projector.
     */
    override fun onReadOnlyAccessGranted(shouldAdapt: Boolean) {
        mutex.write {
            if (shouldAdapt) routeProjector.adaptTo(dataStore.storeAccess)
            hasMapAccess = true
        }
    }

    /**
     * Access is cleared before the store is told it may release resources. The write lock also
     * waits for running projections, so none uses the store after release.
     */
    override fun onReadOnlyAccessReleaseRequested(accessReleased: AccessReleasedCallback) {
        mutex.write {
            hasMapAccess = false
            /**
             * Notify the store that the active resources can be released.
             */
            accessReleased.invoke()
        }
    }
}
