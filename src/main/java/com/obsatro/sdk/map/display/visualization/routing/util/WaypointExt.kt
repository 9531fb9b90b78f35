/*
 * Builds map marker options for route stops (departure, waypoints and destination) in two forms.
 * One is plain MarkerOptions with pin images and labels taken from RouteStyle. The other is
 * GeoJsonMarkerOptions, whose properties are serialized as a JSON object into the shared
 * "RoutingVisualisationWaypoints" source. isRouteStopReachable decides reachability for
 * destinations, and formatChargingTime produces the charging-time text used both in labels and in
 * JSON properties. updateGeojsonProperties rewrites an existing marker's properties with the same
 * keys the creation functions use.
 */
package com.obsatro.sdk.map.display.visualization.routing.util

import android.graphics.PointF

import com.obsatro.quantity.Distance
import com.obsatro.sdk.geojson.feature.Properties
import com.obsatro.sdk.map.display.image.Image
import com.obsatro.sdk.map.display.marker.GeoJsonMarkerOptions
import com.obsatro.sdk.map.display.marker.Label
import com.obsatro.sdk.map.display.marker.MarkerOptions
import com.obsatro.sdk.map.display.visualization.routing.RouteStyle
import com.obsatro.sdk.routing.route.RouteStop
import com.obsatro.sdk.vehicle.ChargingInformation

import kotlin.time.Duration

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * Reachability is taken as given from the caller here, unlike the destination variant, which
 * computes it through isRouteStopReachable.
 */
internal fun RouteStop.getGeojsonMarkerOption(
    isReachable: Boolean,
): GeoJsonMarkerOptions {
    // mutableMapOf keeps insertion order, so the JSON keys come out as reachable, type, name and
    // then chargingTime.
    val properties = mutableMapOf<String, JsonElement>().apply {
        put("reachable", JsonPrimitive(value = isReachable))
        put("type", JsonPrimitive(value = "waypoint"))
        put("name", JsonPrimitive(value = place.name))
        // Stops without charging information get no chargingTime key at all rather than a null
        // value.
        chargingInformation?.let {
            put(
                "chargingTime",
                JsonPrimitive(value = formatChargingTime(it)),
            )
        }
    }
    return GeoJsonMarkerOptions(
        sourceId = "RoutingVisualisationWaypoints",
        coordinate = place.coordinate,
        properties = Properties(json = JsonObject(properties).toString()),
        tag = "com.obsatro.sdk.map.display.visualization",
    )
}

/**
 * A stop with charging information always gets the EV pin and a charging-time label, whatever
 * isReachable is; only stops without it switch between the reachable and unreachable waypoint
 * images.
 */
internal fun RouteStop.getMarkerOptions(
    style: RouteStyle,
    isReachable: Boolean,
): MarkerOptions = chargingInformation?.let {
    val timeText = formatChargingTime(information = it)
    MarkerOptions(
        coordinate = place.coordinate,
        pinImage = style.evWaypointMarkerStyle.pinImage,
        placementAnchor = PointF(0.2f, 1.0f),
        label = Label(
            text = timeText,
            textColor = style.evWaypointMarkerStyle.textColor,
            textSize = style.evWaypointMarkerStyle.textSize,
            fontUri = style.evWaypointMarkerStyle.fontUri,
            textAnchoring = style.evWaypointMarkerStyle.textAnchoring,
            offset = style.evWaypointMarkerStyle.textOffset,
        ),
        tag = "com.obsatro.sdk.map.display.visualization",
    )
} ?: MarkerOptions(
    coordinate = place.coordinate,
    pinImage = if (isReachable) style.waypointMarkerImage else style.unreachableWaypointMarkerImage,
    tag = "com.obsatro.sdk.map.display.visualization",
)

/**
 * The marker is still created when the style hides the destination; only its isVisible flag
 * changes.
 */
internal fun getDestinationMarkerOptions(
    style: RouteStyle,
    destination: RouteStop,
    isReachableDistanceVisible: Boolean,
    reachableOffset: Distance?,
): MarkerOptions {
    return MarkerOptions(
        coordinate = destination.place.coordinate,
        pinImage = getDestinationMarkerImg(
            style,
            destination,
            isReachableDistanceVisible,
            reachableOffset,
        ),
        tag = "com.obsatro.sdk.map.display.visualization",
        isVisible = style.isDestinationMarkerVisible,
    )
}

/**
 * When reachable distance is not shown or no offset is known, the normal destination image is
 * always used.
 */
