package com.obsatro.sdk.routing.route.section.roadshield

/**
 * A reference to a road shield.
 *
 * @property reference The reference of the road shield icon.
 * @property shieldContent The text shown on the road shield, or `null` if it has none.
 * @property affixes The affixes shown around the road shield.
 */
public data class RoadShieldReference(
    val reference: String,
    val shieldContent: String? = null,
    val affixes: List<String> = emptyList(),
)
