package com.obsatro.sdk.navigation.horizon.attributes

/**
 * Traffic sign navigation horizon attribute.
 *
 * @property category the category of traffic sign
 * @property location the location of traffic sign
 */
data class TrafficSignAttribute(
    val category: TrafficSignCategory,
    val location: TrafficSignLocation?,
) : Attribute
