/*
 * Defines the camera behaviour used while navigating. A NavigationConfiguration pairs an on/off
 * flag with the CameraTrackingMode the camera should follow. The companion holds two ready-made
 * instances: one for following a planned route and one for driving off the route.
 * CameraViewConfiguration uses them as the defaults for onRouteNavigation and offRouteNavigation.
 * Because Kotlin default arguments here read these companion vals, every CameraViewConfiguration
 * built without explicit values shares the same two objects rather than receiving fresh copies.
 */
package com.obsatro.sdk.map.display.visualization.navigation.camera.style

import com.obsatro.quantity.Distance
import com.obsatro.sdk.map.display.camera.CameraTrackingMode
import com.obsatro.sdk.map.display.camera.FollowCameraOperatorConfig

/**
 * Configuration for the navigation visualisation on the map.
 *
 * @property enabled Indicates whether the navigation visualisation is enabled.
 * @property cameraTrackingMode The camera tracking mode to be used for the navigation visualisation.
 */
public class NavigationConfiguration(
    public val enabled: Boolean,
    public val cameraTrackingMode: CameraTrackingMode,
) {
    /**
     * The two defaults do not depend on each other, so their declaration order does not matter.
     * Both are created the first time the companion is touched. Callers who need a variant, for
     * example a different tilt or a disabled flag, should construct a new NavigationConfiguration
     * instead of expecting to adjust these shared instances.
     */
    public companion object {
        /**
         * The on-route default uses FollowRouteDirection with a control point map keyed by road
         * class. Each list runs in descending distanceFromManeuver order and gives zoom, tilt and
         * padding at each distance. For example, on speedLimit70To99 the camera has zoom 15 and
         * tilt 75 at 2000 m, tilt 45 at 300 m, tilt 10 at 150 m, and zoom 17 at 75 m. The
         * speedLimit70To99, speedLimit50To69 and speedLimit20To49 lists are separate but identical
         * literals. A change meant for all three bands must therefore be repeated in each.
         */
        public val DEFAULT_ON_ROUTE_NAVIGATION_CONFIGURATION: NavigationConfiguration = NavigationConfiguration(
            enabled = true,
            cameraTrackingMode = CameraTrackingMode.FollowRouteDirection(
                FollowCameraOperatorConfig(
                    controlPointMap = mapOf(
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
                    ),
                ),
            ),
        )
        /**
         * The off-route default switches to FollowDirection and sets only defaultZoom 15 and
         * defaultTilt 65, with no control point map of its own. Unlike the on-route table, this
         * configuration does not vary with road class or distance to a maneuver. Its zoom of 15
         * matches the farthest on-route points, while its tilt of 65 lies between the on-route
         * values of 60 and 75. ArrivalConfiguration follows the same pattern but with
         * FollowNorthUp at zoom 14 and tilt 0, so leaving the route, following it and arriving
         * each give a distinct default view.
         */
        public val DEFAULT_OFF_ROUTE_NAVIGATION_CONFIGURATION: NavigationConfiguration = NavigationConfiguration(
            enabled = true,
            cameraTrackingMode = CameraTrackingMode.FollowDirection(
                FollowCameraOperatorConfig(
                    defaultZoom = 15.0,
                    defaultTilt = 65.0,
                ),
            ),
        )
    }
}
