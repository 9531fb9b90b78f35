package com.obsatro.sdk.directions.binding

import com.obsatro.sdk.common.functional.Either
import com.obsatro.sdk.datamanagement.datastore.StoreAccessProvider
import com.obsatro.sdk.routing.RoutingFailure
import com.obsatro.sdk.routing.options.BackToRouteOptions
import com.obsatro.sdk.routing.options.RoutePlanningOptions
import com.obsatro.sdk.routing.options.guidance.RouteIncrementOptions

/**
 * Calls fail until one of the adapt methods has given the client a map to plan on. The adapt
 * methods switch later calls to the given map access.
 */
interface NativeOfflineRoutingClientInterface : AutoCloseable {
    fun planRoute(routePlanningOptions: RoutePlanningOptions): Either<RoutingFailure, RoutePlanningFutures>

    fun incrementRouteContents(
        routeIncrementOptions: RouteIncrementOptions,
    ): Either<RoutingFailure, RouteIncrementResult>

    fun backToRoute(backToRouteOptions: BackToRouteOptions): Either<RoutingFailure, BackToRouteFuture>

    fun adaptToDirectMapAccessHandle(directMapAccessHandle: Long)

    fun adaptToUnifiedMapAccessHandle(storeAccessProvider: StoreAccessProvider, language: String)
}
