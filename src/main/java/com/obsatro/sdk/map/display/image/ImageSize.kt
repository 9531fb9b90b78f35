package com.obsatro.sdk.map.display.image

/**
 * The size of an image in pixels.
 */
public data class ImageSize(
    public val width: Int,
    public val height: Int,
)
