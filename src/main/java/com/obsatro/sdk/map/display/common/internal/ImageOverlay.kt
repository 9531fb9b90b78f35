package com.obsatro.sdk.map.display.common.internal

import com.obsatro.sdk.map.display.common.screen.PointF
import com.obsatro.sdk.map.display.image.Image

/**
 * An image drawn over a base image, centred on [position], which is given as fractions of the base
 * image's width and height.
 */
internal data class ImageOverlay(val image: Image, val position: PointF)
