package com.obsatro.sdk.map.display.elasticdataprovider.bindings

/**
 * Data class describing an area to be prefetched with a specified radius
 */
data class AreaPrefetchDescription(
    /**
     * area center location
     */
    val location: Location,

    /**
     * radius in meters from the center
     */
    val radiusInMeters: Int = 0
)
