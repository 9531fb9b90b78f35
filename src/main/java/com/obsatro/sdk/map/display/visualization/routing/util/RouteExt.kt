/*
 * Extension functions that turn a routing Route into map drawing options: route lines (plain or
 * GeoJSON-styled), vehicle-restriction polylines, a two-point connection line to the destination,
 * and an ETA marker for an alternative route. Both route-option builders share getInstructions and
 * geometryRouteOffsets. geometryRouteOffsets passes per-point offsets only when route points line
 * up one-to-one with the geometry. The ETA marker finds where this route stops matching a
 * reference route and walks a fixed distance past that point with getCoordinateAlongRoute, which
 * interpolates between route points through linearInterpolation. It is labelled with the rounded
 * travel-time difference from getMarkerText.
 */
package com.obsatro.sdk.map.display.visualization.routing.util

import com.obsatro.quantity.Distance
import com.obsatro.sdk.common.Result
import com.obsatro.sdk.geojson.feature.Properties
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.map.display.TomTomMap
import com.obsatro.sdk.map.display.common.WidthByZoom
import com.obsatro.sdk.map.display.marker.Label
import com.obsatro.sdk.map.display.marker.MarkerOptions
import com.obsatro.sdk.map.display.polyline.GeoJsonPolylineOptions
import com.obsatro.sdk.map.display.polyline.PolylineOptions
import com.obsatro.sdk.map.display.route.GeoJsonRouteOptions
import com.obsatro.sdk.map.display.route.Instruction
import com.obsatro.sdk.map.display.route.RouteOptions
import com.obsatro.sdk.map.display.visualization.routing.RouteStyle
import com.obsatro.sdk.map.display.visualization.routing.vehiclerestriction.VehicleRestriction
import com.obsatro.sdk.routing.route.Route
import com.obsatro.sdk.routing.route.RoutePoint
import com.obsatro.sdk.routing.route.RouteStop
import com.obsatro.sdk.routing.route.instruction.length
import com.obsatro.sdk.routing.route.instruction.arrival.ArrivalInstruction
import kotlin.math.abs
import kotlin.math.round
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlinx.serialization.json.JsonObject

/**
 * Adds one polyline per drawable vehicle-restricted section and pairs it with its section. It
 * returns null rather than an empty list when nothing is drawable. In the plain branch the
 * polyline is created hidden and its pattern image is picked for lastZoom, so it stays invisible
 * until shown elsewhere. The GeoJSON branch passes only the shared source id, empty JSON
 * properties and the tag, with no colors or widths.
 */
internal fun Route.addVehicleRestrictionsOnRoute(
    tomtomMap: TomTomMap,
    style: RouteStyle.RouteVehicleRestrictionLineStyle,
    lastZoom: Double,
    useGeoJsonStyle: Boolean = false,
): List<VehicleRestriction>? {
    val vehicleRestrictedSections =
        sections.vehicleRestrictedSections
            .filter {
                // A polyline needs at least two coordinates, so sections with zero or one point
                // are logged and dropped instead of being drawn.
                if (it.sectionLocation.geometry.size < 2) {
                    Logger.w("RouteExt") { "Given vehicle restriction could not be drawn on route, because it's geometry has less than required 2 points. Geometry: ${it.sectionLocation.geometry}" }
                    return@filter false
                }
                true
            }

    // Both "no restricted sections" and "all sections dropped" end here with null.
    if (vehicleRestrictedSections.isEmpty()) {
        return null
    }
    return vehicleRestrictedSections.map { section ->
        Logger.d("RouteExt") { "Adding vehicle on route, section: $section, style: $style, lastZoom: $lastZoom" }
        val polyline =
            if (useGeoJsonStyle) {
                tomtomMap.addPolyline(
                    GeoJsonPolylineOptions(
                        sourceId = "RoutingVisualisationVehicleRestrictions",
                        coordinates = section.sectionLocation.geometry,
                        properties = Properties(
                            JsonObject(
                                mapOf(),
                            ).toString(),
                        ),
                        tag = "com.obsatro.sdk.map.display.visualization",
                    ),
                )
            } else {
                tomtomMap.addPolyline(
                    PolylineOptions(
                        coordinates = section.sectionLocation.geometry,
                        lineColor = style.lineColor,
                        lineWidths = style.lineWidths,
                        lineOutlineColor = style.lineOutlineColor,
                        lineOutlineWidths = style.lineOutlineWidths,
                        isVisible = false,
                        tag = "com.obsatro.sdk.map.display.visualization",
                        patternImage =
                            style.getLinePatternImageByZoom(
                                zoom = lastZoom,
                            ),
                    ),
                )
            }
        return@map VehicleRestriction(polyline, section)
    }
}

