package com.obsatro.sdk.navigation.horizon.attributes

import com.obsatro.quantity.Speed

/**
 * Regional speed limit.
 */
data class RegionalSpeedLimit(
    /** Road type the speed limit applies to. If this value is [null], then it applies to more than one road type. */
    val roadType: RoadType?,
    /** Whether the speed limit is weather-dependent or not. */
    val isWeatherDependent: Boolean,
    /** Whether the speed limit is time-dependent or not. */
    val isTimeDependent: Boolean,
    /** Type of speed limit */
    val type: RegionalSpeedLimitType,
    /** Speed value. This value is [null], when the [type] is different than [RegionalSpeedLimitType.Limited]. */
    val speed: Speed?,
)
