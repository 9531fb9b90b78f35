package com.obsatro.sdk.map.display.elasticdataprovider.bindings

/**
 * A geographic position handed to native code in prefetch descriptions, in degrees.
 */
data class Location(
    val latitude: Double,
    val longitude: Double,
)