internal fun getDestinationMarkerImg(
    style: RouteStyle,
    destination: RouteStop,
    isReachableDistanceVisible: Boolean,
    reachableOffset: Distance?,
): Image {
    return if (isRouteStopReachable(
            destination,
            reachableOffset,
            isReachableDistanceVisible,
        )
    ) {
        style.destinationMarkerImage
    } else {
        style.unreachableDestinationMarkerImage
    }
}

/**
 * Duration.ZERO.inWholeMinutes is 0, so the hour format applies from 60 minutes up. For example,
 * 95 minutes gives "1:35 hr", 125 gives "2:05 hr", 60 gives "1:00 hr" and 45 gives "45 min".
 */
private fun formatChargingTime(
    information: ChargingInformation,
): String = if (information.chargingTime.inWholeHours > Duration.ZERO.inWholeMinutes) {
    "${information.chargingTime.inWholeHours}:${(information.chargingTime.inWholeMinutes % 60).toString().padStart(2, '0')} hr"
} else {
    "${information.chargingTime.inWholeMinutes} min"
}

/**
 * Only reachable and type are written for the destination; unlike waypoints, it carries no name or
 * chargingTime.
 */
internal fun getDestinationMarkerGeoJsonOptions(
    destination: RouteStop,
    isReachableDistanceVisible: Boolean,
    reachableOffset: Distance?,
): GeoJsonMarkerOptions {
    val properties = mutableMapOf(
        "reachable" to JsonPrimitive(
            value = isRouteStopReachable(
                destination,
                reachableOffset,
                isReachableDistanceVisible,
            ),
        ),
        "type" to JsonPrimitive(value = "destination"),
    )
    return GeoJsonMarkerOptions(
        sourceId = "RoutingVisualisationWaypoints",
        coordinate = destination.place.coordinate,
        properties = Properties(json = JsonObject(properties).toString()),
        tag = "com.obsatro.sdk.map.display.visualization",
    )
}

/**
 * The departure carries only its type, with no reachable key.
 */
internal fun getDepartureMarkerGeoJsonOptions(
    departure: RouteStop,
): GeoJsonMarkerOptions {
    val properties = mutableMapOf(
        "type" to JsonPrimitive(value = "departure"),
    )
    return GeoJsonMarkerOptions(
        sourceId = "RoutingVisualisationWaypoints",
        coordinate = departure.place.coordinate,
        properties = Properties(json = JsonObject(properties).toString()),
        tag = "com.obsatro.sdk.map.display.visualization",
    )
}

internal fun getDepartureMarkerOptions(
    style: RouteStyle,
    departure: RouteStop,
): MarkerOptions {
    return MarkerOptions(
        coordinate = departure.place.coordinate,
        pinImage = style.departureMarkerImage,
        tag = "com.obsatro.sdk.map.display.visualization",
        isVisible = style.isDepartureMarkerVisible,
    )
}

/**
 * The destination gets reachable and type. Any other stop is labelled "waypoint" and, as in
 * getGeojsonMarkerOption, also keeps its name and chargingTime.
 */
internal fun com.obsatro.sdk.map.display.visualization.routing.RouteStop.updateGeojsonProperties(
    isReachable: Boolean,
    isDestination: Boolean,
) {
    val properties = mutableMapOf(
        "reachable" to JsonPrimitive(value = isReachable),
        "type" to JsonPrimitive(value = if (isDestination) "destination" else "waypoint"),
    )
    if (!isDestination) {
        properties["name"] = JsonPrimitive(value = routeStop.place.name)
        routeStop.chargingInformation?.let { properties["chargingTime"] = JsonPrimitive(value = formatChargingTime(it)) }
    }
    // The property set is built anew on every call rather than merged with the marker's earlier
    // properties here.
    marker.setGeoJsonProperties(Properties(json = JsonObject(properties).toString()))
}

/**
 * Works for any stop, not only destinations. The comparison is inclusive: with a 50 km offset, a
 * stop at 50 km is reachable and one at 50.1 km is not.
 */
internal fun isRouteStopReachable(
    destination: RouteStop,
    reachableOffset: Distance?,
    isReachableDistanceVisible: Boolean,
): Boolean {
    // With no offset or the distance display turned off, every stop counts as reachable.
    return if (!isReachableDistanceVisible || reachableOffset == null) {
        true
    } else {
        destination.routeOffset <= reachableOffset
    }
}
