package com.obsatro.sdk.navigation.horizon.attributes

/**
 * Speed limits with constraints attribute.
 */
public data class SpeedLimitsWithConstraintsAttribute(val speedLimitsWithConstraintsData: List<SpeedLimitsWithConstraintsData>) : Attribute
