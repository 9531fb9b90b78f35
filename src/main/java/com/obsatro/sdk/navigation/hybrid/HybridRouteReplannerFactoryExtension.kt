/*
 * Builds an online-first hybrid route replanner from online and offline route planners. Creation
 * fails unless at least one of three online-first feature toggles is enabled. The planners are
 * then keyed by route source, and a cache planner over the navigation tile store is added only
 * when the back-to-route toggle is on. The map and the configuration are then handed to the
 * factory's create.
 */
package com.obsatro.sdk.navigation.hybrid

import com.obsatro.sdk.datamanagement.navigationtile.NavigationTileStore
import com.obsatro.sdk.featuretoggle.FeatureToggleController
import com.obsatro.sdk.navigation.featuretoggle.HybridOnlineFirstBackToRouteFeature
import com.obsatro.sdk.navigation.featuretoggle.HybridOnlineFirstContinuousReplanningFeature
import com.obsatro.sdk.navigation.featuretoggle.HybridOnlineFirstSynchronousFallbackFeature
import com.obsatro.sdk.navigation.routereplanner.RouteReplanner
import com.obsatro.sdk.navigation.routereplanner.RouteReplannerConfiguration
import com.obsatro.sdk.navigation.routereplanner.hybrid.HybridRouteReplannerFactory
import com.obsatro.sdk.navigation.routereplanner.hybrid.RouteSource
import com.obsatro.sdk.routing.RoutePlanner
import com.obsatro.sdk.routing.offline.OfflineRoutePlanner
import com.obsatro.sdk.traffic.Traffic

/**
 * Forwards to the overload below with no traffic, so a cache planner built there gets null
 * traffic.
 */
internal fun HybridRouteReplannerFactory.createOnlineFirst(
    onlineRoutePlanner: RoutePlanner,
    offlineRoutePlanner: RoutePlanner,
    navigationTileStore: NavigationTileStore,
    configuration: RouteReplannerConfiguration = RouteReplannerConfiguration(),
): RouteReplanner =
    createOnlineFirst(onlineRoutePlanner, offlineRoutePlanner, navigationTileStore, configuration, null)

internal fun HybridRouteReplannerFactory.createOnlineFirst(
    onlineRoutePlanner: RoutePlanner,
    offlineRoutePlanner: RoutePlanner,
    navigationTileStore: NavigationTileStore,
    configuration: RouteReplannerConfiguration = RouteReplannerConfiguration(),
    traffic: Traffic? = null,
): RouteReplanner {
    // check throws IllegalStateException with this message when all three toggles are off.
    check(
        FeatureToggleController.isEnabled(HybridOnlineFirstSynchronousFallbackFeature) ||
                FeatureToggleController.isEnabled(HybridOnlineFirstContinuousReplanningFeature) ||
            FeatureToggleController.isEnabled(HybridOnlineFirstBackToRouteFeature),
    ) {
        "Online first behaviour requires either HybridOnlineFirstSynchronousFallbackFeature " +
                "or HybridOnlineFirstContinuousReplanningFeature" +
            " or HybridOnlineFirstBackToRouteFeature" +
            " to be enabled."
    }
    // Example: with only the synchronous fallback toggle on, the map holds just the ONLINE and
    // OFFLINE entries.
    val routePlanners: Map<RouteSource, RoutePlanner> =
        buildMap {
            put(RouteSource.ONLINE, onlineRoutePlanner)
            put(RouteSource.OFFLINE, offlineRoutePlanner)
            if (FeatureToggleController.isEnabled(HybridOnlineFirstBackToRouteFeature)) {
                // The cache planner reads the navigation tile store through
                // NdsLiveUnifiedMapAccess and uses the given traffic, which may be null.
                put(
                    RouteSource.CACHE,
                    RoutePlanner(
                        store = navigationTileStore,
                        mapAccessType = OfflineRoutePlanner.MapAccessType.NdsLiveUnifiedMapAccess,
                        traffic = traffic,
                    ),
                )
            }
        }
    // The configuration is passed through unchanged and is a fresh RouteReplannerConfiguration
    // when the caller omits it.
    return create(
        routePlanners = routePlanners,
        configuration = configuration,
    )
}
