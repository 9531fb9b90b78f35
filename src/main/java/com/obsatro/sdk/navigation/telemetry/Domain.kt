package com.obsatro.sdk.navigation.telemetry

/**
 * The domain a telemetry event is reported for.
 */
public enum class Domain {
    NAVIGATION,
    MAP_DISPLAY,
}
