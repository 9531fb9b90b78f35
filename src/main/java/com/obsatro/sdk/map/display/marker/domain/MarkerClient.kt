package com.obsatro.sdk.map.display.marker.domain

import com.obsatro.sdk.map.display.common.PrimitiveId

/**
 * Draws markers on the map.
 */
internal interface MarkerClient {
    /**
     * Whether markers fade out between the distances of [fadingRange], in metres from the camera.
     */
    var fadingEnabled: Boolean
    var fadingRange: IntRange

    /**
     * Whether markers shrink between the distances of [shrinkingRange], in metres from the camera.
     */
    var shrinkingEnabled: Boolean
    var shrinkingRange: IntRange

    fun add(marker: Marker)

    fun addAll(markers: List<Marker>)

    fun remove(id: MarkerId)

    fun removeAll()

    fun show(id: MarkerId)

    fun hide(id: MarkerId)

    /**
     * The marker drawn as the primitive [rawId], or `null` when it is none of these markers.
     */
    fun findMarkerId(rawId: PrimitiveId): MarkerId?
}
