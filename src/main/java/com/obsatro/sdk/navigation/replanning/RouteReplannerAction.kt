package com.obsatro.sdk.navigation.replanning

/**
 * What a route replanner did to produce a route.
 */
public enum class RouteReplannerAction {
    /**
     * The route was planned anew.
     */
    FullReplan,

    /**
     * The route was updated in another way.
     */
    Other,
}
