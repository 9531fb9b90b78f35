/*
 * Implements RouteProjectionEngine by projecting each route of a navigation snapshot through the
 * service's helper, returning one result per route in route order.
 */
package com.obsatro.sdk.navigation.routeprojection.tilestore.internal

import com.google.protobuf.InvalidProtocolBufferException
import com.obsatro.sdk.navigation.NavigationSnapshot
import com.obsatro.sdk.navigation.routeSnapshots
import com.obsatro.sdk.navigation.routeprojection.RouteProjectionEngine

internal class TileStoreRouteProjectionEngine(
    private val projectionService: RouteProjectionService,
) : RouteProjectionEngine {

    override fun close() {
        projectionService.close()
    }

    /**
     * If any route throws, the whole call fails and no partial list is returned.
     */
    @Throws(InvalidProtocolBufferException::class)
    override fun project(navigationSnapshot: NavigationSnapshot) =
        navigationSnapshot.routeSnapshots.map { routeSnapshot ->
            projectionService.helper.projectRoute(routeSnapshot)
        }

    /**
     * Identity-based text, which is what the factory's log line prints.
     */
    override fun toString() = "TileStoreRouteProjectionEngine@${hashCode()}"
}
