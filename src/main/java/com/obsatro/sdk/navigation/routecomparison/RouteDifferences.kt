package com.obsatro.sdk.navigation.routecomparison

/**
 * How two routes differ after the point where they fork. Every difference is the first route
 * minus the second.
 *
 * @property timeDifference The difference of the remaining travel times.
 * @property lengthDifference The difference of the remaining lengths.
 * @property chargingDifference The difference of the remaining charging.
 */
public data class RouteDifferences(
    val timeDifference: TimeDifference,
    val lengthDifference: LengthDifference,
    val chargingDifference: ChargingDifference,
)
