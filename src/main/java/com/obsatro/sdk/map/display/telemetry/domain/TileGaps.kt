package com.obsatro.sdk.map.display.telemetry.domain

/**
 * The number of map tiles that should be drawn but are not loaded yet.
 */
@JvmInline
public value class TileGaps(public val value: Int)
