package com.obsatro.sdk.navigation.routereplanner.hybrid

/**
 * Used to distinguish a computation source.
 */
enum class RouteSource {
    /**
     * This indicates that route was computed by using online route planner.
     */
    ONLINE,

    /**
     * This indicates that route was taken from cache.
     */
    CACHE,

    /**
     * This indicates that route was computed by using offline route planner.
     */
    OFFLINE,
}
