/*
 * A receiver lambda on RoutingStateProvider.Mutable that changes no state.
 */
package com.obsatro.sdk.map.display.visualization.routing

internal val EmptyRoutingStateMutator: RoutingStateProvider.Mutable.() -> Unit = {
    // Do nothing
}
