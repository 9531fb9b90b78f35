package com.obsatro.sdk.navigation.horizon.dataproviders.traffic

import com.obsatro.sdk.mapreferences.unified.GlobalMapVersionId

/**
 * Result of the traffic events for the calculated route.
 * Map version used during calculation.
 */
public data class MapMatchedRouteTrafficEventsResult(
    public val mapVersion: GlobalMapVersionId,
    public val trafficEvents: List<MapMatchedRouteTrafficEvent>,
)
