/*
 * Base text size in dp for road shield content, multiplied by the scaling factor.
 */
package com.obsatro.sdk.asset.internal.roadshield

internal object RoadShieldDimensions {
    const val CONTENT_FONT_SIZE_DP = 24
}
