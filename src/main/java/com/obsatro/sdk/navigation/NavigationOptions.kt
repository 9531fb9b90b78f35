package com.obsatro.sdk.navigation

/**
 * Options to start the navigation with.
 *
 * @property activeRoutePlan The route plan to follow from the start.
 */
public data class NavigationOptions(
    val activeRoutePlan: RoutePlan,
)
