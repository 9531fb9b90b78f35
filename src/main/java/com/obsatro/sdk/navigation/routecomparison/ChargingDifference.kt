package com.obsatro.sdk.navigation.routecomparison

import kotlin.time.Duration

/**
 * The difference of the remaining charging of two routes after their fork.
 *
 * @property chargingTime First route's charging time minus second route's.
 * @property numberOfChargingStops First route's number of charging stops minus second route's.
 */
public data class ChargingDifference(
    val chargingTime: Duration,
    val numberOfChargingStops: Int,
)
