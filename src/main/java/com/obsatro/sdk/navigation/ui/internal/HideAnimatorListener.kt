/*
 * At the end of a hide animation, this sets the container to transparent, shifted down by its own
 * height, and GONE.
 */
package com.obsatro.sdk.navigation.ui.internal

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.ViewGroup

internal class HideAnimatorListener(
    private val controller: PanelVisibilityController,
    private val view: ViewGroup,
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        PanelVisibilityController.applyHiddenState(controller, view)
    }
}
