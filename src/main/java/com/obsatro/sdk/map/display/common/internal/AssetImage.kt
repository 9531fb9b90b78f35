package com.obsatro.sdk.map.display.common.internal

import com.obsatro.sdk.map.display.image.Image

/**
 * An image from a file in the application's assets.
 */
internal data class AssetImage(val fileName: String) : Image()