/**
 * Transforms [Route] into [GeoJsonRouteOptions] allowing to add route to the map.
 */
internal fun Route.geoJsonRouteOptions(): GeoJsonRouteOptions {
    // geometry.first() and last() throw on an empty geometry, so the route must have at least one
    // point. The source id is keyed by the route id.
    return GeoJsonRouteOptions(
        geometry = this.geometry,
        sourceId = this.id.toString(),
        instructions = this.getInstructions(),
        areInstructionsVisible = false,
        isFollowable = false,
        routeOffsets = this.geometryRouteOffsets(),
        departure = this.geometry.first(),
        destination = this.geometry.last(),
    )
}

/**
 * Returns the route offsets of the route points when they match the geometry, otherwise an empty list.
 * */
internal fun Route.geometryRouteOffsets(): List<Distance> {
    // Offsets are only meaningful index-for-index with the geometry; for example, 120 route points
    // against 118 geometry points gives an empty list. An empty routePoints list takes the same
    // path without a warning.
    return if (routePoints.size != geometry.size) {
        if (routePoints.isNotEmpty()) {
            Logger.w("RouteExt") { "Route points and geometry sizes are different, ignoring route points. Route points: ${routePoints.size}, geometry: ${geometry.size}" }
        }
        listOf()
    } else {
        Logger.d("RouteExt") { "Route points and geometry sizes are the same, using route offsets from Route." }
        // One offset per route point, in the same order as the geometry points.
        routePoints.map {
            it.routeOffset
        }
    }
}

/**
 * Returns the point lying requestedOffset further along the route than forkPoint, measured by
 * route offsets. forkPoint must equal a route point coordinate exactly. If it does not, or the
 * route ends before the target offset, forkPoint itself is returned unchanged.
 */
