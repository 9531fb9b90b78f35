/*
 * Runs short AnimatorSet transitions that show or hide a view by sliding it a distance equal to
 * its own measured width or height. Showing sets VISIBLE when the animation starts, so the slide
 * can be seen, and hiding sets GONE only after it ends. Sizes are read when the call runs, so a
 * view with no layout yet has zero size and does not move.
 */
package com.pelvorix.navigation.app

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View

var toolbarStatus = false

fun View.slide(
    duration: Long = 300,
    isVisible: Boolean,
    direction: Direction = Direction.NONE,
    listener: Animator.AnimatorListener? = null
) {
    // The offset is the off-screen position on the chosen axis. For a view 200 px tall, UP gives
    // -200, so the view enters from above. NONE gives 0, so the view does not move.
    val offset = when (direction) {
        Direction.UP -> -height.toFloat()
        Direction.DOWN -> height.toFloat()
        Direction.RIGHT -> -width.toFloat()
        Direction.LEFT -> width.toFloat()
        else -> 0f
    }

    // LEFT and RIGHT animate translationX and every other direction animates translationY. Showing
    // runs from the offset to 0, and hiding runs from 0 to the offset.
    val translate =
        ObjectAnimator.ofFloat(
            this,
            if (direction == Direction.LEFT || direction == Direction.RIGHT) "translationX" else "translationY",
            if (isVisible) offset else 0f,
            if (isVisible) 0f else offset
        )

    val fade =
        ObjectAnimator.ofFloat(this, "alpha", if (isVisible) 0f else 1f, if (isVisible) 1f else 0f)
    val animatorSet = AnimatorSet()
    animatorSet.playTogether(translate)
    // Any listener the caller passes is notified along with the visibility listener added below.
    if (listener != null) animatorSet.addListener(listener)
    animatorSet.addListener(object : AnimatorListenerAdapter() {
        override fun onAnimationStart(animation: Animator) {
            if (isVisible)
                this@slide.visibility = View.VISIBLE
        }

        override fun onAnimationEnd(animation: Animator) {
            if (!isVisible)
                this@slide.visibility = View.GONE
        }
    })
    animatorSet.duration = duration
    animatorSet.start()
}


fun showSettings(
    duration: Long = 300,
    settingView: View,
    isVisible: Boolean,
    triggerView: View? = null
) {
    // The settings panel slides in from one panel width to the right and slides back out the same
    // way.
    val width = settingView.width.toFloat()
    val translate = ObjectAnimator.ofFloat(
        settingView,
        "translationX",
        if (isVisible) width else 0f,
        if (isVisible) 0f else width
    )
    val animatorSet = AnimatorSet()
    animatorSet.playTogether(translate)
    animatorSet.addListener(object : AnimatorListenerAdapter() {
        override fun onAnimationStart(animation: Animator, isReverse: Boolean) {
            if (isVisible)
                settingView.visibility = View.VISIBLE
            // The trigger view stays disabled for the whole animation and is enabled again when it
            // ends, so it cannot start an overlapping one.
            triggerView?.isEnabled = false
        }

        override fun onAnimationEnd(animation: Animator) {
            if (!isVisible)
                settingView.visibility = View.GONE
            triggerView?.isEnabled = true
        }

    })
    animatorSet.duration = duration
    animatorSet.start()
}

fun View.showSideItem(
    duration: Long = 300,
    isVisible: Boolean,
    listener: Animator.AnimatorListener? = null
) {

    val width = width.toFloat()
    val translate = ObjectAnimator.ofFloat(
        this,
        "translationX",
        if (isVisible) 0f else -width,
        if (isVisible) -width else 0f
    )
    val animatorSet = AnimatorSet()
    animatorSet.play(translate)
    if (listener != null) animatorSet.addListener(listener)
    animatorSet.addListener(object : AnimatorListenerAdapter() {
        override fun onAnimationStart(animation: Animator) {
            if (isVisible)
                this@showSideItem.visibility = View.VISIBLE
        }

        override fun onAnimationEnd(animation: Animator) {
            if (!isVisible)
                this@showSideItem.visibility = View.GONE
        }

    })
    animatorSet.duration = duration
    animatorSet.start()

}
