/*
 * Plans routes through the online backend held in RoutingComponents, offering a blocking planRoute
 * and a callback-based one. The callback form launches a coroutine on the planner's scope, which
 * uses the main dispatcher by default. It runs the request on the IO dispatcher, streams each
 * route to onRoutePlanned, then reports onSuccess or onFailure back on the scope's dispatcher.
 * close() cancels that scope and sets a closed flag, after which planRoute and
 * advanceGuidanceProgress throw IllegalStateException. Instances come from the companion's create,
 * which assembles the components from an Android context and an API key.
 */
package com.obsatro.sdk.routing.online

import android.content.Context
import android.net.Uri
import com.obsatro.sdk.common.Cancellable
import com.obsatro.sdk.common.Result
import com.obsatro.sdk.common.time.SystemClockTimeProvider
import com.obsatro.sdk.featuretoggle.FeatureToggleController
import com.obsatro.sdk.featuretoggle.TomTomOrbisMapFeature
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.routing.BackToRouteCallback
import com.obsatro.sdk.routing.BackToRouteResponse
import com.obsatro.sdk.routing.RoutePlanner
import com.obsatro.sdk.routing.RoutePlanningCallback
import com.obsatro.sdk.routing.RoutePlanningResponse
import com.obsatro.sdk.routing.RoutingFailure
import com.obsatro.sdk.routing.online.common.context.TomTomRoutingConfigurator
import com.obsatro.sdk.routing.online.internal.RoutingComponents
import com.obsatro.sdk.routing.options.BackToRouteOptions
import com.obsatro.sdk.routing.options.RoutePlanningOptions
import com.obsatro.sdk.routing.options.guidance.RouteIncrementOptions
import com.obsatro.sdk.routing.route.Route
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * Class for planning routes online.
 *
 * @property routingContext The online routing component that provides access to the configuration and resources neede
 * to perform a route planning request.
 * @property dispatcher The [CoroutineDispatcher] to use for the underlying route planning kotlin coroutine.
 * @property coroutineScope The [CoroutineScope] to use for the underlying route planning kotlin coroutine.
 */
