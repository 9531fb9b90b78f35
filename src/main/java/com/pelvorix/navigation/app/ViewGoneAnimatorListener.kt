package com.pelvorix.navigation.app

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class ViewGoneAnimatorListener(private val view: View) : AnimatorListenerAdapter() {

    private var canceled = false

    override fun onAnimationStart(animation: Animator) {
        canceled = false
    }

    /**
     * Restores full alpha so the next show starts opaque, while GONE hides the view.
     */
    override fun onAnimationEnd(animation: Animator) {
        if (canceled) return
        view.alpha = 1f
        view.visibility = View.GONE
    }

    override fun onAnimationCancel(animation: Animator) {
        canceled = true
    }
}
