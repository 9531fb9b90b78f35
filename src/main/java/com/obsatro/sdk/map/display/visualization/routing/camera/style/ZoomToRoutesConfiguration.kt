package com.obsatro.sdk.map.display.visualization.routing.camera.style

import com.obsatro.sdk.map.display.visualization.routing.annotations.ExperimentalRoutingStateApi

/**
 * The configuration of the zoom to routes camera mode.
 */
@ExperimentalRoutingStateApi
public class ZoomToRoutesConfiguration(
    public var enabled: Boolean = DEFAULT_ENABLED,
    public var paddingInPixels: UInt = DEFAULT_PADDING_IN_PIXELS,
) {

    /**
     * enabled and paddingInPixels are vars, and the controller reads them each time it applies a
     * camera update. Later changes therefore take effect without calling update().
     */
    public companion object {

        /**
         * The default value of the enabled.
         */
        public const val DEFAULT_ENABLED: Boolean = true

        /**
         * The default value of the padding.
         */
        public const val DEFAULT_PADDING_IN_PIXELS: UInt = 100u
    }
}
