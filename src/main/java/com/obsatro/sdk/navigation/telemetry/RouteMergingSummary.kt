package com.obsatro.sdk.navigation.telemetry

/**
 * How a merged route compares with the route it was merged from, as reported to telemetry.
 *
 * @property geometryMergingSummary The comparison of the geometries.
 * @property travelTimeMergingSummary The comparison of the travel times.
 * @property arrivalTimeMergingSummary The comparison of the arrival times.
 * @property consumptionMergingSummary The comparison of the consumption, if the route has one.
 */
public data class RouteMergingSummary(
    val geometryMergingSummary: GeometryMergingSummary,
    val travelTimeMergingSummary: TravelTimeMergingSummary,
    val arrivalTimeMergingSummary: ArrivalTimeMergingSummary,
    val consumptionMergingSummary: ConsumptionMergingSummary?,
)
