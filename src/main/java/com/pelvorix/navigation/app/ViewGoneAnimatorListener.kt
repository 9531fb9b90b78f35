package com.pelvorix.navigation.app

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class ViewGoneAnimatorListener(private val view: View) : AnimatorListenerAdapter() {

    /**
     * Restores full alpha so the next show starts opaque, while GONE hides the view.
     */
    override fun onAnimationEnd(animation: Animator) {
        view.alpha = 1f
        view.visibility = View.GONE
    }

    override fun onAnimationCancel(animation: Animator) {
    }
}
