package com.obsatro.sdk.map.display.visualization.routing.camera

import com.obsatro.sdk.map.display.visualization.routing.annotations.ExperimentalRoutingStateApi

/**
 * The mode of camera.
 */
@ExperimentalRoutingStateApi
public enum class MapCameraMode {

    /**
     * The camera shows a preview of the routes.
     */
    ROUTES_PREVIEW,
}
