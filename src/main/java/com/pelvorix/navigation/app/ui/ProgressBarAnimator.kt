/*
 * Drives a ProgressBar between two values over a fixed duration using the nested Animation
 * subclass, and calls autoClickFunction when that animation ends. startCountdown resets the bar,
 * picks the direction from backwards and starts a fresh animation with an end listener.
 */
package com.pelvorix.navigation.app.ui

import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.ProgressBar

/**
 * Animates a progress bar as a countdown and invokes autoClickFunction when the animation ends.
 */
class ProgressBarAnimator(private val progressBar: ProgressBar,
                          val duration: Long,
                          private val backwards: Boolean,
                          val autoClickFunction: () -> Unit) {
    private var animator: ProgressBarAnimation? = null

    fun startCountdown(max: Int = 100, min: Int = 0, from: Long = 100, to: Long = 0) {
        // The old animation's listener is removed before the animation is cleared, so an
        // interrupted countdown cannot reach autoClickFunction.
        progressBar.animation?.setAnimationListener(null)
        progressBar.clearAnimation()
        progressBar.max = max
        progressBar.min = min

        var startValue = from
        var endValue = to

        if (!backwards) {
            // With the defaults, backwards runs 100 to 0, and otherwise from and to swap so the
            // bar fills from 0 to 100.
            startValue = to
            endValue = from
        }

        animator = ProgressBarAnimation(progressBar, startValue, endValue).apply {
            this.duration = this@ProgressBarAnimator.duration
        }

        progressBar.startAnimation(animator)
        animator?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(p0: Animation?) {
                // Do nothing
            }

            override fun onAnimationEnd(p0: Animation?) {
                autoClickFunction()
            }

            override fun onAnimationRepeat(p0: Animation?) {
                // Do nothing
            }
        })

    }

    class ProgressBarAnimation(private val progressBar: ProgressBar, val from: Long, val to: Long): Animation() {
        override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
            super.applyTransformation(interpolatedTime, t)
            // Linear in interpolatedTime: from 100, to 0, at 0.25 gives 100 + (-100 × 0.25) = 75,
            // truncated by toInt.
            progressBar.progress = (from + ((to-from)*interpolatedTime)).toInt()
        }

    }
}
