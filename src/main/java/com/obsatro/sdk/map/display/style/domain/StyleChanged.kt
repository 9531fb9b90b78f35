package com.obsatro.sdk.map.display.style.domain

/**
 * The map now shows [style].
 */
internal data class StyleChanged(val style: CompoundStyle) : StyleEvent
