/*
 * Animates a view's LinearLayout weight from its value at construction toward a target. It
 * reassigns the layout params each frame so the parent lays the view out again.
 */
package com.obsatro.sdk.navigation.ui.internal

import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.LinearLayout

internal class LayoutWeightAnimation(
    val progressView: View,
    targetWeight: Float,
) : Animation() {
    /**
     * The view must already sit in a LinearLayout, or this cast throws at construction.
     */
    val layoutParams: LinearLayout.LayoutParams =
        progressView.layoutParams as LinearLayout.LayoutParams
    val startWeight: Float = layoutParams.weight
    val weightDelta: Float = targetWeight - startWeight

    override fun willChangeBounds(): Boolean = true

    override fun applyTransformation(interpolatedTime: Float, transformation: Transformation) {

        val params = layoutParams.apply {
            // For example, start 0.2 and target 0.8 give a delta of 0.6, so at interpolated time
            // 0.5 the weight is 0.5.
            weight = startWeight + (weightDelta * interpolatedTime)
        }

        progressView.layoutParams = params
    }
}