internal fun Route.getCoordinateAlongRoute(forkPoint: GeoPoint, requestedOffset: Distance = Distance.meters(1000)): GeoPoint {
    var forkCoordinates: GeoPoint? = null
    var calculatedOffset: Distance
    var currentPoint: RoutePoint
    var nextPoint: RoutePoint
    // This is exact coordinate equality; if the route passes the same coordinate twice, the first
    // occurrence wins.
    val forkRoutePoint = routePoints.firstOrNull { it.coordinate == forkPoint }
    if (forkRoutePoint != null) {
        var index = routePoints.indexOf(forkRoutePoint)
        // Example: a fork at offset 2500 m with the default 1000 m gives a target of 3500 m.
        calculatedOffset = routePoints[index].routeOffset + requestedOffset

        // The bound uses the route point count. Each pass reads the pair at
        // index and index + 1, and the loop stops at the first pair that matches or passes the
        // target offset.
        while (index < routePoints.size - 1) {
            currentPoint = routePoints[index]
            nextPoint = routePoints[index + 1]
            index += 1
            // An exact hit on a route point returns that point's coordinate with no interpolation.
            if (currentPoint.routeOffset == calculatedOffset) {
                forkCoordinates = currentPoint.coordinate
                Logger.d("RouteExt") { "Returning route current point coordinates: $forkCoordinates." }
                break
            }

            if (nextPoint.routeOffset == calculatedOffset) {
                forkCoordinates = nextPoint.coordinate
                Logger.d("RouteExt") { "Returning route next point coordinates: $forkCoordinates." }
                break
            }

            // With offsets rising along the route, this is the first segment that passes the
            // target, so the target lies between the two points.
            if (nextPoint.routeOffset > calculatedOffset) {
                // since it wasn't possible to use point on calculated route offset we're checking if fraction of this point matches offset
                val amount = 1.0 - (nextPoint.routeOffset - calculatedOffset) / (nextPoint.routeOffset - currentPoint.routeOffset)
                // Latitude and longitude are interpolated separately, giving a straight line in
                // degree space.
                forkCoordinates =
                    GeoPoint(
                        latitude =
                            linearInterpolation(
                                start = currentPoint.coordinate.latitude,
                                end = nextPoint.coordinate.latitude,
                                amount = amount,
                            ),
                        longitude =
                            linearInterpolation(
                                start = currentPoint.coordinate.longitude,
                                end = nextPoint.coordinate.longitude,
                                amount = amount,
                            ),
                    )
                Logger.d("RouteExt") { "Calculated route marker offset coordinates: $forkCoordinates." }
                break
            }
        }
        // Reached only when the loop ran out of route points without a match
        if (forkCoordinates == null) {
            Logger.w("RouteExt") { "Unable to calculate the offset of forking point, route too short." }
        }
    } else {
        Logger.w("RouteExt") { "Unable to calculate the offset of forking point, the fork point is not part of the route." }
    }
    // Both failure paths fall back to the fork point itself.
    return forkCoordinates ?: forkPoint
}

/**
 * Plain two-point line from from to to, with one WidthByZoom entry built from patternWidth and
 * textured with the style's pattern image.
 */
internal fun getDestinationConnectionLineOptions(
    style: RouteStyle.DestinationConnectionLineStyle,
    from: GeoPoint,
    to: GeoPoint,
): PolylineOptions {
    return PolylineOptions(
        coordinates = listOf(from, to),
        lineWidths = listOf(WidthByZoom(style.patternWidth)),
        lineOutlineColor = style.outlineColor,
        tag = "com.obsatro.sdk.map.display.visualization",
        patternImage = style.linePatternTexture,
    )
}

/**
 * GeoJSON variant: the first positional argument is the source id. It carries no colors or widths,
 * only coordinates, empty JSON properties and the tag.
 */
internal fun getDestinationConnectionLineOptions(
    from: GeoPoint,
    to: GeoPoint,
): GeoJsonPolylineOptions {
    val options =
        GeoJsonPolylineOptions(
            "DestinationConnectionLine",
            properties =
                Properties(
                    JsonObject(
                        mapOf(),
                    ).toString(),
                ),
            coordinates = listOf(from, to),
            tag = "com.obsatro.sdk.map.display.visualization",
        )
    Logger.d("RouteExt") { "Creating GeoJson line options: $options." }
    return options
}

internal fun Route.getEtaMarkerOptions(
    style: RouteStyle,
    referenceActive: Route,
): MarkerOptions {
    // Counts how many leading geometry points both routes share.
    var index = 0
    val max = minOf(geometry.size, referenceActive.geometry.size)

    // Stops at the first differing point or at the end of the shorter geometry; if the first 40
    // points match, index ends at 40.
    while (index < max && geometry[index] == referenceActive.geometry[index]) {
        ++index
    }

    // The last shared point is taken as the fork. With no shared prefix, the route's first point
    // is used, and first() throws if the geometry is empty.
    val clusterPoint = if (index > 0) geometry[index - 1] else geometry.first()
    // The marker sits 1000 m past the fork along this route's own points.
    val clusterOffset = getCoordinateAlongRoute(clusterPoint, Distance.meters(1000))
    // Computed as reference minus this, so an alternative that is faster than the reference gives
    // a positive difference.
    val markerText =
        getMarkerText(referenceActive.summary.travelTime - summary.travelTime)

    val labelOptions =
        Label(
            text = markerText,
            textColor = style.etaMarkerStyle.textColor,
            textSize = style.etaMarkerStyle.textSize,
            fontUri = style.etaMarkerStyle.fontUri,
            textAnchoring = style.etaMarkerStyle.textAnchoring,
            offset = style.etaMarkerStyle.textOffset,
        )
    return MarkerOptions(
        coordinate = clusterOffset,
        pinImage = style.etaMarkerStyle.pinImage,
        label = labelOptions,
    )
}

