package com.obsatro.sdk.map.display.marker.domain

import com.obsatro.sdk.common.UniqueId

/**
 * Identifies a marker on the map.
 */
@JvmInline
internal value class MarkerId(val value: UniqueId = UniqueId()) {
    /**
     * The name the marker's pin image is loaded under.
     */
    fun pinImageId(): String = "${value}_pin"

    /**
     * The name the marker's composed image (pin with shield and icon) is loaded under.
     */
    fun markerImageId(): String = "${value}_marker"
}
