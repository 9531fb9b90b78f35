package com.obsatro.sdk.map.display.common.internal

import androidx.annotation.DrawableRes
import com.obsatro.sdk.map.display.image.Image

/**
 * An image from a drawable resource.
 */
internal data class ResourceImage(@DrawableRes val resourceId: Int) : Image()
