/*
 * Wires the online route planner from its routing client, clock and network state provider,
 * creating both lazily on first use.
 */
package com.obsatro.sdk.routing.online.internal

import android.content.Context
import com.obsatro.sdk.common.networkstate.NetworkStateProviderFactory
import com.obsatro.sdk.common.time.SystemClockTimeProvider
import com.obsatro.sdk.featuretoggle.FeatureToggleController
import com.obsatro.sdk.routing.online.common.context.RoutingConfig

internal class RoutingComponents(context: Context, config: RoutingConfig, timeProvider: SystemClockTimeProvider) {

    /**
     * The init block runs before the property initializers, so the feature toggles are initialized
     * first.
     */
    init {
        FeatureToggleController.initialize(context)
    }

    val routingServiceLazy = lazy { RoutingClientProvider(config) }
    /**
     * Its first access also forces routingServiceLazy.
     */
    val routePlannerLazy = lazy { OnlineRoutePlanner3(routingServiceLazy.value, timeProvider, NetworkStateProviderFactory.create(context)) }

    /**
     * Delegates to routePlannerLazy.
     */
    val routePlanner by routePlannerLazy

}
