package com.obsatro.sdk.map.display.telemetry.domain

/**
 * Frames the map drew per second.
 */
@JvmInline
public value class Fps(public val value: Int)
