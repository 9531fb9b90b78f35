package com.obsatro.sdk.map.display.visualization.navigation.horizon.safetylocation

import com.obsatro.sdk.map.display.image.Image

/**
 * The marker style for a safety location category.
 *
 * @property startIconImage The image used for the start icon of the safety location.
 * @property startPinImage The image used for the start pin of the safety location.
 * @property speedLimitPinImage The image used for the speed limit pin of the safety location.
 * @property endIconImage The image used for the end icon of the safety location.
 * @property endPinImage The image used for the end pin of the safety location.
 * @property textStyle The style of texts displayed in a safety location.
 */
data class SafetyLocationMarkerStyle(
    val startIconImage: Image,
    val startPinImage: Image? = null,
    val speedLimitPinImage: Image? = null,
    val endIconImage: Image? = null,
    val endPinImage: Image? = null,
    val textStyle: TextStyle? = TextStyle(),
)
