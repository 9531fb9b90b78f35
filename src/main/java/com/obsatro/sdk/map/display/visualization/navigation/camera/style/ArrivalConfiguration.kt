package com.obsatro.sdk.map.display.visualization.navigation.camera.style

import com.obsatro.sdk.map.display.camera.CameraTrackingMode
import com.obsatro.sdk.map.display.camera.FollowCameraOperatorConfig

/**
 * Configuration for the arrival visualisation on the map.
 *
 * @property enabled Indicates whether the arrival visualisation is enabled. The default value is `true`.
 * @property enabledAtWaypoints Indicates whether the arrival visualisation is enabled at waypoints. The default value is `true`.
 * @property cameraTrackingMode The camera tracking mode to be used for the arrival visualisation.
 */
public class ArrivalConfiguration(
    public val enabled: Boolean = true,
    public val enabledAtWaypoints: Boolean = true,
    public val cameraTrackingMode: CameraTrackingMode = defaultCameraTrackingMode,
) {
    /**
     * The default camera is private, so callers cannot reuse it by name and must pass their own
     * mode to change arrival tracking.
     */
    public companion object {
        /**
         * Every ArrivalConfiguration built without a mode shares this one instance: a north-up
         * follow camera at zoom 14 with tilt 0.
         */
        private val defaultCameraTrackingMode = CameraTrackingMode.FollowNorthUp(
            FollowCameraOperatorConfig(
                defaultZoom = 14.0,
                defaultTilt = 0.0,
            ),
        )
    }
}
