/*
 * Turns a route's traffic sections into map drawing options and keeps incident lines and markers
 * that are already drawn in step with the current style, zoom, tilt and on/off switch. Sections
 * are ranked and turned into strings by delay magnitude and category. Geometry is checked before a
 * polyline is built from it. Jam markers carry a label showing the delay in minutes, while markers
 * for other categories carry an icon. The two update functions group incidents, work out one
 * setting per group from the style and then apply it to each incident's line or marker.
 */
package com.obsatro.sdk.map.display.visualization.routing.util

import android.net.Uri
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.map.display.marker.Label
import com.obsatro.sdk.map.display.marker.MarkerOptions
import com.obsatro.sdk.map.display.polyline.PolylineOptions
import com.obsatro.sdk.map.display.visualization.routing.traffic.RouteTrafficIncidentStyle
import com.obsatro.sdk.map.display.visualization.routing.traffic.TrafficIncident
import com.obsatro.sdk.routing.route.section.SectionLocation
import com.obsatro.sdk.routing.route.section.traffic.MagnitudeOfDelay
import com.obsatro.sdk.routing.route.section.traffic.SimpleCategory
import com.obsatro.sdk.routing.route.section.traffic.TrafficSection

/**
 * Joins start and end latitude and longitude with commas and writes "null" for a missing point, so
 * a start of (1.0, 2.0) with no end gives "1.0,2.0,null,null".
 */
internal fun SectionLocation.endpointsToString() =
    "${startPoint?.latitude ?: "null"},${startPoint?.longitude ?: "null"},${endPoint?.latitude ?: "null"},${endPoint?.longitude ?: "null"}"

/**
 * Higher numbers mean larger delays: a section with no magnitude ranks lowest at 0 and INDEFINITE
 * ranks highest at 4.
 */
internal fun TrafficSection.getPriority() = when (magnitudeOfDelay) {
    null -> 0
    MagnitudeOfDelay.MINOR -> 1
    MagnitudeOfDelay.MODERATE -> 2
    MagnitudeOfDelay.MAJOR -> 3
    MagnitudeOfDelay.INDEFINITE -> 4
}

/**
 * A polyline needs at least two coordinates; shorter geometry is logged as a warning and the
 * function returns false.
 */
internal fun TrafficSection.isTrafficSectionGeometryValid(): Boolean {
    val hasEnoughPoints = sectionLocation.geometry.size >= 2
    if (!hasEnoughPoints) {
        Logger.w(
            tag = "TrafficIncidentExt",
        ) {
            "Given traffic incident could not be drawn on route, because it's geometry " +
                "has less than required 2 points. Id of traffic section: $id, geometry: ${sectionLocation.geometry}"
        }
    }

    return hasEnoughPoints
}

/**
 * Uses the same scale as getPriority, but every value other than null, MINOR, MODERATE and MAJOR
 * falls through the else branch to 4.
 */
internal fun TrafficSection.magnitudeOfDelayToInt() = when (magnitudeOfDelay) {
    null -> 0
    MagnitudeOfDelay.MINOR -> 1
    MagnitudeOfDelay.MODERATE -> 2
    MagnitudeOfDelay.MAJOR -> 3
    else -> 4
}

/**
 * String form of the same 0 to 4 scale, so MODERATE gives "2".
 */
internal fun TrafficSection.magnitudeOfDelayToStr() = when (magnitudeOfDelay) {
    null -> "0"
    MagnitudeOfDelay.MINOR -> "1"
    MagnitudeOfDelay.MODERATE -> "2"
    MagnitudeOfDelay.MAJOR -> "3"
    else -> "4"
}

@Suppress("CyclomaticComplexMethod")
internal fun TrafficSection.markerOptions(
    style: RouteTrafficIncidentStyle,
    startPoint: GeoPoint,
): MarkerOptions {
    // A jam gets no icon and a text label with its delay in whole minutes followed by an
    // apostrophe, so a delay of 12 min 40 s shows "12'". Every other category gets an icon chosen
    // by magnitude and category, and no label.
    val (icon, label) = if (simpleCategory == SimpleCategory.JAM) {
        null to Label(
            text = "${delay.inWholeMinutes}'",
            textColor = style.getMarkerLabelColor(magnitudeOfDelay),
            textSize = style.markerLabelTextSize,
            fontUri = Uri.parse(style.markerLabelFontUri),
            textAnchoring = style.markerLabelTextAnchoring,
            offset = style.markerLabelTextOffset,
            outlineColor = style.getMarkerLabelOutlineColor(magnitudeOfDelay),
            outlineWidth = style.markerLabelTextOutlineWidth,
        )
    } else {
        style.getMarkerIcon(
            magnitudeOfDelay,
            simpleCategory,
        ) to null
    }

    // The pin image is always set from magnitude and category, and the marker sits at the given
    // startPoint rather than at a point taken from the section geometry.
    return MarkerOptions(
        coordinate = startPoint,
        pinImage = style.getMarkerPin(magnitudeOfDelay, simpleCategory),
        pinIconImage = icon,
        label = label,
        tag = "com.obsatro.sdk.map.display.visualization",
    )
}

