package com.obsatro.sdk.map.display.visualization.routing.camera.style

import com.obsatro.sdk.map.display.visualization.routing.annotations.ExperimentalRoutingStateApi

/**
 * The camera view configuration.
 */
@ExperimentalRoutingStateApi
public class CameraViewConfiguration(
    public val zoomToRoutesConfiguration: ZoomToRoutesConfiguration =
        ZoomToRoutesConfiguration(),
)
