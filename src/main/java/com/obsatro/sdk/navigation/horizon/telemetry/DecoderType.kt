package com.obsatro.sdk.navigation.horizon.telemetry

/**
 * The kind of location decoder that decoded a location, as reported in telemetry.
 */
internal enum class DecoderType {
    UNKNOWN,
    NATIVE_NDS,
    UNIFIED_GENERIC,
    UNIFIED_NDS,
    UNIFIED_TILE_STORE,
}
