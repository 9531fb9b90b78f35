/*
 * Holds the tuning values for switching between online and offline modes.
 */
package com.obsatro.sdk.map.display.elasticdataprovider.bindings.configuration

/**
 * The defaults are a 2500 ms tile request timeout and a 100 percent availability threshold.
 */
data class OnlineFirstModeSwitchConfiguration(
    val tileRequestTimeoutMilliseconds: Long = 2500L,
    val dataAvailabilityPercentThreshold: Int = 100,
)
