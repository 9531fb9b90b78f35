/*
 * Holds three travel-time Duration values, labelled by route summary, route points and route legs.
 */
package com.obsatro.sdk.navigation.telemetry

import kotlin.time.Duration

public data class TravelTimeMergingSummary(
    public val routeSummaryTravelTime: Duration,
    public val routePointsTravelTime: Duration,
    public val routeLegsTravelTime: Duration,
)