public class OnlineRoutePlanner internal constructor(
    internal val routingContext: RoutingComponents,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
    mainDispatcher: CoroutineDispatcher = Dispatchers.Main,
    private val coroutineScope: CoroutineScope =
        CoroutineScope(mainDispatcher + CoroutineName("OnlineRoutePlanner")),
) : RoutePlanner {
    init {
        Logger.i(ONLINE_ROUTE_PLANNER_LOG_TAG) { "Creating an instance of OnlineRoutePlanner" }
    }

    /**
     * check throws IllegalStateException once close() has set closed, so a closed planner rejects
     * calls instead of launching work on a cancelled scope.
     */
    private fun checkNotClosed() {
        check(!closed) { "Cannot interact with the OnlineRoutePlanner because it has been closed." }
    }

    @Deprecated("This will be removed from future releases after 2025-12-16.")
    override fun advanceGuidanceProgress(routeIncrementOptions: RouteIncrementOptions): Result<Route, RoutingFailure> {
        checkNotClosed()
        // With the Orbis map feature enabled, this returns a failure before any request is made.
        if (FeatureToggleController.isEnabled(TomTomOrbisMapFeature)) {
            return Result.failure(
                RoutingFailure.IncrementRouteContentsFailure(
                    "Route contents incremental computation is not supported for online mode with Orbis.",
                ),
            )
        }

        val routeId = routeIncrementOptions.route.id
        val routePlanningOptions = routeIncrementOptions.toRoutePlanningOptions()
        // The request runs synchronously on the calling thread, since it goes straight to the
        // routing components without using the coroutine scope.
        return when (val result = routingContext.routePlanner.planRoute(routePlanningOptions)) {
            is Result.Success -> {
                // Only the first planned route is kept, and it is given the id of the incoming
                // route so callers see the same route identity. first() throws
                // NoSuchElementException if the success holds no routes.
                val extractedRoute = result.value.routes.first().copy(id = routeId)
                Result.success(extractedRoute)
            }

            is Result.Failure -> Result.failure(result.failure)
        }
    }

    @Deprecated("This will be removed from future releases after 2025-12-16.")
    override fun backToRoute(backToRouteOptions: BackToRouteOptions): Result<BackToRouteResponse, RoutingFailure> =
        Result.failure(
            RoutingFailure.InternalFailure("Not yet implemented"),
        )

    override fun close() {
        // runBlocking makes close() return only after the flag and the cancellation are done, and
        // the early return makes repeated calls log and do nothing else.
        runBlocking {
            Logger.i(ONLINE_ROUTE_PLANNER_LOG_TAG) { "> OnlineRoutePlanner::close()" }
            if (closed) {
                Logger.i(ONLINE_ROUTE_PLANNER_LOG_TAG) { "OnlineRoutePlanner has already been closed." }
                return@runBlocking
            }
            // Cancels the scope and its Job without waiting for them, so the calling thread is
            // never blocked; cancelled requests deliver neither onSuccess nor onFailure.
            coroutineScope.cancel()
            coroutineScope.coroutineContext[Job]?.cancel()
            closed = true
            Logger.i(ONLINE_ROUTE_PLANNER_LOG_TAG) { "< OnlineRoutePlanner::close()" }
        }
    }

    @Deprecated(
        "This will be removed from future releases after 2025-12-16.",
        ReplaceWith("planRoute(routePlanningOptions, callback)"),
    )
    override fun planRoute(routePlanningOptions: RoutePlanningOptions): Result<RoutePlanningResponse, RoutingFailure> {
        checkNotClosed()
        return routingContext.routePlanner.planRoute(routePlanningOptions)
    }

    override fun toString(): String = "OnlineRoutePlanner@${hashCode()}"

    /**
     * Set once by close() and never reset, so closing is permanent for this instance.
     */
    private var closed = false

    /**
     * @see [RoutePlanner.backToRoute]
     */
    @Deprecated("This will be removed from future releases after 2025-12-16.")
    override fun backToRoute(
        backToRouteOptions: BackToRouteOptions,
        callback: BackToRouteCallback,
    ): Cancellable {
        callback.onFailure(RoutingFailure.InternalFailure("Not yet implemented"))
        return Cancellable {}
    }

    /**
     * @see [RoutePlanner.planRoute]
     */
    override fun planRoute(
        routePlanningOptions: RoutePlanningOptions,
        callback: RoutePlanningCallback,
    ): Cancellable {
        checkNotClosed()
        // Held in a local var so the completion handler below can drop this reference once the job
        // ends.
        var routingCallback: RoutePlanningCallback? = callback
        val weakCallback = WeakReference(routingCallback)
        // Each request gets its own child job of the shared scope, so cancelling one request
        // leaves the others running, while close() cancels them all.
        val job = coroutineScope.launch {
            val result = withContext(dispatcher) {
                val result = routingContext.routePlanner.planRoute(routePlanningOptions)

                if (result.isSuccess()) {
                    // onRoutePlanned fires on the IO dispatcher thread, once per route, before
                    // onSuccess. Routes already streamed here are not withdrawn if the job is
                    // cancelled afterwards.
                    for (route in result.value().routes) {
                        callback.onRoutePlanned(route)
                    }
                }

                result
            }

            // Guards against delivering a final result after cancellation; onSuccess and onFailure
            // run on the scope's dispatcher, the main thread by default.
            if (isActive) {
                // If the callback has not been garbage collected, determine model to return
                val planningCallback = weakCallback.get()
                planningCallback?.let {
                    // For a result that is neither success nor failure, neither callback fires.
                    if (result.isSuccess()) planningCallback.onSuccess(result.value())
                    if (result.isFailure()) planningCallback.onFailure(result.failure())
                }
            }
        }
        // Runs on normal completion, on cancellation and on failure alike, so the reference is
        // released in each case.
        job.invokeOnCompletion {
            routingCallback = null
        }

        // Cancelling this handle cancels only this request's job; the planner stays open for
        // further requests.
        return Cancellable {
            job.cancel()
        }
    }

    public companion object {
        /**
         * Creates an [RoutePlanner] instance for the online mode.
         *
         * @param context Android application context.
         * @param apiKey API key for the TomTom Online Services.
         *
         * @param apiUri The custom Uri to route requests.
         */
        @JvmStatic
        public fun create(
            context: Context,
            apiKey: String,
            apiUri: Uri? = null,
        ): RoutePlanner {
            // The configurator turns the context, key and optional custom URI into the routing
            // configuration passed to RoutingComponents, along with a system-clock time provider.
            val routingConfig = TomTomRoutingConfigurator(context, apiKey, apiUri)
            return OnlineRoutePlanner(
                routingContext =
                    RoutingComponents(
                        context = context,
                        routingConfig.routingConfig,
                        timeProvider = SystemClockTimeProvider(),
                    ),
            ).also { Logger.i(ONLINE_ROUTE_PLANNER_LOG_TAG) { "SDK Info: Created $it." } }
        }

        /**
         * Public tag shared by the init, close and create log lines, so one filter catches all of
         * this planner's output.
         */
        public const val ONLINE_ROUTE_PLANNER_LOG_TAG: String = "OnlineRoutePlanner"
    }
}
