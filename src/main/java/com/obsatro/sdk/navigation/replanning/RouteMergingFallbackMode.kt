package com.obsatro.sdk.navigation.replanning

/**
 * Used to decide whether the engine should use the best available proposal rather than being
 * forced to look at the best available proposals
 * Enabled -> give the priority to the best available proposal given by the route planner
 * Disabled -> you can't use any alternative proposal timeout or any other failure
 */
enum class RouteMergingFallbackMode {
    /**
     * Declaration order sets ordinal and entries order.
     */
    ENABLED,
    DISABLED
}
