package com.obsatro.sdk.map.display.visualization.navigation.horizon.safetylocation.application

import android.graphics.PointF
import android.net.Uri
import com.obsatro.quantity.Speed
import com.obsatro.sdk.common.measures.UnitSystem
import com.obsatro.sdk.geojson.feature.Properties
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.map.display.marker.GeoJsonMarkerOptions
import com.obsatro.sdk.map.display.marker.Label
import com.obsatro.sdk.map.display.marker.MarkerOptions
import com.obsatro.sdk.map.display.polyline.CapType
import com.obsatro.sdk.map.display.polyline.GeoJsonPolylineOptions
import com.obsatro.sdk.map.display.polyline.PolylineOptions
import com.obsatro.sdk.map.display.visualization.navigation.horizon.safetylocation.SafetyLocationStyle
import com.obsatro.sdk.navigation.NavigationState
import com.obsatro.sdk.safetylocations.model.SafetyLocation
import com.obsatro.sdk.safetylocations.model.SafetyLocationType
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * Every polyline and marker built in this file carries this tag.
 */
internal const val VISUALIZATION_TAG = "com.obsatro.sdk.map.display.visualization"

/**
 * Creates [PolylineOptions] for a safety location.
 *
 * @param safetyLocation The safety location for which the polyline options are created.
 * @param geometry The geometry of the safety location for which the polyline options are created.
 * @param style The style of the safety location for which the polyline options are created.
 * @return The [PolylineOptions] for the safety location.
 */
internal fun createPolylineOptions(
    safetyLocation: SafetyLocation,
    geometry: List<GeoPoint>,
    style: SafetyLocationStyle,
): PolylineOptions = PolylineOptions(
    coordinates = geometry,
    lineColor = if (safetyLocation.isDangerZone) {
        // Only DangerZone gets the danger colors. Every other type, including the other zone
        // types, uses the speed camera colors.
        style.dangerZoneLineColor
    } else {
        style.speedCameraLineColor
    },
    lineWidths = style.lineWidth,
    lineOutlineColor = if (safetyLocation.isDangerZone) {
        style.dangerZoneOutlineColor
    } else {
        style.speedCameraOutlineColor
    },
    lineOutlineWidths = style.outlineWidth,
    lineStartCapType = CapType.none,
    lineEndCapType = CapType.none,
    tag = VISUALIZATION_TAG,
)

/**
 * Creates [MarkerOptions] for a safety location.
 *
 * @param safetyLocation The safety location for which the marker options are created.
 * @param geometry The geometry of the safety location for which the marker options are created.
 * @param isStartMarker Whether the marker is the start marker.
 * @param unitSystem The unit system for speed display.
 * @param style The style of the safety location for which the marker options are created.
 * @return The [MarkerOptions] for the safety location.
 */
internal fun createMarkerOption(
    safetyLocation: SafetyLocation,
    geometry: List<GeoPoint>,
    style: SafetyLocationStyle,
    isStartMarker: Boolean,
    unitSystem: UnitSystem,
): MarkerOptions = if (isStartMarker) {
    // With empty geometry the start marker falls back to the location's own start point, so a
    // marker is always produced.
    val position = geometry.firstOrNull() ?: safetyLocation.startLocation
    val startMarkerIcon = style.getCameraStartIcon(safetyLocation.type)
    MarkerOptions(
        coordinate = position,
        pinImage = if (safetyLocation.shouldHideSpeedLimit()) {
            style.getCameraStartPin(safetyLocation.type)
        } else {
            style.getCameraStartIconWithSpeedLimit(safetyLocation.type)
        },
        pinIconImage = startMarkerIcon,
        tag = VISUALIZATION_TAG,
        label = if (safetyLocation.shouldHideSpeedLimit()) null else getMarkerOptionLabel(
            safetyLocation,
            style,
            unitSystem,
        ),
    )
} else {
    // With empty geometry the end marker falls back to the location's end point.
    val position = geometry.lastOrNull() ?: safetyLocation.endLocation
    val endMarkerIcon = style.getCameraEndIcon(safetyLocation.type)
    MarkerOptions(
        coordinate = position,
        pinImage = style.getCameraEndPin(safetyLocation.type),
        pinIconImage = endMarkerIcon,
        tag = VISUALIZATION_TAG,
    )
}

/**
 * Returns null for a danger zone, even if it has a speed limit, and for any location without a
 * speed limit.
 */
internal fun getMarkerOptionLabel(
    safetyLocation: SafetyLocation,
    style: SafetyLocationStyle,
    unitSystem: UnitSystem,
): Label? = if (safetyLocation.isDangerZone || safetyLocation.speedLimit == null) {
    null
} else {
    // The property is read again with !! because the null check above cannot smart-cast a property
    // of another class.
    val nonNullSpeedLimit = safetyLocation.speedLimit!!
    val textStyle = style.getCameraTextStyle(safetyLocation.type)

    // The size factor and x offset are picked from the km/h value even when the text shows miles
    // per hour. For example, 100 km/h is drawn as 62 but still gets the reduced size and offset.
    Label(
        text = nonNullSpeedLimit.getSpeedInUnitSystem(unitSystem).toString(),
        textColor = textStyle.textColor,
        textSize = textStyle.textSize * getTextSizeFactor(nonNullSpeedLimit.inKilometersPerHour()),
        fontUri = Uri.parse(textStyle.fontUri),
        textAnchoring = textStyle.textAnchoring,
        offset = PointF(
            getTextOffsetX(textStyle.offset.x, nonNullSpeedLimit.inKilometersPerHour()),
            textStyle.offset.y,
        ),
    )
}

