package com.obsatro.sdk.navigation.horizon.elements.countryinformation

import com.obsatro.sdk.location.road.RoadCategory
import com.obsatro.sdk.location.road.SpeedLimit

/**
 * A speed limit that applies by default in a region.
 *
 * @property speedLimit The speed limit.
 * @property roadType The category of road the limit applies to, or null for all roads.
 */
public data class RegionalSpeedLimit(
    public val speedLimit: SpeedLimit,
    public val roadType: RoadCategory?,
)
