package com.obsatro.sdk.map.display.image

import android.net.Uri

/**
 * An image loaded for the map: where the engine reads it from and its size.
 */
public data class ImageDescriptor(
    public val uri: Uri,
    public val size: ImageSize,
)
