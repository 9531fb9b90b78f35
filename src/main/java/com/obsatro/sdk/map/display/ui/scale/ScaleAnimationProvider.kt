/*
 * Builds alpha animators that fade the given view in and out. Durations and the show delay come
 * from the configuration.
 */
package com.obsatro.sdk.map.display.ui.scale

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.view.View
import com.obsatro.sdk.common.android.ui.animation.AnimationProvider
import com.obsatro.sdk.common.android.ui.animation.AnimatorConfiguration

/**
 * Fades the scale bar in and out.
 */
internal class ScaleAnimationProvider(
    private val scaleView: View,
    private val configuration: AnimatorConfiguration,
) : AnimationProvider {
    override fun createShowAnimator(): Animator =
        ObjectAnimator.ofFloat(scaleView, View.ALPHA, scaleView.alpha, 1f).apply {
            duration = configuration.showDuration.inWholeMilliseconds
            startDelay = configuration.showDelay.inWholeMilliseconds
            addListener(
                object : AnimatorListenerAdapter() {
                    override fun onAnimationStart(animation: Animator) {
                        // Made visible only when the fade starts, after the start delay, so the
                        // view stays hidden until then.
                        scaleView.visibility = View.VISIBLE
                    }
                },
            )
        }

    override fun createHideAnimator(): Animator =
        ObjectAnimator.ofFloat(scaleView, View.ALPHA, scaleView.alpha, 0f).apply {
            duration = configuration.hideDuration.inWholeMilliseconds
        }
}
