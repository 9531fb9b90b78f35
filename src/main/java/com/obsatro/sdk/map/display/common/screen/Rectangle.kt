package com.obsatro.sdk.map.display.common.screen

/**
 * A rectangle on the screen given by two opposite corners.
 */
public data class Rectangle(
    public val topLeft: Point,
    public val bottomRight: Point,
)
