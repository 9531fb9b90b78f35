package com.obsatro.sdk.map.display.visualization.navigation.horizon.safetylocation

import android.graphics.Color
import com.obsatro.sdk.map.display.common.WidthByZoom
import com.obsatro.sdk.map.display.image.Image
import com.obsatro.sdk.map.display.image.ImageFactory
import com.obsatro.sdk.map.display.visualization.navigation.common.validateWidthAndZoomValues
import com.obsatro.sdk.map.visualization.navigation.R
import com.obsatro.sdk.safetylocations.model.SafetyLocationType

/**
 * Defines the visual appearance of safety location types.
 *
 * @property speedCameraLineColor The color of the speed camera line, defaults to white.
 * @property speedCameraOutlineColor The color of the speed camera outline, defaults to yellow.
 * @property dangerZoneLineColor The color of the danger zone line, defaults to white.
 * @property dangerZoneOutlineColor The color of the danger zone outline, defaults to red.
 * @property lineWidth The list of widths of safety location line corresponding to zoom levels.
 * @property outlineWidth The list of widths of safety location outline corresponding to zoom levels.
 * @property markerStyleByCategory The configuration for each individual safety location.
 * Categories without a configuration get the default one.
 * @property areMarkersVisible Specifies if safety location markers should be visible or not. The default is true.
 */