/**
 * Arrival instructions are left out. Each remaining instruction keeps its route offset and
 * combineWithNext flag, and only its length is recomputed.
 */
internal fun Route.getInstructions(): List<Instruction> =
    legs
        .map { leg -> leg.instructions }
        .flatten()
        .filter { instruction -> instruction !is ArrivalInstruction }
        .map { instruction ->
            // Falls back to the default maneuver length when the instruction length is unavailable
            val length =
                when (val result = instruction.length()) {
                    is Result.Success -> Instruction.adjustLength(result.value())
                    is Result.Failure -> Instruction.DEFAULT_MANEUVER_LENGTH
                }
            Instruction(
                instruction.routeOffset,
                length,
                instruction.combineWithNext,
            )
        }

/**
 * Rounds to whole minutes and flips the sign for display. kotlin.math.round sends ties to even, so
 * 2.5 gives 2. Examples: 4.6 min gives "-5 min", -2.4 min gives "+2 min", and 0 gives "+0 min".
 */
internal fun getMarkerText(timeDifference: Duration): String {

    val text =
        round(timeDifference.toDouble(DurationUnit.MINUTES)).toInt().let {
            return@let if (it > 0) {
                "-$it min"
            } else {
                "+${abs(it)} min"
            }
        }

    return text
}

/**
 * Returns start + amount * (end - start), so amount 0 gives start and 1 gives end. Any amount
 * outside [-1.0, 1.0] makes check throw IllegalStateException.
 */
internal fun linearInterpolation(
    start: Double,
    end: Double,
    amount: Double,
): Double {
    check(-1.0 <= amount) { "linearInterpolation: The amount=$amount should be between 0.0 and 1.0." }
    check(amount <= 1.0) {
        "linearInterpolation: The amount=$amount should be between 0.0 and 1.0."
    }
    val lerp = end - start
    Logger.d("RouteExt") { "Linear interpolation is $lerp" }
    return start + amount * lerp
}

/**
 * Transforms [Route] into [RouteOptions] allowing to add route to the map.
 */
internal fun Route.routeOptions(
    style: RouteStyle,
    destination: RouteStop,
    reachableOffset: Distance? = null,
): RouteOptions {
    // The outline width comes from the first entry of alternativeOutlineWidths, and first() throws
    // if that list is empty. Line color and widths use the alternative-route style.
    return RouteOptions(
        geometry = this.geometry,
        outlineWidth = style.alternativeOutlineWidths.first().width,
        widths = style.alternativeLineWidths,
        instructions = this.getInstructions(),
        areInstructionsVisible = false,
        isFollowable = false,
        routeOffset = this.geometryRouteOffsets(),
        destination = destination.place.coordinate,
        color = style.alternativeLineColor,
    ).apply {
        // Reachability styling is applied only when reachableOffset is given. Its value itself is
        // not read here, and the reachable-distance marker starts hidden.
        reachableOffset?.let {
            unreachableColor = style.unreachableColor
            reachableDistanceMarkerPinImage = style.reachableDistanceMarkerImage
            reachableDistanceMarkerVisible = false
        }
        // areInstructionsVisible is set to false again after construction, so instructions stay
        // hidden whatever the constructor default.
        instructionArrowColor = style.instructionArrowColor
        this.areInstructionsVisible = false
        Logger.d("RouteExt") { "Route options: $this" }
    }
}
