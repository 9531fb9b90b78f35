package com.obsatro.sdk.navigation.routecomparison

/**
 * Why two routes could not be compared.
 *
 * @property message The description of the failure.
 */
public data class RouteComparisonFailure(val message: String)
