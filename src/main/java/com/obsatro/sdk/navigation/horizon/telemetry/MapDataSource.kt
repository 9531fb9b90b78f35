package com.obsatro.sdk.navigation.horizon.telemetry

/**
 * The kind of map data the horizon runs on, as reported in telemetry.
 */
internal enum class MapDataSource {
    UNKNOWN,
    NDS_CLASSIC,
    NDS_LIVE,
    NAVIGATION_TILES,
}
