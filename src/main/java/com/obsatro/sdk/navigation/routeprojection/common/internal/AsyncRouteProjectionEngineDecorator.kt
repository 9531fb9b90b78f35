/*
 * Wraps an engine so that callers get an answer immediately. When RouteChangedPredicate reports a
 * route different from lastRoute, the snapshot is projected on the calling thread and its result
 * is stored. Otherwise the snapshot is offered to a conflated channel and the last stored result
 * is returned. One coroutine on a single-parallelism IO view drains the channel and projects
 * snapshots one at a time, storing each result only if the route still matches lastRoute.
 * lastProjectedRoutes is shared by the caller and the worker and is written under lock.
 */
package com.obsatro.sdk.navigation.routeprojection.common.internal

import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.navigation.NavigationSnapshot
import com.obsatro.sdk.navigation.routeprojection.ProjectedRoute
import com.obsatro.sdk.navigation.routeprojection.RouteProjectionEngine
import com.obsatro.sdk.routing.route.Route
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.onFailure
import kotlinx.coroutines.launch

/**
 * Decorates a [RouteProjectionEngine]: a route change is projected synchronously,
 * otherwise the projection runs in the background and the last result is returned.
 *
 * @param routeProjectionEngine The [RouteProjectionEngine] to wrap.
 */
internal class AsyncRouteProjectionEngineDecorator(
    private val routeProjectionEngine: RouteProjectionEngine
) : RouteProjectionEngine {

    private val lock = Any()

    private var lastRoute: Route? = null

    private val routeChangedPredicate = RouteChangedPredicate()

    /**
     * With parallelism limited to 1, background projections never run concurrently with each
     * other.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.IO.limitedParallelism(1))

    /**
     * In a conflated channel, a newer snapshot replaces an unconsumed older one, so the worker
     * always takes the latest pending snapshot.
     */
    private val snapshotChannel = Channel<NavigationSnapshot>(Channel.CONFLATED)

    init {
        coroutineScope.launch {
            // The loop ends when the channel is closed or the scope is cancelled.
            for (navigationSnapshot in snapshotChannel) {
                val route = navigationSnapshot.tripSnapshot?.activeRoute?.routePlan?.route
                // runCatching turns a thrown error into the logged failure branch, so the loop
                // goes on to the next snapshot.
                runCatching {
                    routeProjectionEngine.project(navigationSnapshot)
                }.onSuccess { routeProjectionResult ->
                    if (routeChangedPredicate(lastRoute, route).not()) {
                        synchronized(lock) {
                            lastProjectedRoutes = routeProjectionResult
                        }
                    } else {
                        if (Logger.isLoggable(LogLevel.DEBUG)) {
                            Logger.__writeln_internal_do_not_use__(
                                TAG,
                                LogLevel.DEBUG,
                                "Ignoring projected route(reason: routeId[${route?.id}] changed).",
                                null
                            )
                        }
                    }
                }.onFailure { error ->
                    if (Logger.isLoggable(LogLevel.WARN)) {
                        Logger.__writeln_internal_do_not_use__(
                            TAG,
                            LogLevel.WARN,
                            "Project route failure(routeId=${route?.id}): ${error.message}.",
                            null
                        )
                    }
                }
            }
        }
    }

    /**
     * Initially empty. A first call whose route is null matches the null lastRoute, goes
     * asynchronous and returns this empty list.
     */
    private var lastProjectedRoutes: List<ProjectedRoute> = emptyList()

    public override fun project(navigationSnapshot: NavigationSnapshot): List<ProjectedRoute> {
        val route = navigationSnapshot.tripSnapshot?.activeRoute?.routePlan?.route
        // First call with route id A while lastRoute is null: the ids differ, so the projection
        // runs synchronously.
        return if (routeChangedPredicate(lastRoute, route)) {
            if (Logger.isLoggable(LogLevel.DEBUG)) {
                Logger.__writeln_internal_do_not_use__(
                    TAG,
                    LogLevel.DEBUG,
                    "Synchronously project route(routeId=${route?.id}).",
                    null
                )
            }

            // lastRoute is updated before projecting, so later calls and the worker compare
            // against the new route.
            lastRoute = route
            routeProjectionEngine.project(navigationSnapshot).also { projectedRoute ->
                synchronized(lock) {
                    lastProjectedRoutes = projectedRoute
                }
            }
        } else {
            if (Logger.isLoggable(LogLevel.DEBUG)) {
                Logger.__writeln_internal_do_not_use__(
                    TAG,
                    LogLevel.DEBUG,
                    "Asynchronously project route(routeId=${route?.id}).",
                    null
                )
            }

            // trySend on a conflated channel does not suspend, and it fails only once the channel
            // is closed.
            snapshotChannel.trySend(navigationSnapshot).onFailure { error ->
                if (Logger.isLoggable(LogLevel.WARN)) {
                    Logger.__writeln_internal_do_not_use__(
                        TAG,
                        LogLevel.WARN,
                        "Fail to emit navigationSnapshot: ${error?.message}.",
                        null
                    )
                }
            }
            // This may be the result for an earlier snapshot, since the one just sent is still
            // pending.
            lastProjectedRoutes
        }
    }

    public override fun close() {
        if (Logger.isLoggable(LogLevel.DEBUG)) {
            Logger.__writeln_internal_do_not_use__(TAG, LogLevel.DEBUG, "Close instance: $this.", null)
        }

        // Closes the wrapped engine, stops the worker and the channel, then clears the cached
        // route and result.
        routeProjectionEngine.close()
        coroutineScope.cancel()
        snapshotChannel.close()
        lastRoute = null
        lastProjectedRoutes = emptyList()
    }

    override fun toString(): String = "AsyncRouteProjectionEngineDecorator@${hashCode()}"

    internal companion object {
        val TAG = AsyncRouteProjectionEngineDecorator::class
    }
}
