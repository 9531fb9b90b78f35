package com.obsatro.sdk.navigation.telemetry

/**
 * The source of the navigation data, as reported to telemetry.
 */
public enum class DataSource {
    ONLINE_SERVICE,
    ONBOARD_MAP,
    CACHE,
}
