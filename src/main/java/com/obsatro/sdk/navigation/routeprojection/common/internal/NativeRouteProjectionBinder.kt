package com.obsatro.sdk.navigation.routeprojection.common.internal

import com.obsatro.sdk.navigation.routeprojection.protos.Routeprojection

/**
 * Calls into the native route projector. Data crosses the native boundary as serialized protobuf
 * messages.
 */
internal interface NativeRouteProjectionBinder {
    /**
     * Creates a native route projector for the store with the given factory handle and returns its
     * address.
     */
    fun createHandle(factoryHandleId: Long): Long

    /**
     * Destroys the native route projector at [address].
     */
    fun destroyHandle(address: Long)

    /**
     * Projects the route of [request], continuing from [lastProjectedSection] when one is given.
     */
    fun projectRoute(
        address: Long,
        request: Routeprojection.RouteProjectionRequest,
        lastProjectedSection: Routeprojection.ProjectedRouteSection?,
    ): Routeprojection.ProjectedRoute
}
