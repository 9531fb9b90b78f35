/*
 * Implements RoutePlanner over a main and an alternate planner. Route planning goes through
 * ApiExecutor, which applies the execution policy to both planners and yields a flow of routes.
 * The blocking variant collects that flow on the worker dispatcher (IO by default). The callback
 * variant launches on a main-dispatcher scope and does the work on the worker dispatcher. Guidance
 * progress tries the main planner and falls back to the alternate, while both back-to-route
 * overloads always fail.
 */
package com.obsatro.sdk.routing.hybrid

import com.obsatro.sdk.common.Cancellable
import com.obsatro.sdk.common.Result
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.routing.BackToRouteCallback
import com.obsatro.sdk.routing.BackToRouteResponse
import com.obsatro.sdk.routing.RoutePlanner
import com.obsatro.sdk.routing.RoutePlanningCallback
import com.obsatro.sdk.routing.RoutePlanningResponse
import com.obsatro.sdk.routing.RoutingFailure
import com.obsatro.sdk.routing.coroutines.flow.RoutingException
import com.obsatro.sdk.routing.coroutines.flow.planRouteAsFlow
import com.obsatro.sdk.routing.options.BackToRouteOptions
import com.obsatro.sdk.routing.options.RoutePlanningOptions
import com.obsatro.sdk.routing.options.guidance.RouteIncrementOptions
import com.obsatro.sdk.routing.route.Route
import java.lang.ref.WeakReference
import kotlin.jvm.JvmStatic
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.toList

/**
 * A router that enables hybrid route planning.
 *
 * Delegates route planning between two configurable route planners.
 */
public class HybridRoutePlanner internal constructor(
    internal val routePlanner: RoutePlanner,
    internal val alternateRoutePlanner: RoutePlanner,
    executionPolicy: ExecutionPolicy = ExecutionPolicy.Fallback,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
    mainDispatcher: CoroutineDispatcher = Dispatchers.Main,
) : RoutePlanner {
    init {
        Logger.i(TAG) {
            "Creating HybridRoutePlanner(${routePlanner::class.java.simpleName}, ${alternateRoutePlanner::class.java.simpleName}, ${executionPolicy::class.java.typeName})"
        }
    }

    /**
     * Holds only the callback-style planning jobs; close cancels it, and with it every job still
     * running.
     */
    private val coroutineScope =
        CoroutineScope(mainDispatcher + CoroutineName("HybridRoutePlanner"))
    /**
     * Passing this here works because both planner properties are constructor parameters and are
     * already set, and ApiExecutor reads them only when execute is called.
     */
    private val apiExecutor = ApiExecutor(executionPolicy, this)

    @Suppress("DEPRECATION")
    @Deprecated(
        message = "This will be removed from future releases after 2025-12-16.",
    )
    override fun advanceGuidanceProgress(
        routeIncrementOptions: RouteIncrementOptions
    ): Result<Route, RoutingFailure> {
        // Only a failure from the main planner sends the same options to the alternate, whose
        // result, success or failure, is returned unchanged.
        val routerPlannerResult = routePlanner.advanceGuidanceProgress(routeIncrementOptions)
        if (routerPlannerResult.isSuccess()) return routerPlannerResult
        return alternateRoutePlanner.advanceGuidanceProgress(routeIncrementOptions)
    }

    @Suppress("DEPRECATION")
    @Deprecated(
        message = "This will be removed from future releases after 2025-12-16.",
    )
    override fun backToRoute(backToRouteOptions: BackToRouteOptions): Result<BackToRouteResponse, RoutingFailure> {
        return Result.failure(RoutingFailure.InternalFailure("Not yet implemented"))
    }

    override fun close() {
        // Cancelling the scope stops pending callback jobs before the planners close; the blocking
        // planRoute does not use this scope and is unaffected.
        coroutineScope.cancel(message = "Hybrid routing api has been disposed.")
        routePlanner.close()
        alternateRoutePlanner.close()
    }

    @Deprecated(
        message = "This will be removed from future releases after 2025-12-16.",
        replaceWith = ReplaceWith(
            "planRoute(routePlanningOptions, callback)"
        ),
    )
    override fun planRoute(routePlanningOptions: RoutePlanningOptions): Result<RoutePlanningResponse, RoutingFailure> =
        runBlocking(dispatcher) {
            try {
                Result.success(
                    RoutePlanningResponse(
                        apiExecutor
                            .execute { it.planRouteAsFlow(routePlanningOptions) }
                            .toList()
                    )
                )
            } catch (e: RoutingException) {
                Result.failure(e.routingFailure)
            }
        }

    @Suppress("DEPRECATION")
    @Deprecated(message = "This will be removed from future releases after 2025-12-16.")
    override fun backToRoute(
        backToRouteOptions: BackToRouteOptions,
        callback: BackToRouteCallback,
    ): Cancellable {
        // The failure is reported synchronously on the caller's thread, so the returned
        // Cancellable has nothing to cancel.
        callback.onFailure(
            RoutingFailure.InternalFailure("Not yet implemented")
        )
        return Cancellable {}
    }

    override fun planRoute(
        routePlanningOptions: RoutePlanningOptions,
        callback: RoutePlanningCallback,
    ): Cancellable {
        // Keeps the callback strongly reachable until the job completes.
        var callbackHolder: RoutePlanningCallback? = callback
        // The final onSuccess or onFailure is looked up through this reference; invokeOnCompletion
        // clears callbackHolder once the job ends.
        val callbackReference = WeakReference(callbackHolder)
        val asyncCall = coroutineScope
            .launch {
                // Each emitted route reaches onRoutePlanned on the worker dispatcher as it
                // arrives, then all routes are wrapped in one response. For example, two emitted
                // routes give two onRoutePlanned calls followed by one onSuccess holding both.
                val result: Result<RoutePlanningResponse, RoutingFailure> = withContext(dispatcher) {
                    try {
                        Result.success(
                            RoutePlanningResponse(
                                apiExecutor
                                    .execute { it.planRouteAsFlow(routePlanningOptions) }
                                    .onEach { callback.onRoutePlanned(it) }
                                    .toList()
                            )
                        )
                    } catch (routingException: RoutingException) {
                        Result.failure(routingException.routingFailure)
                    }
                }
                // This runs back on the main dispatcher. If the job is cancelled during
                // withContext, neither onSuccess nor onFailure is called.
                callbackReference.get()?.let { planningCallback ->
                    if (result.isSuccess()) {
                        planningCallback.onSuccess(result.value())
                    } else {
                        planningCallback.onFailure(result.failure())
                    }
                }
            }
            .also { it.invokeOnCompletion { callbackHolder = null } }
        // Cancelling the job stops collection and suppresses the final callback, but routes
        // already passed to onRoutePlanned stay delivered.
        return Cancellable { asyncCall.cancel() }
    }

    public companion object {
        /**
         * Tag used by both the init log and the create log.
         */
        private val TAG = HybridRoutePlanner::class

        /**
         * Create a HybridRoutePlanner.
         */
        @JvmStatic
        public fun create(
            routePlanner: RoutePlanner,
            alternateRoutePlanner: RoutePlanner,
            executionPolicy: ExecutionPolicy = ExecutionPolicy.Fallback,
        ): RoutePlanner = HybridRoutePlanner(
            routePlanner,
            alternateRoutePlanner,
            executionPolicy,
        ).also { Logger.i(TAG) { "SDK Info: Created $it." } }
    }
}
