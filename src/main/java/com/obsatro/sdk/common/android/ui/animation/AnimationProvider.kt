package com.obsatro.sdk.common.android.ui.animation

import android.animation.Animator

/**
 * Creates the animators that show and hide a view for a [VisibilityAnimator].
 */
interface AnimationProvider {
    /**
     * @return A new animator that makes the view visible.
     */
    fun createShowAnimator(): Animator

    /**
     * @return A new animator that hides the view.
     */
    fun createHideAnimator(): Animator
}
