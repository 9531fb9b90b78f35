package com.obsatro.sdk.navigation.replanning

import com.obsatro.sdk.common.time.SystemClockTimeProvider
import com.obsatro.sdk.common.time.SystemTimeProvider
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.navigation.navigation.internal.DefaultRouteProposalSelector
import com.obsatro.sdk.navigation.navigation.internal.DefaultRouteReplanningEngine
import com.obsatro.sdk.navigation.navigation.internal.ReplanDecider
import com.obsatro.sdk.navigation.navigation.internal.RouteReplanCoordinator
import com.obsatro.sdk.navigation.routereplanner.RouteReplanner
import kotlin.jvm.JvmStatic

/**
 * Factory for creating implementations of [RouteReplanningEngine].
 *
 * Example usage:
 * ```kotlin
 * val routePlanner = RoutePlannerFactory.create(apiKey)
 * val engine = RouteReplanningEngineFactory.create(routePlanner)
 * ```
 *
 * @see RouteReplanningEngine for details on the engine interface.
 */
object RouteReplanningEngineFactory {
    /**
     * Class reference used as the log tag for creation messages.
     */
    private val TAG = this::class

    /**
     * Creates a [RouteReplanningEngine] instance with the default [RouteReplanningEngineOptions].
     *
     * @param routeReplanner The route planner implementation used for calculating new routes. The SDK
     * provides concrete implementations that can be instantiated using [RoutePlannerFactory].
     * @return A configured [RouteReplanningEngine] instance ready for use.
     */
    @JvmStatic
    fun create(
        routeReplanner: RouteReplanner,
    ): RouteReplanningEngine =
        create(routeReplanner, RouteReplanningEngineOptions())

    /**
     * Creates a [RouteReplanningEngine] instance with customizable replanning behavior.
     *
     * @param routeReplanner The route planner implementation used for calculating new routes
     * @param options Configuration options that control route replanning criteria and behavior
     * @return A configured [RouteReplanningEngine] instance ready for use
     *
     * @see RouteReplanningEngineOptions
     */
    @JvmStatic
    fun create(
        routeReplanner: RouteReplanner,
        options: RouteReplanningEngineOptions,
    ): RouteReplanningEngine =
        create(routeReplanner, options, DefaultRouteProposalSelector())

    /**
     * Creates a [RouteReplanningEngine] instance with a custom [RouteProposalSelector]
     *
     * @param routeReplanner The route planner implementation used for calculating new routes
     * @param options Configuration options that control route replanning criteria and behavior
     * @param routeProposalSelector  Custom selector for evaluating route proposals
     * @return A configured [RouteReplanningEngine] instance ready for use
     *
     * @see RouteReplanningEngineOptions
     * @see RouteProposalSelector
     */
    @JvmStatic
    fun create(
        routeReplanner: RouteReplanner,
        options: RouteReplanningEngineOptions,
        routeProposalSelector: RouteProposalSelector,
    ): RouteReplanningEngine =
        create(
            routeReplanner,
            options,
            SystemClockTimeProvider(),
            routeProposalSelector,
        )

    /**
     * Every public overload ends here. They supply, in order: default options,
     * DefaultRouteProposalSelector, and SystemClockTimeProvider. The internal signature lets the
     * clock and decider be injected. The default decider is built from the options' route update
     * mode, replan interval and valid remaining duration. It also shares the given time provider.
     */
    @JvmStatic
    internal fun create(
        routeReplanner: RouteReplanner,
        options: RouteReplanningEngineOptions,
        timeProvider: SystemTimeProvider,
        routeProposalSelector: RouteProposalSelector,
        replanChecker: ReplanDecider =
            ReplanDecider(
                options.routeUpdateMode,
                options.replanRouteInterval,
                options.validRemainingRouteDuration,
                timeProvider,
            ),
    ): RouteReplanningEngine {
        // The coordinator gets the same time provider as the default decider, so both read one
        // clock. A custom replanChecker may use a different one.
        val coordinator =
            RouteReplanCoordinator(
                replanChecker,
                routeProposalSelector,
                routeReplanner,
                timeProvider,
            )

        // also logs the creation once and returns the engine unchanged. The log message includes
        // the options and selector through their string forms.
        return DefaultRouteReplanningEngine(
            coordinator,
        ).also {
            Logger.i(TAG) {
                "SDK Info: Created $it with $routeReplanner, $options and $routeProposalSelector."
            }
        }
    }
}
