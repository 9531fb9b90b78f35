package com.obsatro.sdk.map.display.camera

import com.obsatro.quantity.Distance

/**
 * Shapes the camera while it follows the location or the route.
 *
 * @property defaultZoom The zoom level used when no control point applies, or `null` for the engine's
 * default.
 * @property defaultTilt The tilt used when no control point applies, or `null` for the engine's default.
 * @property defaultRotation The rotation offset in degrees, or `null` for none.
 * @property maximumPaddingRadius The largest shift of the followed point from the screen centre,
 * as a percentage of the screen, or `null` for the engine's default.
 * @property controlPointMap Per road class, the camera settings by distance to the next maneuver,
 * from the farthest to the nearest.
 */
public data class FollowCameraOperatorConfig(
    public val defaultZoom: ZoomLevel? = null,
    public val defaultTilt: Tilt? = null,
    public val defaultRotation: Rotation? = null,
    public val maximumPaddingRadius: Double? = null,
    public val controlPointMap: Map<RoadClass, List<ControlPoint>> = emptyMap(),
) {
    /**
     * The class of road, by speed limit, that a set of control points applies to.
     */
    public enum class RoadClass {
        speedLimitAbove100,
        speedLimit70To99,
        speedLimit50To69,
        speedLimit20To49,
        speedLimit0To19,
        default,
    }

    /**
     * The camera settings used at a distance from the next maneuver.
     *
     * @property distanceFromManeuver The distance from the maneuver this point applies at.
     * @property zoom The zoom level.
     * @property tilt The tilt in degrees.
     * @property padding The shift of the followed point from the screen centre, as a percentage of
     * the screen.
     */
    public data class ControlPoint(
        public val distanceFromManeuver: Distance,
        public val zoom: ZoomLevel,
        public val tilt: Tilt,
        public val padding: Double,
    )
}
