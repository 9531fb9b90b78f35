package com.obsatro.sdk.common.android.ui.animation

import android.animation.Animator

/**
 * Shows and hides a view with the animators of [animationProvider]. Starting an animation cancels
 * the one that is running; asking again for the state that is already being animated to does
 * nothing.
 */
class VisibilityAnimator(private val animationProvider: AnimationProvider) {
    private var runningAnimator: Animator? = null
    private var showing: Boolean? = null

    /**
     * Starts showing the view.
     */
    fun startShowAnimation() {
        start(show = true)
    }

    /**
     * Starts hiding the view.
     */
    fun startHideAnimation() {
        start(show = false)
    }

    private fun start(show: Boolean) {
        if (showing == show) return
        showing = show
        runningAnimator?.cancel()
        runningAnimator = (if (show) animationProvider.createShowAnimator() else animationProvider.createHideAnimator())
            .also { it.start() }
    }
}
