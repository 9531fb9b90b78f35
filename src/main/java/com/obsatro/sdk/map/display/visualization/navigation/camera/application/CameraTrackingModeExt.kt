/*
 * Reads the follow camera configuration out of the four follow tracking mode types that carry one,
 * and yields null for every other mode, so callers must handle a missing configuration.
 */
package com.obsatro.sdk.map.display.visualization.navigation.camera.application

import com.obsatro.sdk.map.display.camera.CameraTrackingMode
import com.obsatro.sdk.map.display.camera.FollowCameraOperatorConfig

val CameraTrackingMode.configuration: FollowCameraOperatorConfig?
    get() = when (this) {
        is CameraTrackingMode.FollowNorthUp -> config
        is CameraTrackingMode.FollowRouteDirection -> config
        is CameraTrackingMode.FollowDirection -> config
        is CameraTrackingMode.FollowRouteNorthUp -> config
        else -> null
    }
