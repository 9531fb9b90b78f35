package com.obsatro.sdk.map.gesture

import android.content.Context
import android.view.MotionEvent
import android.view.ViewConfiguration
import kotlin.math.hypot

/**
 * Finds double taps: two single-finger taps, the second starting within the double-tap timeout of
 * the first ending and within the double-tap slop of it. A tap is a touch that stays within the
 * touch slop and ends before the long-press timeout. A second tap that turns into a drag is a
 * quick scale and is not reported here.
 */
public class DoubleClickDetector(
    context: Context,
    private val listener: DoubleTapListener,
) : ProgressiveGestureDetector() {
    private val configuration = ViewConfiguration.get(context)
    private val touchSlop = configuration.scaledTouchSlop.toFloat()
    private val doubleTapSlop = configuration.scaledDoubleTapSlop.toFloat()

    private var downX = 0f
    private var downY = 0f
    private var downTime = 0L
    private var isTap = false
    private var lastTapUpTime = NO_TAP
    private var lastTapX = 0f
    private var lastTapY = 0f

    override fun handleTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
                downTime = event.eventTime
                isTap = true
            }
            MotionEvent.ACTION_POINTER_DOWN, MotionEvent.ACTION_CANCEL -> {
                isTap = false
                lastTapUpTime = NO_TAP
            }
            MotionEvent.ACTION_MOVE ->
                if (hypot(event.x - downX, event.y - downY) > touchSlop) isTap = false
            MotionEvent.ACTION_UP -> return onUp(event)
        }
        return false
    }

    private fun onUp(event: MotionEvent): Boolean {
        if (!isTap || event.eventTime - downTime > ViewConfiguration.getLongPressTimeout()) {
            lastTapUpTime = NO_TAP
            return false
        }
        val isSecondTap = lastTapUpTime != NO_TAP &&
            downTime - lastTapUpTime <= ViewConfiguration.getDoubleTapTimeout() &&
            hypot(downX - lastTapX, downY - lastTapY) <= doubleTapSlop
        if (isSecondTap) {
            lastTapUpTime = NO_TAP
            listener.onDoubleTap(event.x.toInt(), event.y.toInt())
            return true
        }
        lastTapUpTime = event.eventTime
        lastTapX = event.x
        lastTapY = event.y
        return false
    }

    private companion object {
        const val NO_TAP = -1L
    }
}
