/*
 * Groups three arrival timestamps, one each from route summary, route points and route legs.
 */
package com.obsatro.sdk.navigation.telemetry

data class ArrivalTimeMergingSummary(
    val routeSummaryArrivalTimestamp: Long,
    val routePointsArrivalTimestamp: Long,
    val routeLegsArrivalTimestamp: Long,
)