internal fun TrafficSection.polylineOptions(
    lastZoom: Double,
    style: RouteTrafficIncidentStyle,
): PolylineOptions {
    // The pattern image depends on lastZoom, so options built at one zoom can go stale after a
    // zoom change; updateTrafficIncidentsLine brings them back in line.
    return PolylineOptions(
        coordinates = sectionLocation.geometry,
        lineColor = style.getLineColor(magnitudeOfDelay),
        lineWidths = style.lineWidths,
        lineOutlineColor = style.getLineOutlineColor(magnitudeOfDelay),
        lineOutlineWidths = style.lineOutlineWidths,
        lineStartCapType = style.lineStartCapType,
        lineEndCapType = style.lineEndCapType,
        isClickable = true,
        tag = "com.obsatro.sdk.map.display.visualization",
        patternImage = style.getLinePatternImageTakingIntoAccountDisplayCriteria(
            magnitudeOfDelay,
            lastZoom,
        ),
    )
}

/**
 * Only the three named categories get their own lowercase name; any other value maps to "other".
 */
@Suppress("CyclomaticComplexMethod")
internal fun TrafficSection.simpleCategoryToStr() = when (simpleCategory) {
    SimpleCategory.JAM -> "jam"
    SimpleCategory.ROAD_WORK -> "road_work"
    SimpleCategory.ROAD_CLOSURE -> "road_closure"
    else -> "other"
}

/**
 * Uppercase counterpart of simpleCategoryToStr, with "OTHER" for any unnamed category.
 */
@Suppress("CyclomaticComplexMethod")
internal fun TrafficSection.simpleCategoryToUpperCaseStr() = when (simpleCategory) {
    SimpleCategory.JAM -> "JAM"
    SimpleCategory.ROAD_WORK -> "ROAD_WORK"
    SimpleCategory.ROAD_CLOSURE -> "ROAD_CLOSURE"
    else -> "OTHER"
}

@Suppress("NestedBlockDepth")
internal fun List<TrafficIncident>.updateTrafficIncidentsLine(
    style: RouteTrafficIncidentStyle,
    lastZoom: Double,
    areTrafficIncidentsEnabled: Boolean,
    useGeoJsonStyle: Boolean,
) {
    // The pattern depends only on magnitude and zoom, so it is looked up once per magnitude group
    // instead of once per incident.
    this.groupBy { it.section.magnitudeOfDelay }
        .forEach { (magnitudeOfDelay, trafficIncidents) ->
            val linePattern = style.getLinePatternImageTakingIntoAccountDisplayCriteria(
                magnitudeOfDelay,
                lastZoom,
            )

            Logger.d(tag = "TrafficIncidentExt") {
                "Updating traffic incidents line, trafficIncidents: $trafficIncidents, " +
                    "linePatternImage: $linePattern"
            }

            trafficIncidents.forEach { trafficIncident ->
                if (!useGeoJsonStyle) {
                    // The pattern changes only when the line's having one differs from the style's
                    // having one; a line that already has a pattern keeps it even if the style's
                    // pattern differs. In GeoJSON style mode patterns are left untouched.
                    if (trafficIncident.line.patternImageDescriptor != null && linePattern == null) {
                        // Clean the patternImage of the traffic incident if the style no longer
                        // defines it.
                        trafficIncident.line.setPatternImage(null)
                    } else if (trafficIncident.line.patternImageDescriptor == null && linePattern != null) {
                        // If the line style contains a pattern image that the line lacks, update the traffic
                        // incident polyline
                        trafficIncident.line.setPatternImage(linePattern)
                    }
                }
                // Visibility follows the switch for every incident, whichever style mode is in
                // use.
                trafficIncident.line.isVisible = areTrafficIncidentsEnabled
            }

            Logger.i(
                tag = "TrafficIncidentExt",
            ) {
                // This runs inside each group but logs the sections of the whole list, so the same
                // list is logged once per magnitude group.
                TrafficSection.trafficDelayLogMessage(
                    "Updated traffic sections visibility to: $areTrafficIncidentsEnabled",
                    this.map { it.section },
                )
            }
        }
}

@Suppress("NestedBlockDepth")
internal fun List<TrafficIncident>.updateTrafficIncidentsMarker(
    style: RouteTrafficIncidentStyle,
    lastZoom: Double,
    lastTilt: Double,
    areTrafficIncidentsEnabled: Boolean,
): Boolean {
    var markersBecomeVisible = false

    // A category's markers are shown only when the style flag, the global switch and the
    // category's zoom and tilt rule all allow it.
    groupBy { it.section.simpleCategory }
        .forEach { (simpleCategory, trafficIncidents) ->
            val markerVisibility = style.areMarkersVisible &&
                areTrafficIncidentsEnabled &&
                style.shouldMarkerBeVisible(
                    simpleCategory.trafficIncidentCategory,
                    lastZoom,
                    lastTilt,
                )

            // Becomes true when, in any group, markers are to be shown and at least one is hidden
            // before the update below.
            markersBecomeVisible = markersBecomeVisible || markerVisibility && trafficIncidents.any {
                !it.marker.isVisible
            }

            Logger.d(tag = "TrafficIncidentExt") {
                "Updating traffic incidents marker, simpleCategory: $simpleCategory, " +
                    "trafficIncidents: $trafficIncidents markerVisibility: $markerVisibility, " +
                    "markersBecomeVisible: $markersBecomeVisible"
            }

            // Each marker in the group is set, which hides markers as well as shows them.
            trafficIncidents.forEach { trafficIncident ->
                trafficIncident.marker.isVisible = markerVisibility
            }
        }

    // True only if at least one marker that was hidden before the update is now set to be visible.
    return markersBecomeVisible
}
