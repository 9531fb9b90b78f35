package com.obsatro.sdk.common.graphics

/**
 * The color space of the pixels of a [Bitmap].
 */
interface ColorSpace
