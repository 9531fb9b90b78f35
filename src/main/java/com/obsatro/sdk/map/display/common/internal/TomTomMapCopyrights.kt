package com.obsatro.sdk.map.display.common.internal

/**
 * This is a data class, so two instances with equal content compare as equal.
 */
data class TomTomMapCopyrights(val content: String)
