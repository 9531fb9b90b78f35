package com.obsatro.sdk.map.display.common.screen

/**
 * The antialiasing the map is drawn with.
 */
@JvmInline
public value class AntialiasingMethod internal constructor(internal val value: Int)
