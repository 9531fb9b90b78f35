package com.obsatro.sdk.map.display.style.domain

/**
 * Files of [style], such as its sprites, could not be stored on the device; the style is used with
 * its remote files.
 */
internal data class StyleContentPreloadingFailure(val style: Style) : StyleEvent
