/*
 * Pairs a loaded drawable with whether the view showing it should be mirrored horizontally.
 */
package com.obsatro.sdk.navigation.ui.internal

import android.graphics.drawable.Drawable

internal data class InstructionIconDrawable(
    val drawableRes: Drawable,
    val flipX: Boolean,
)
