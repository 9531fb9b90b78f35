package com.obsatro.sdk.navigation.horizon.dataproviders.traffic

import com.obsatro.sdk.mapreferences.unified.UnifiedMapReferences
import com.obsatro.sdk.traffic.TrafficEvent

/**
 * Map matched traffic event.
 *
 * @property trafficEvent The traffic event.
 * @property mapReferences The map references.
 */
public data class MapMatchedRouteTrafficEvent internal constructor(
    public val trafficEvent: TrafficEvent,
    public val mapReferences: UnifiedMapReferences,
)
