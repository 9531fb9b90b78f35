/*
 * Holds one CameraViewConfiguration per device orientation, and DefaultCameraController chooses
 * between them. Each default is a single shared instance with mutable zoom settings, so changing
 * it affects every configuration built with it.
 */
package com.obsatro.sdk.map.display.visualization.routing.camera.style

import com.obsatro.sdk.map.display.visualization.routing.annotations.ExperimentalRoutingStateApi

/**
 * The camera configuration.
 */
@ExperimentalRoutingStateApi
public class CameraConfiguration(
    public val landscapeConfiguration: CameraViewConfiguration =
        DEFAULT_LANDSCAPE_CONFIGURATION,
    public val portraitConfiguration: CameraViewConfiguration =
        DEFAULT_PORTRAIT_CONFIGURATION,
) {

    public companion object {

        public val DEFAULT_LANDSCAPE_CONFIGURATION: CameraViewConfiguration = CameraViewConfiguration()
        public val DEFAULT_PORTRAIT_CONFIGURATION: CameraViewConfiguration = CameraViewConfiguration()
    }
}
