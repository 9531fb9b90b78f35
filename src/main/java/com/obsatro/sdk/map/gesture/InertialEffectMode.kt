package com.obsatro.sdk.map.gesture

/**
 * Whether a gesture that ends in motion hands its end velocity on, so that the map keeps moving
 * for a while after the fingers leave the screen.
 */
public enum class InertialEffectMode {
    /** The end velocity is reported as measured. */
    ENABLED,

    /** The end velocity is reported as zero: the map stops with the fingers. */
    DISABLED,
}
