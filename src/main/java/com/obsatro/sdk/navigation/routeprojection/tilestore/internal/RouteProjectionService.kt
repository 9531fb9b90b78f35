/*
 * Holds the route projector for one engine. Construction builds a RouteProjectionHelper from the
 * lengths and then attaches the projector to the tile store's access, and close releases the
 * projector.
 */
package com.obsatro.sdk.navigation.routeprojection.tilestore.internal

import com.obsatro.quantity.Distance
import com.obsatro.sdk.datamanagement.navigationtile.NavigationTileStore
import com.obsatro.sdk.navigation.routeprojection.common.RouteProjectionHelper
import com.obsatro.sdk.navigation.routeprojection.common.domain.RouteProjector

internal class RouteProjectionService(
    dataStore: NavigationTileStore,
    projectionLength: Distance?,
    windowLength: Distance,
    overlapLength: Distance,
    internal val routeProjector: RouteProjector,
) : AutoCloseable {

    /**
     * Initializers and init blocks run in declaration order, so the helper already holds the
     * projector before adaptTo runs.
     */
    internal val helper = RouteProjectionHelper(
        projectionLength = projectionLength,
        windowLength = windowLength,
        overlapLength = overlapLength,
        routeProjector = routeProjector,
    )

    init {
        routeProjector.adaptTo(dataStore.storeAccess)
    }

    /**
     * Only the projector is closed here; the helper shares that projector and is not closed
     * separately.
     */
    override fun close() {
        routeProjector.close()
    }
}
