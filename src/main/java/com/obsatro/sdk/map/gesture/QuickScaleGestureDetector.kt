/*
 * Keeps touch state across two gestures. An ACTION_UP that ends a tap records its time and place.
 * The next ACTION_DOWN counts as a second touch only within the double-tap timeout and slop of
 * that tap. Vertical moves of a second touch drive the scale, which the listener may decline at
 * the start. The end report carries the speed of the last step.
 */
package com.obsatro.sdk.map.gesture

import android.content.Context
import android.view.MotionEvent
import android.view.ViewConfiguration
import kotlin.math.abs
import kotlin.math.hypot
import kotlin.math.pow

/**
 * Finds quick scales: a tap followed by a second touch that drags up or down instead of lifting.
 * Dragging down zooms in and dragging up zooms out; the scale begins once the drag has covered
 * [startSpanThreshold] pixels.
 */
public class QuickScaleGestureDetector(
    context: Context,
    private val listener: OnQuickScaleGestureListener,
    private val startSpanThreshold: Float,
) : ProgressiveGestureDetector() {

    public interface OnQuickScaleGestureListener {
        /** @return false to decline the quick scale. */
        public fun onQuickScaleBegin(detector: QuickScaleGestureDetector): Boolean

        public fun onQuickScale(detector: QuickScaleGestureDetector): Boolean

        public fun onQuickScaleEnd(detector: QuickScaleGestureDetector)
    }

    /** The scale change since the previous report. */
    public var scaleFactor: Double = 1.0
        private set

    /** Where the second touch went down, in pixels. */
    public var focusX: Float = 0f
        private set
    public var focusY: Float = 0f
        private set

    /** At the end, the drag speed in pixels per second; zero when inertia is disabled. */
    public var velocityX: Float = 0f
        private set
    public var velocityY: Float = 0f
        private set

    /** Milliseconds since the second touch went down. */
    public var durationMillis: Long = 0L
        private set

    private val configuration = ViewConfiguration.get(context)
    private val touchSlop = configuration.scaledTouchSlop.toFloat()
    private val doubleTapSlop = configuration.scaledDoubleTapSlop.toFloat()

    private var lastTapUpTime = NO_TAP
    private var lastTapX = 0f
    private var lastTapY = 0f
    private var downX = 0f
    private var downY = 0f
    private var downTime = 0L
    private var secondTouch = false
    private var inProgress = false
    private var lastY = 0f
    private var lastTime = 0L
    private var lastSpeed = 0f

    override fun handleTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Decided once per touch, from the tap recorded by the previous ACTION_UP.
                secondTouch = lastTapUpTime != NO_TAP &&
                    event.eventTime - lastTapUpTime <= ViewConfiguration.getDoubleTapTimeout() &&
                    hypot(event.x - lastTapX, event.y - lastTapY) <= doubleTapSlop
                downX = event.x
                downY = event.y
                downTime = event.eventTime
                focusX = event.x
                focusY = event.y
                inProgress = false
            }
            MotionEvent.ACTION_POINTER_DOWN, MotionEvent.ACTION_CANCEL -> {
                finish()
                secondTouch = false
                lastTapUpTime = NO_TAP
            }
            MotionEvent.ACTION_MOVE -> if (secondTouch) move(event)
            MotionEvent.ACTION_UP -> {
                // Measured before finish clears inProgress. A touch that scaled or left the touch
                // slop never arms a following second touch.
                val wasTap = !inProgress && hypot(event.x - downX, event.y - downY) <= touchSlop
                finish()
                // A second touch does not arm another one, so a third quick tap does not start a
                // quick scale.
                if (wasTap && !secondTouch) {
                    lastTapUpTime = event.eventTime
                    lastTapX = event.x
                    lastTapY = event.y
                } else {
                    lastTapUpTime = NO_TAP
                }
                secondTouch = false
            }
        }
        // Events are claimed only while scaling, so a drag still under the threshold stays
        // unclaimed.
        return inProgress
    }

    private fun move(event: MotionEvent) {
        durationMillis = event.eventTime - downTime
        if (!inProgress) {
            if (abs(event.y - downY) < startSpanThreshold) return
            scaleFactor = 1.0
            // A declined begin leaves inProgress false, so every later move past the threshold
            // asks again.
            if (!listener.onQuickScaleBegin(this)) return
            inProgress = true
            // Steps are measured from here, not from downY, so the span used to start the scale
            // does not itself scale.
            lastY = event.y
            lastTime = event.eventTime
            return
        }
        val dy = event.y - lastY
        if (dy == 0f) return
        // For example, dragging down 200 pixels gives 2.0 and dragging up 100 pixels gives about
        // 0.71.
        scaleFactor = SCALE_BASE.pow((dy / PIXELS_PER_DOUBLING).toDouble())
        val seconds = (event.eventTime - lastTime) / MILLIS_PER_SECOND
        // A 20 pixel step 16 ms after the previous one gives 1250 pixels per second. Two events
        // with the same time give 0 instead.
        lastSpeed = if (seconds > 0f) dy / seconds else 0f
        lastY = event.y
        lastTime = event.eventTime
        listener.onQuickScale(this)
    }

    private fun finish() {
        if (inProgress) {
            val withInertia = inertialEffectMode == InertialEffectMode.ENABLED
            velocityX = 0f
            // Only the last vertical step's speed is kept, and velocityX is always zero.
            velocityY = if (withInertia) lastSpeed else 0f
            listener.onQuickScaleEnd(this)
        }
        inProgress = false
        lastSpeed = 0f
    }

    private companion object {
        const val NO_TAP = -1L
        const val SCALE_BASE = 2.0
        const val PIXELS_PER_DOUBLING = 200f
        const val MILLIS_PER_SECOND = 1000f
    }
}
