/*
 * Defers building OnlineRoutePlanner2 from the stored RoutingConfig until apiLazy is first read;
 * Kotlin's default lazy synchronizes creation and reuses that instance.
 */
package com.obsatro.sdk.routing.online.internal

import com.obsatro.sdk.routing.online.common.context.RoutingConfig

/** [OnlineRoutePlanner2] reference holder. */
internal class RoutingApiHolder(private val routingConfig: RoutingConfig) {

    /** [OnlineRoutePlanner2] instance reference. */
    val apiLazy: Lazy<OnlineRoutePlanner2> = lazy {
        OnlineRoutePlanner2(routingConfig)
    }
}
