/*
 * Finds a two-finger tap. When the second finger goes down, it stores both start points and their
 * midpoint. Movement past the touch slop cancels the tap. The first finger lift then reports it if
 * it is within the tap timeout. A plain down, an up, a cancel or a third finger clears the
 * candidate, and only the reporting lift returns true.
 */
package com.obsatro.sdk.map.gesture

import android.content.Context
import android.view.MotionEvent
import android.view.ViewConfiguration
import kotlin.math.hypot

/**
 * Finds two-finger taps: two fingers put down and lifted again within the tap timeout, neither
 * moving further than the touch slop.
 */
public class TwoFingerClickDetector(
    context: Context,
    private val listener: OnTwoFingerClickListener,
) : ProgressiveGestureDetector() {

    public fun interface OnTwoFingerClickListener {
        /**
         * Two fingers tapped; ([focusX], [focusY]) is the point between them, in pixels.
         */
        public fun onTwoFingerClick(focusX: Float, focusY: Float)
    }

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop.toFloat()
    private val startX = FloatArray(2)
    private val startY = FloatArray(2)
    private var focusX = 0f
    private var focusY = 0f
    private var secondDownTime = 0L
    private var candidate = false

    override fun handleTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> candidate = false
            MotionEvent.ACTION_POINTER_DOWN -> {
                candidate = event.pointerCount == 2
                if (candidate) {
                    for (i in 0..1) {
                        startX[i] = event.getX(i)
                        startY[i] = event.getY(i)
                    }
                    // The focus comes from the second down, so the listener gets the point where
                    // the fingers landed, not where they lifted.
                    focusX = (startX[0] + startX[1]) / 2f
                    focusY = (startY[0] + startY[1]) / 2f
                    secondDownTime = event.eventTime
                }
            }
            MotionEvent.ACTION_MOVE -> if (candidate) {
                // Compares only pointer indices 0 and 1 with the stored starts; minOf keeps the
                // loop in range when fewer pointers are reported.
                for (i in 0 until minOf(2, event.pointerCount)) {
                    if (hypot(event.getX(i) - startX[i], event.getY(i) - startY[i]) > touchSlop) candidate = false
                }
            }
            MotionEvent.ACTION_POINTER_UP -> if (candidate) {
                candidate = false
                // At a pointer up the event still counts the lifting finger, so two means the
                // first of two fingers lifted. For example, a second down at 1000 ms and a lift at
                // 1080 ms gives 80 ms to compare with the timeout.
                if (event.pointerCount == 2 && event.eventTime - secondDownTime <= ViewConfiguration.getTapTimeout()) {
                    listener.onTwoFingerClick(focusX, focusY)
                    return true
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> candidate = false
        }
        return false
    }
}
