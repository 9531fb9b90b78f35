package com.obsatro.sdk.map.display.route

import android.graphics.Color
import com.obsatro.quantity.Distance
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.map.display.common.R
import com.obsatro.sdk.map.display.common.WidthByZoom
import com.obsatro.sdk.map.display.image.Image
import com.obsatro.sdk.map.display.image.ImageFactory

/**
 * Describes a route to draw on the map.
 *
 * @property geometry The points of the route, at least two.
 * @property destination The destination; the last point of [geometry] when `null`.
 * @property departure The departure; the first point of [geometry] when `null`.
 * @property color The colour of the route line.
 * @property outlineWidth The width of the outline drawn around the route line.
 * @property widths The width of the route line by zoom level.
 * @property visible Whether the route is shown when added.
 * @property progress How far along the route the vehicle is; the part behind is drawn as passed.
 * @property instructions The maneuvers drawn along the route as arrows.
 * @property areInstructionsVisible Whether the maneuver arrows are shown.
 * @property tag A tag for finding the route.
 * @property departureMarkerVisible Whether a marker is drawn at the departure.
 * @property destinationMarkerVisible Whether a marker is drawn at the destination.
 * @property isFollowable Whether the camera may follow the route.
 * @property routeOffset The distance from the start of each point of [geometry]; computed from the
 * geometry when empty.
 * @property sections Stretches of the route drawn differently.
 * @property departureMarkerPinImage The image of the departure marker; a default when `null`.
 * @property destinationMarkerPinImage The image of the destination marker; a default when `null`.
 * @property reachableDistance How far along the route the vehicle can get, or `null` when all of it.
 * @property unreachableColor The colour of the part beyond [reachableDistance], or `null` to draw
 * it like the rest.
 * @property reachableDistanceMarkerVisible Whether a marker is drawn where the reach ends.
 * @property reachableDistanceMarkerPinImage The image of that marker.
 * @property instructionArrowColor The colour of the maneuver arrows.
 */
public data class RouteOptions(
    public val geometry: List<GeoPoint>,
    public val destination: GeoPoint = geometry.last(),
    public val departure: GeoPoint = geometry.first(),
    public val color: Int = DEFAULT_COLOR,
    public val outlineWidth: Double = DEFAULT_OUTLINE_WIDTH,
    public val widths: List<WidthByZoom> = DEFAULT_WIDTHS,
    public val visible: Boolean = true,
    public val progress: Distance = Distance.ZERO,
    public val instructions: List<Instruction> = emptyList(),
    public var areInstructionsVisible: Boolean = false,
    public val tag: String = "",
    public val departureMarkerVisible: Boolean = true,
    public val destinationMarkerVisible: Boolean = true,
    public val isFollowable: Boolean = false,
    public val routeOffset: List<Distance> = emptyList(),
    public val sections: List<RouteSection> = emptyList(),
    public val departureMarkerPinImage: Image? = null,
    public val destinationMarkerPinImage: Image? = null,
    public val reachableDistance: Distance? = null,
    public var unreachableColor: Int? = null,
    public var reachableDistanceMarkerVisible: Boolean = false,
    public var reachableDistanceMarkerPinImage: Image? = null,
    public var instructionArrowColor: Int = Color.WHITE,
) {
    public companion object {
        public const val DEFAULT_COLOR: Int = 0xFF00A0E3.toInt()
        public const val DEFAULT_OUTLINE_WIDTH: Double = 2.0
        public val DEFAULT_WIDTHS: List<WidthByZoom> = listOf(WidthByZoom(DEFAULT_WIDTH))
        public val DEFAULT_DEPARTURE_ICON: Image = ImageFactory.fromResource(R.drawable.ic_map_route_departure)
        public val DEFAULT_DESTINATION_ICON: Image = ImageFactory.fromResource(R.drawable.pin_destination)
        private const val DEFAULT_WIDTH = 8.0
    }
}
