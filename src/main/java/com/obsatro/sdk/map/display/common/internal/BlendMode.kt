package com.obsatro.sdk.map.display.common.internal

/**
 * How an overlay image is blended onto its base image.
 */
internal enum class BlendMode {
    /**
     * The overlay is drawn only where the base image is opaque.
     */
    SRC_ATOP,
}
