// Stand-in for com.almeros.android.multitouch.ShoveGestureDetector (Android multitouch gesture
// detectors, served by no registry): a small working replacement with the members the map's gesture
// code calls, computing the shove from the MotionEvents it is given.
package com.almeros.android.multitouch

import android.content.Context
import android.view.MotionEvent
import com.obsatro.sdk.map.gesture.ProgressiveGestureDetector
import kotlin.math.abs
import kotlin.math.atan2

/**
 * A shove is two fingers side by side moving up or down together. It begins once both fingers have
 * moved the same way and their mean vertical travel reaches [threshold] pixels, while the line
 * through them is within [MAX_TILT_DEGREES] of horizontal; it ends when the pair breaks up.
 */
public class ShoveGestureDetector(
    context: Context,
    private val listener: SimpleOnShoveGestureListener,
    private val threshold: Float,
) : ProgressiveGestureDetector() {

    public abstract class SimpleOnShoveGestureListener {
        /** @return false to decline the shove; it is offered again on the next event. */
        public abstract fun onShoveBegin(detector: ShoveGestureDetector): Boolean

        public abstract fun onShove(detector: ShoveGestureDetector): Boolean

        public abstract fun onShoveEnd(detector: ShoveGestureDetector)
    }

    /** Pixels the two fingers moved down (negative: up) since the previous report, on average. */
    public var shovePixelsDelta: Double = 0.0
        private set

    private var inProgress = false
    private var tracking = false
    private var startY0 = 0f
    private var startY1 = 0f
    private var lastMeanY = 0f

    override fun handleTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                inProgress = false
                tracking = false
            }
            MotionEvent.ACTION_POINTER_DOWN, MotionEvent.ACTION_POINTER_UP -> {
                finish()
                // Only a second finger coming down starts a pair; any other change ends it.
                if (event.actionMasked == MotionEvent.ACTION_POINTER_DOWN && event.pointerCount == 2) {
                    tracking = true
                    startY0 = event.getY(0)
                    startY1 = event.getY(1)
                }
            }
            MotionEvent.ACTION_MOVE -> if (tracking && event.pointerCount == 2) move(event)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> finish()
        }
        return inProgress
    }

    private fun move(event: MotionEvent) {
        val meanY = (event.getY(0) + event.getY(1)) / 2f
        if (!inProgress) {
            val d0 = event.getY(0) - startY0
            val d1 = event.getY(1) - startY1
            val tilt = Math.toDegrees(
                atan2(abs(event.getY(1) - event.getY(0)).toDouble(), abs(event.getX(1) - event.getX(0)).toDouble()),
            )
            if (d0 * d1 <= 0f || abs(d0 + d1) / 2f < threshold || tilt > MAX_TILT_DEGREES) return
            shovePixelsDelta = 0.0
            if (!listener.onShoveBegin(this)) return
            inProgress = true
            lastMeanY = meanY
            return
        }
        val delta = meanY - lastMeanY
        if (delta == 0f) return
        lastMeanY = meanY
        shovePixelsDelta = delta.toDouble()
        listener.onShove(this)
    }

    private fun finish() {
        if (inProgress) listener.onShoveEnd(this)
        inProgress = false
        tracking = false
    }

    private companion object {
        const val MAX_TILT_DEGREES = 20.0
    }
}
