/*
 * Runs at the end of a panel's show animation: it fixes the container at full opacity, zero offset
 * and VISIBLE, then, if auto-hide is on, schedules the controller's delayed animated hide.
 */
package com.obsatro.sdk.navigation.ui.internal

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.ViewGroup
import kotlin.time.Duration

internal class AutoHideAnimatorListener(
    private val controller: PanelVisibilityController,
    private val view: ViewGroup,
    private val autoHide: Boolean,
    private val autoHideDelay: Duration,
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        PanelVisibilityController.applyVisibleState(controller, view)
        if (autoHide) controller.hideAnimated(view, autoHideDelay)
    }
}
