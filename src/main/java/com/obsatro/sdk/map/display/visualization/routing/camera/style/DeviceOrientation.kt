package com.obsatro.sdk.map.display.visualization.routing.camera.style

import com.obsatro.sdk.map.display.visualization.routing.annotations.ExperimentalRoutingStateApi

/**
 * The device orientation.
 */
@ExperimentalRoutingStateApi
public enum class DeviceOrientation {

    /**
     * The device is in the portrait mode.
     */
    PORTRAIT,

    /**
     * The device is in the landscape mode.
     */
    LANDSCAPE,
}
