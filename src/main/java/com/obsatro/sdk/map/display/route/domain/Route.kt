package com.obsatro.sdk.map.display.route.domain

import com.obsatro.quantity.Distance
import com.obsatro.sdk.geojson.feature.Properties
import com.obsatro.sdk.location.GeoBoundingBox
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.map.display.common.WidthByZoom
import com.obsatro.sdk.map.display.geojson.domain.GeoJsonSourceId
import com.obsatro.sdk.map.display.image.ImageDescriptor
import com.obsatro.sdk.map.display.route.Instruction

/**
 * A route as the map keeps it. Changes produce copies.
 *
 * @property routeOffsets The distance from the start of each point of [geometry].
 * @property geoJsonSourceId The GeoJSON source the route is drawn from, or `null` for a route
 * drawn on its own.
 */
internal data class Route(
    val id: RouteId,
    val geometry: List<GeoPoint>,
    val color: Int,
    val outlineWidth: Double,
    val widths: List<WidthByZoom>,
    val visible: Boolean,
    val progress: Distance,
    val instructions: List<Instruction>,
    val areInstructionsVisible: Boolean,
    val tag: String,
    val departureMarkerVisible: Boolean,
    val destinationMarkerVisible: Boolean,
    val followable: Boolean,
    val routeOffsets: List<Distance>,
    val sections: List<RouteSection>,
    val departurePinImage: ImageDescriptor?,
    val destinationPinImage: ImageDescriptor?,
    val departure: GeoPoint?,
    val destination: GeoPoint?,
    val reachableDistance: Distance?,
    val unreachableColorVisible: Boolean,
    val unreachableColor: Int?,
    val reachableDistanceMarkerVisible: Boolean,
    val reachableDistancePinImage: ImageDescriptor?,
    val instructionArrowColor: Int,
    val geoJsonSourceId: GeoJsonSourceId? = null,
    val geoJsonProperties: Properties? = null,
) {
    /**
     * The smallest box holding the whole route.
     */
    val bounds: GeoBoundingBox
        get() = GeoBoundingBox.fromCoordinates(geometry)
}
