/*
 * Reports a failed route merge as an anonymized event naming both data sources and the failure
 * reason.
 */
package com.obsatro.sdk.navigation.telemetry

import com.obsatro.sdk.routing.route.RouteId
import com.obsatro.sdk.telemetry.Consent
import com.obsatro.sdk.telemetry.Event

/**
 * Only the fallback reason is optional.
 */
public data class RouteMergingFailedEvent(
    val timestamp: Long,
    val routeId: RouteId,
    val originalRouteDataSource: DataSource,
    val replannedRouteDataSource: DataSource,
    val routeMergingFailureReason: RouteMergingFailureReason,
    val routeMergingFallbackReason: RouteMergingFallbackReason? = null,
) : Event(Consent.Anonymized)
