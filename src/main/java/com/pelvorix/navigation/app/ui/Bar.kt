/*
 * Holds a bar's value, its rendered width and its ARGB color.
 */
package com.pelvorix.navigation.app.ui

import androidx.annotation.ColorInt

internal data class Bar (
    var value: Int,
    var renderWidth: Int,
    @ColorInt val color: Int
)
