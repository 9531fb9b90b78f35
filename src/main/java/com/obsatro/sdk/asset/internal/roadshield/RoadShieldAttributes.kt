/*
 * Pairs a matched road shield image with its text color's palette name.
 */
package com.obsatro.sdk.asset.internal.roadshield

import dev.icerock.moko.resources.ImageResource

internal data class RoadShieldAttributes(
    val imageResource: ImageResource,
    val textColor: String,
)
