package com.obsatro.sdk.navigation.horizon.attributes

import com.obsatro.quantity.Speed

/**
 * Contains meta data information about the horizon.
 */
data class MetaDataAttribute(
    /** Country code. */
    val countryCode: String,
    /** Region code. */
    val regionCode: String,
    /** Driving side of the road. */
    val drivingSide: DrivingSide,
    /** Time zone id. */
    val timeZoneId: String,
    /** Speed unit. */
    val speedUnit: Speed.Unit,
    /** List of regional speed limits. */
    val regionalSpeedLimits: List<RegionalSpeedLimit>,
) : Attribute
