package com.obsatro.sdk.navigation.routecomparison

import kotlin.time.Duration

/**
 * The difference of the remaining travel times of two routes after their fork.
 *
 * @property travelTime First route minus second route.
 */
public data class TimeDifference(val travelTime: Duration)
