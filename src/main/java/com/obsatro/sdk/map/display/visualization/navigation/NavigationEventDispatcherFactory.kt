package com.obsatro.sdk.map.display.visualization.navigation

/**
 * Creates the dispatchers that carry navigation events to a navigation visualization.
 */
internal object NavigationEventDispatcherFactory {
    /**
     * Returns a new dispatcher with no listeners registered, so two visualizations never share one.
     */
    fun create(): NavigationEventDispatcher = DefaultNavigationEventDispatcher()
}
