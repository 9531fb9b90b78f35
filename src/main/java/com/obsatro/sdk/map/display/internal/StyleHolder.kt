package com.obsatro.sdk.map.display.internal

import com.obsatro.sdk.map.display.style.domain.Style

/**
 * Class holding all objects related to specific style.
 *
 * @property style Style
 * @property mappingData Map mapping data
 * @property isDarkStyle Is it dark style
 */
internal data class StyleHolder(
    val style: Style,
    val mappingData: String,
    val isDarkStyle: Boolean,
)
