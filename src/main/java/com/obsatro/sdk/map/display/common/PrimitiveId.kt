package com.obsatro.sdk.map.display.common

/**
 * The identifier the map engine gives a drawn primitive (a marker, a line, a feature).
 */
@JvmInline
public value class PrimitiveId(public val value: Long)