data class SafetyLocationStyle(
    val speedCameraLineColor: Int = defaultSpeedCameraLineColor,
    val speedCameraOutlineColor: Int = defaultSpeedCameraOutlineColor,
    val dangerZoneLineColor: Int = defaultDangerZoneLineColor,
    val dangerZoneOutlineColor: Int = defaultDangerZoneOutlineColor,
    val lineWidth: List<WidthByZoom> = defaultLineWidth,
    val outlineWidth: List<WidthByZoom> = defaultOutlineWidth,
    val markerStyleByCategory: MutableMap<SafetyLocationType, SafetyLocationMarkerStyle> = mutableMapOf(),
    val areMarkersVisible: Boolean = true,
) {
    /**
     * Caller entries win, and defaults fill only the categories the caller left out. This writes
     * into the map that was passed in, so the caller's own map gains the default entries too.
     * Copies made with copy() share that same map.
     */
    init {
        // Every listed category always ends up with an entry, so the getters' resource fallbacks
        // apply only to null optional images or unlisted types. For example, a caller style for
        // dangerZone with no endPinImage gets the fixed speed camera pin.
        defaultMarkerStyleByCategory.entries.forEach { entry ->
            markerStyleByCategory.putIfAbsent(entry.key, entry.value)
        }

        // Each width list is checked on its own, under its parameter name.
        lineWidth.validateWidthAndZoomValues("lineWidth")
        outlineWidth.validateWidthAndZoomValues("outlineWidth")
    }

    /**
     * Returns the end icon image for the given [SafetyLocationType].
     *
     * @param type The safety location type for which the end icon image should be returned.
     *
     * @return The end icon image for the given [SafetyLocationType].
     */
    internal fun getCameraEndIcon(type: SafetyLocationType): Image =
        markerStyleByCategory[type]?.endIconImage ?: ImageFactory.fromResource(speedCameraEndIconResource)

    /**
     * Returns the end pin image for the given [SafetyLocationType].
     *
     * @param type The safety location type for which the end pin image should be returned.
     *
     * @return The end pin image for the given [SafetyLocationType].
     */
    internal fun getCameraEndPin(type: SafetyLocationType): Image =
        markerStyleByCategory[type]?.endPinImage ?: ImageFactory.fromResource(speedCameraPinResource)

    /**
     * Returns the start icon image for the given [SafetyLocationType].
     *
     * @param type The safety location type for which the start icon image should be returned.
     *
     * @return The start icon image for the given [SafetyLocationType].
     */
    internal fun getCameraStartIcon(type: SafetyLocationType): Image =
        markerStyleByCategory[type]?.startIconImage ?: ImageFactory.fromResource(speedCameraIconResource)

    /**
     * Returns the speed limit pin image for the given [SafetyLocationType].
     *
     * @param type The safety location type for which the speed limit pin image should be returned.
     *
     * @return The speed limit pin image for the given [SafetyLocationType].
     */
    internal fun getCameraStartIconWithSpeedLimit(type: SafetyLocationType): Image =
        markerStyleByCategory[type]?.speedLimitPinImage ?: ImageFactory.fromResource(speedLimitPinResource)

    /**
     * Returns the start pin image for the given [SafetyLocationType].
     *
     * @param type The safety location type for which the start pin image should be returned.
     *
     * @return The start pin image for the given [SafetyLocationType].
     */
    internal fun getCameraStartPin(type: SafetyLocationType): Image =
        markerStyleByCategory[type]?.startPinImage ?: ImageFactory.fromResource(speedCameraPinResource)

    /**
     * Returns the text style for the given [SafetyLocationType].
     *
     * @param type The safety location type for which the text style should be returned.
     *
     * @return The text style for the given [SafetyLocationType].
     */
    internal fun getCameraTextStyle(type: SafetyLocationType): TextStyle =
        markerStyleByCategory[type]?.textStyle ?: TextStyle()

    /**
     * Properties here initialize in declaration order, so defaultMarkerStyleByCategory must stay
     * below the resource ids it reads.
     */
    companion object {
        private val speedCameraEndIconResource = R.drawable.ic_map_speed_camera_end
        private val speedCameraPinResource = R.drawable.marker_traffic_speed_camera_bg_base
        private val speedLimitPinResource = R.drawable.marker_traffic_speed_camera_speed_limit_bg_base
        private val speedCameraIconResource = R.drawable.ic_map_speed_camera

        private val mobileSpeedCameraOutlineResource =
            R.drawable.ic_map_mobile_speed_camera
        private val mobileSpeedCameraPinResource =
            R.drawable.marker_traffic_mobile_speed_camera_bg_base
        private val mobileSpeedCameraSpeedLimitPinResource =
            R.drawable.marker_traffic_mobile_speed_camera_speed_limit_bg_base

        private val dangerZonePinResource =
            R.drawable.marker_traffic_danger_zone_bg_base
        private val dangerZoneOutlineResource =
            R.drawable.ic_map_danger_zone
        private val dangerZoneEndPinResource =
            R.drawable.ic_map_danger_zone_end

        // Color.parseColor reads "#RRGGBB" as fully opaque ARGB; an unparseable string throws
        // IllegalArgumentException when the companion loads.
        private val defaultSpeedCameraOutlineColor = Color.parseColor("#FEE147")
        private val defaultSpeedCameraLineColor = Color.parseColor("#FFFFFF")
        private val defaultDangerZoneOutlineColor = Color.parseColor("#F84545")
        private val defaultDangerZoneLineColor = Color.parseColor("#FFFFFF")

        // Entries ascend by their second value (6, 13, 15, 19), and the outline list below uses
        // the same four breakpoints.
        private val defaultLineWidth = listOf(
            WidthByZoom(4.0, 6.0),
            WidthByZoom(8.0, 13.0),
            WidthByZoom(9.0, 15.0),
            WidthByZoom(9.0, 19.0),
        )

        private val defaultOutlineWidth = listOf(
            WidthByZoom(0.5, 6.0),
            WidthByZoom(1.0, 13.0),
            WidthByZoom(1.5, 15.0),
            WidthByZoom(2.0, 19.0),
        )

        // Categories sharing a look share one style instance.
        private val defaultMarkerStyleByCategory: Map<SafetyLocationType, SafetyLocationMarkerStyle> = run {
            // Used for fixed cameras and five other types; its start and end pins share one
            // background resource.
            val speedCameraStyle = SafetyLocationMarkerStyle(
                ImageFactory.fromResource(speedCameraIconResource),
                ImageFactory.fromResource(speedCameraPinResource),
                ImageFactory.fromResource(speedLimitPinResource),
                ImageFactory.fromResource(speedCameraEndIconResource),
                ImageFactory.fromResource(speedCameraPinResource),
            )
            // This style has no end icon, so getCameraEndIcon falls back to the fixed speed camera
            // end icon for mobileSpeedCamera and likelyMobileZone.
            val mobileSpeedCameraStyle = SafetyLocationMarkerStyle(
                ImageFactory.fromResource(mobileSpeedCameraOutlineResource),
                ImageFactory.fromResource(mobileSpeedCameraPinResource),
                ImageFactory.fromResource(mobileSpeedCameraSpeedLimitPinResource),
                endPinImage = ImageFactory.fromResource(mobileSpeedCameraPinResource),
            )
            // This style has no speed-limit pin, so getCameraStartIconWithSpeedLimit returns the
            // fixed camera speed-limit pin for dangerZone and riskZone.
            val dangerZoneStyle = SafetyLocationMarkerStyle(
                ImageFactory.fromResource(dangerZoneOutlineResource),
                ImageFactory.fromResource(dangerZonePinResource),
                endIconImage = ImageFactory.fromResource(dangerZoneEndPinResource),
                endPinImage = ImageFactory.fromResource(dangerZonePinResource),
            )
            // Types not listed here get no default entry, and their getters fall back to the fixed
            // speed camera resources and a default TextStyle. Every style here keeps the
            // constructor's default TextStyle().
            mapOf(
                SafetyLocationType.FixedSpeedCamera to speedCameraStyle,
                SafetyLocationType.MobileSpeedCamera to mobileSpeedCameraStyle,
                SafetyLocationType.RedLightCamera to speedCameraStyle,
                SafetyLocationType.RestrictionCamera to speedCameraStyle,
                SafetyLocationType.AverageSpeedZone to speedCameraStyle,
                SafetyLocationType.DangerZone to dangerZoneStyle,
                SafetyLocationType.LikelyMobileZone to mobileSpeedCameraStyle,
                SafetyLocationType.SpeedEnforcementZone to speedCameraStyle,
                SafetyLocationType.RedLightSpeedCamera to speedCameraStyle,
                SafetyLocationType.RiskZone to dangerZoneStyle,
            )
        }
    }
}
