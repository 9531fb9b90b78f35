package com.pelvorix.navigation.app

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class ViewVisibleAnimatorListener(private val view: View) : AnimatorListenerAdapter() {

    private var canceled = false

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        // A cancel is followed by onAnimationEnd. The flag skips showing once, then resets for
        // reuse.
        if (!canceled) {
            view.visibility = View.VISIBLE
        } else {
            canceled = false
        }
    }

    override fun onAnimationCancel(animation: Animator) {
        super.onAnimationCancel(animation)
        canceled = true
    }
}
