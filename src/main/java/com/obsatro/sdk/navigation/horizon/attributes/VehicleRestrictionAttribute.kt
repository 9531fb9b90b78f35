package com.obsatro.sdk.navigation.horizon.attributes

/**
 * Vehicle restriction attribute.
 *
 * @property restrictions The restrictions on this stretch.
 */
data class VehicleRestrictionAttribute(
    val restrictions: List<VehicleRestrictionData>,
) : Attribute
