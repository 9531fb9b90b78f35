package com.obsatro.sdk.navigation.routecomparison

import com.obsatro.sdk.routing.route.Consumption

/**
 * The difference of the remaining consumption of two routes after their fork.
 *
 * @property consumption First route minus second route.
 */
public data class ConsumptionDifference(val consumption: Consumption)
