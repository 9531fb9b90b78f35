package com.obsatro.sdk.map.display.internal

import com.obsatro.sdk.map.display.marker.domain.Marker
import com.obsatro.sdk.maps.display.engine.Coordinate
import com.obsatro.sdk.maps.display.engine.MarkerBuilder

/**
 * Describes domain markers for the engine.
 */
internal object MarkerBuilderFactory {
    /**
     * A builder drawing [marker] with its composed image, placed by its placement anchor, fading
     * and shrinking over the given distances.
     */
    fun build(marker: Marker, fadingRange: IntRange, shrinkingRange: IntRange): MarkerBuilder =
        MarkerBuilder()
            .setCoordinate(Coordinate(marker.coordinate.latitude, marker.coordinate.longitude))
            .setImageUri(marker.shieldOverlayDescriptor.uri.toString())
            .setAnchor(marker.placementAnchor.x, marker.placementAnchor.y)
            .setLabelText(marker.label?.text.orEmpty())
            .setDistanceFadingRange(fadingRange.first, fadingRange.last)
            .setDistanceShrinkingRange(shrinkingRange.first, shrinkingRange.last)
}
