/*
 * Owns the projector for one projection engine. The init block builds a RouteProjectionHelper from
 * the given lengths and projector, then adapts that same projector to the provider's store access,
 * and close closes the projector.
 */
package com.obsatro.sdk.navigation.routeprojection.unified.internal

import com.obsatro.quantity.Distance
import com.obsatro.sdk.datamanagement.datastore.StoreAccessProvider
import com.obsatro.sdk.navigation.routeprojection.common.RouteProjectionHelper
import com.obsatro.sdk.navigation.routeprojection.common.domain.RouteProjector

/**
 * @suppress
 */
internal class RouteProjectionService(
    storeAccessProvider: StoreAccessProvider,
    projectionLength: Distance?,
    windowLength: Distance,
    overlapLength: Distance,
    val projector: RouteProjector,
) : AutoCloseable {

    val projectionHelper: RouteProjectionHelper

    init {
        projectionHelper = RouteProjectionHelper(projectionLength, windowLength, overlapLength, projector)
        // This runs after the helper is built, but the helper holds this same projector instance,
        // so it works with the adapted projector.
        projector.adaptTo(storeAccessProvider.storeAccess)
    }

    override fun close() {
        projector.close()
    }
}