/**
 * Every unit system other than Metric is shown in miles per hour.
 */
internal fun Speed.getSpeedInUnitSystem(unitSystem: UnitSystem): Long = if (unitSystem == UnitSystem.Metric) {
    inWholeKilometersPerHour()
} else {
    inWholeMilesPerHour()
}

/**
 * Creates [GeoJsonPolylineOptions] for a safety location.
 *
 * @param safetyLocation The safety location for which the polyline options are created.
 * @param geometry The geometry of the safety location for which the polyline options are created.
 * @param navigationState The navigation state.
 * @return The [GeoJsonPolylineOptions] for the safety location.
 */
internal fun createGeoJsonPolylineOptions(
    safetyLocation: SafetyLocation,
    geometry: List<GeoPoint>,
    navigationState: NavigationState,
): GeoJsonPolylineOptions = GeoJsonPolylineOptions(
    sourceId = "safetyLocationLines",
    properties = Properties(
        JsonObject(
            mapOf(
                "type" to JsonPrimitive(safetyLocation.type.toString()),
                "state" to JsonPrimitive(
                    when (navigationState) {
                        // Every state other than FreeDriving is reported as active_guidance.
                        NavigationState.FreeDriving -> "free_driving"
                        else -> "active_guidance"
                    },
                ),
            ),
        ).toString(),
    ),
    coordinates = geometry,
    tag = VISUALIZATION_TAG,
)

internal val SafetyLocation.isDangerZone: Boolean
    get() = type == SafetyLocationType.DangerZone

/**
 * DangerZone counts as a zone here as well as in isDangerZone.
 */
internal val SafetyLocation.isZone: Boolean
    get() =
        type == SafetyLocationType.AverageSpeedZone ||
            type == SafetyLocationType.LikelyMobileZone ||
            type == SafetyLocationType.RiskZone ||
            type == SafetyLocationType.SpeedEnforcementZone ||
            type == SafetyLocationType.DangerZone

/**
 * Creates [GeoJsonMarkerOptions] for a safety location.
 *
 * @param safetyLocation The safety location for which the marker options are created.
 * @param geometry The geometry of the safety location for which the marker options are created.
 * @param isStartMarker Whether the marker is the start marker.
 * @param navigationState The navigation state.
 * @param unitSystem The unit system for speed display.
 * @return The [GeoJsonMarkerOptions] for the safety location.
 */
internal fun createGeoJsonMarkerOption(
    safetyLocation: SafetyLocation,
    geometry: List<GeoPoint>,
    isStartMarker: Boolean,
    navigationState: NavigationState,
    unitSystem: UnitSystem,
): GeoJsonMarkerOptions {
    val propertiesMap = mutableMapOf<String, JsonElement>(
        "icon_position" to JsonPrimitive(
            if (isStartMarker) "start" else "end",
        ),
        "type" to JsonPrimitive(
            safetyLocation.type.toString(),
        ),
        "state" to JsonPrimitive(
            when (navigationState) {
                NavigationState.FreeDriving -> "free_driving"
                else -> "active_guidance"
            },
        ),
    )

    // Only a start marker can carry speed_limit, written as a whole number in the chosen unit
    // system. End markers never get it.
    if (safetyLocation.speedLimit != null && isStartMarker && !safetyLocation.shouldHideSpeedLimit()) {
        propertiesMap["speed_limit"] = JsonPrimitive(
            safetyLocation.speedLimit!!.getSpeedInUnitSystem(unitSystem),
        )
    }

    // This uses the same first/last point fallback as createMarkerOption.
    val position = if (isStartMarker) {
        geometry.firstOrNull() ?: safetyLocation.startLocation
    } else {
        geometry.lastOrNull() ?: safetyLocation.endLocation
    }
    // All GeoJSON markers share one id, so start and end markers differ only through the
    // icon_position property.
    return GeoJsonMarkerOptions(
        sourceId = "safetyLocationMarker",
        coordinate = position,
        properties =
        Properties(JsonObject(propertiesMap).toString()),
        tag = VISUALIZATION_TAG,
    )
}

internal fun SafetyLocation.shouldHideSpeedLimit(): Boolean =
    true

// When the speed limit is more than 2 digits, we need to scale the text down
internal fun getTextSizeFactor(speed: Double): Double = if (speed >= EXCEEDING_SPEED_LIMIT_HALF) 0.87 else 1.0

private val safetyLocationTypes = listOf(
    SafetyLocationType.DangerZone,
    SafetyLocationType.RiskZone,
)
/**
 * A speed of 100 km/h or more uses the reduced text size and offset. 99.9 keeps a factor of 1.0,
 * while 100.0 gives 0.87 for size and 0.8 for offset.
 */
private const val EXCEEDING_SPEED_LIMIT_HALF = 100.0

// When the speed limit is more than 2 digits, we need to offset the text left to place it at the center of the marker
internal fun getTextOffsetX(value: Float, speed: Double): Float = value * if (speed >= EXCEEDING_SPEED_LIMIT_HALF) {
    // With a style offset x of 10, a speed of 120 km/h gives 8 and a speed of 90 km/h gives 10.
    // The y offset is never scaled.
    0.8
} else {
    1.0
}.toFloat()
