/*
 * Keeps a per-instance list of camera tracking modes, at most one per concrete class, seeded with
 * route-direction, north-up and direction follow modes built from the companion presets. Lookups
 * and replacements both key on the exact runtime class, so a caller gets back the saved instance
 * of that class, with its stored configuration, rather than the one it passed in.
 * updateTrackingMode removes the old entry before appending the new one, which keeps the
 * one-per-class rule. cameraManagementEnabled is recomputed on every read from whether the list
 * holds a mode equal to CameraTrackingMode.none, so it changes only through updateTrackingMode.
 */
package com.obsatro.sdk.map.display.visualization.navigation.camera.application

import com.obsatro.quantity.Distance
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.map.display.camera.CameraTrackingMode
import com.obsatro.sdk.map.display.camera.FollowCameraOperatorConfig

/**
 * A class that holds the saved camera tracking modes together with their
 * default follow camera configurations.
 */
internal class LegacyCameraOperatorConfiguration {

    /**
     * A list of camera tracking configurations that represents the internal
     * camera configuration. At most one mode of each type is kept.
     */
    private val trackingModes: MutableList<CameraTrackingMode> = mutableListOf(
        CameraTrackingMode.FollowRouteDirection(FOLLOW_ROUTE_CAMERA_OPERATOR_CONFIGURATION),
        CameraTrackingMode.FollowNorthUp(NORTH_UP_FOLLOW_CAMERA_OPERATOR_CONFIGURATION),
        CameraTrackingMode.FollowDirection(FOLLOW_DIRECTION_CAMERA_OPERATOR_CONFIGURATION),
    )

    /**
     * A flag that is false when a "none" tracking mode is saved.
     */
    val cameraManagementEnabled: Boolean get() = !trackingModes.contains(CameraTrackingMode.none)

    /**
     * Returns the saved tracking mode that matches the type of the provided one.
     */
    fun getSavedTrackingMode(trackingMode: CameraTrackingMode): CameraTrackingMode? {
        // Compares exact runtime classes rather than using equality or `is`, so a subclass
        // instance does not match its parent's entry; because there is at most one entry per
        // class, find returns that entry, or null when no mode of the class was saved, for example
        // FollowRouteNorthUp, which is not seeded.
        return trackingModes.find { it.javaClass == trackingMode.javaClass }
    }

    /**
     * Replaces the saved tracking mode of the same type with the new one.
     */
    fun updateTrackingMode(trackingMode: CameraTrackingMode) {
        // The level check guards the call so that the message, which interpolates the whole mode,
        // is built only when debug logging is on.
        if (Logger.isLoggable(LogLevel.DEBUG)) {
            Logger.__writeln_internal_do_not_use__(TAG, LogLevel.DEBUG, "Updating tracking mode to: $trackingMode.", null)
        }
        // Removing any entry of the same class before appending keeps at most one mode per class;
        // without this the older entry would stay ahead in the list, and getSavedTrackingMode's
        // find would keep returning it instead of the new one.
        trackingModes.find { it.javaClass == trackingMode.javaClass }?.let {
            trackingModes.remove(it)
        }
        // The new mode goes to the end, so a replaced mode changes position, and a mode of a class
        // not saved before simply grows the list; lookups do not depend on order while the
        // one-per-class rule holds.
        trackingModes += trackingMode
    }

