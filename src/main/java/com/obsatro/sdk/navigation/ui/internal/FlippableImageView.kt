/*
 * Pairs an ImageView with a flipped flag and has no behaviour of its own.
 */
package com.obsatro.sdk.navigation.ui.internal

import android.widget.ImageView

internal class FlippableImageView(
    val imageView: ImageView,
    val flipped: Boolean,
)