    companion object {
        /**
         * The class reference itself is passed to the logger as the tag.
         */
        private val TAG = LegacyCameraOperatorConfiguration::class

        /**
         * Each road class lists its control points by descending distanceFromManeuver;
         * speedLimit70To99, speedLimit50To69 and speedLimit20To49 hold identical lists: zoom 15
         * and tilt 75 at 2000 m, zoom 16 from 1000 m, tilt 60 at 500 m, 45 at 300 m and 10 at 150
         * m, then zoom 17 at 75 m. speedLimitAbove100 moves zoom from 15 at 1000 m to 17 at 900 m
         * and holds tilt 75 until 70 at 75 m. speedLimit0To19 stays at zoom 17, tilt 0, padding 45
         * from 1000 m to 0 m. default stays at zoom 16, tilt 60, padding 30.
         */
        private val FOLLOW_ROUTE_CONTROL_POINT_MAP = mapOf(
            FollowCameraOperatorConfig.RoadClass.speedLimitAbove100 to listOf(
                FollowCameraOperatorConfig.ControlPoint(
                    distanceFromManeuver = Distance.meters(1000),
                    zoom = 15.0,
                    tilt = 75.0,
                    padding = 30.0,
                ),
                FollowCameraOperatorConfig.ControlPoint(
                    distanceFromManeuver = Distance.meters(900),
                    zoom = 17.0,
                    tilt = 75.0,
                    padding = 30.0,
                ),
                FollowCameraOperatorConfig.ControlPoint(
                    distanceFromManeuver = Distance.meters(150),
                    zoom = 17.0,
                    tilt = 75.0,
                    padding = 30.0,
                ),
                FollowCameraOperatorConfig.ControlPoint(
                    distanceFromManeuver = Distance.meters(75),
                    zoom = 17.0,
                    tilt = 70.0,
                    padding = 30.0,
                ),
            ),
            FollowCameraOperatorConfig.RoadClass.speedLimit70To99 to listOf(
                FollowCameraOperatorConfig.ControlPoint(
                    distanceFromManeuver = Distance.meters(2000),
                    zoom = 15.0,
                    tilt = 75.0,
                    padding = 30.0,
                ),
                FollowCameraOperatorConfig.ControlPoint(
                    distanceFromManeuver = Distance.meters(1000),
                    zoom = 16.0,
                    tilt = 75.0,
                    padding = 30.0,
                ),
                FollowCameraOperatorConfig.ControlPoint(
                    distanceFromManeuver = Distance.meters(500),
                    zoom = 16.0,
                    tilt = 60.0,
                    padding = 30.0,
                ),
                FollowCameraOperatorConfig.ControlPoint(
                    distanceFromManeuver = Distance.meters(300),
                    zoom = 16.0,
                    tilt = 45.0,
                    padding = 30.0,
                ),
                FollowCameraOperatorConfig.ControlPoint(
                    distanceFromManeuver = Distance.meters(150),
                    zoom = 16.0,
                    tilt = 10.0,
                    padding = 30.0,
                ),
                FollowCameraOperatorConfig.ControlPoint(
                    distanceFromManeuver = Distance.meters(75),
                    zoom = 17.0,
                    tilt = 10.0,
                    padding = 30.0,
                ),
            ),
            FollowCameraOperatorConfig.RoadClass.speedLimit50To69 to listOf(
                FollowCameraOperatorConfig.ControlPoint(
                    distanceFromManeuver = Distance.meters(2000),
                    zoom = 15.0,
                    tilt = 75.0,
                    padding = 30.0,
                ),
                FollowCameraOperatorConfig.ControlPoint(
                    distanceFromManeuver = Distance.meters(1000),
                    zoom = 16.0,
                    tilt = 75.0,
                    padding = 30.0,
                ),
                FollowCameraOperatorConfig.ControlPoint(
                    distanceFromManeuver = Distance.meters(500),
                    zoom = 16.0,
                    tilt = 60.0,
                    padding = 30.0,
                ),
                FollowCameraOperatorConfig.ControlPoint(
                    distanceFromManeuver = Distance.meters(300),
                    zoom = 16.0,
                    tilt = 45.0,
                    padding = 30.0,
                ),
                FollowCameraOperatorConfig.ControlPoint(
                    distanceFromManeuver = Distance.meters(150),
                    zoom = 16.0,
                    tilt = 10.0,
                    padding = 30.0,
                ),
                FollowCameraOperatorConfig.ControlPoint(
                    distanceFromManeuver = Distance.meters(75),
                    zoom = 17.0,
                    tilt = 10.0,
                    padding = 30.0,
                ),
            ),
            FollowCameraOperatorConfig.RoadClass.speedLimit20To49 to listOf(
                FollowCameraOperatorConfig.ControlPoint(
                    distanceFromManeuver = Distance.meters(2000),
                    zoom = 15.0,
                    tilt = 75.0,
                    padding = 30.0,
                ),
                FollowCameraOperatorConfig.ControlPoint(
                    distanceFromManeuver = Distance.meters(1000),
                    zoom = 16.0,
                    tilt = 75.0,
                    padding = 30.0,
                ),
                FollowCameraOperatorConfig.ControlPoint(
                    distanceFromManeuver = Distance.meters(500),
                    zoom = 16.0,
                    tilt = 60.0,
                    padding = 30.0,
                ),
                FollowCameraOperatorConfig.ControlPoint(
                    distanceFromManeuver = Distance.meters(300),
                    zoom = 16.0,
                    tilt = 45.0,
                    padding = 30.0,
                ),
                FollowCameraOperatorConfig.ControlPoint(
                    distanceFromManeuver = Distance.meters(150),
                    zoom = 16.0,
                    tilt = 10.0,
                    padding = 30.0,
                ),
                FollowCameraOperatorConfig.ControlPoint(
                    distanceFromManeuver = Distance.meters(75),
                    zoom = 17.0,
                    tilt = 10.0,
                    padding = 30.0,
                ),
            ),
            FollowCameraOperatorConfig.RoadClass.speedLimit0To19 to listOf(
                FollowCameraOperatorConfig.ControlPoint(
                    distanceFromManeuver = Distance.meters(1000),
                    zoom = 17.0,
                    tilt = 0.0,
                    padding = 45.0,
                ),
                FollowCameraOperatorConfig.ControlPoint(
                    distanceFromManeuver = Distance.meters(0),
                    zoom = 17.0,
                    tilt = 0.0,
                    padding = 45.0,
                ),
            ),
            FollowCameraOperatorConfig.RoadClass.default to listOf(
                FollowCameraOperatorConfig.ControlPoint(
                    distanceFromManeuver = Distance.meters(4800),
                    zoom = 16.0,
                    tilt = 60.0,
                    padding = 30.0,
                ),
                FollowCameraOperatorConfig.ControlPoint(
                    distanceFromManeuver = Distance.meters(400),
                    zoom = 16.0,
                    tilt = 60.0,
                    padding = 30.0,
                ),
                FollowCameraOperatorConfig.ControlPoint(
                    distanceFromManeuver = Distance.meters(200),
                    zoom = 16.0,
                    tilt = 60.0,
                    padding = 30.0,
                ),
            ),
        )

        /**
         * Declared after the control point map it uses, because companion properties are
         * initialized in declaration order. It is the only preset with a control point map and
         * sets no defaultRotation or defaultTilt, leaving those to the FollowCameraOperatorConfig
         * defaults. It shares defaultZoom 14 and maximumPaddingRadius 18 with the other two
         * presets.
         */
        private val FOLLOW_ROUTE_CAMERA_OPERATOR_CONFIGURATION = FollowCameraOperatorConfig(
            controlPointMap = FOLLOW_ROUTE_CONTROL_POINT_MAP,
            defaultZoom = 14.0,
            maximumPaddingRadius = 18.0,
        )

        /**
         * Seeds the saved FollowNorthUp mode: it has no control point map and sets defaultTilt 0
         * and defaultRotation 14.0.
         */
        private val NORTH_UP_FOLLOW_CAMERA_OPERATOR_CONFIGURATION = FollowCameraOperatorConfig(
            defaultZoom = 14.0,
            maximumPaddingRadius = 18.0,
            defaultRotation = 14.0,
            defaultTilt = 0.0,
        )

        /**
         * Seeds the saved FollowDirection mode: it uses the same zoom and padding radius as the
         * north-up preset, but sets defaultTilt 75 and defaultRotation 14.5.
         */
        private val FOLLOW_DIRECTION_CAMERA_OPERATOR_CONFIGURATION = FollowCameraOperatorConfig(
            defaultZoom = 14.0,
            maximumPaddingRadius = 18.0,
            defaultRotation = 14.5,
            defaultTilt = 75.0,
        )
    }
}
