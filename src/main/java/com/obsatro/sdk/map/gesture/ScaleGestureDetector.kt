package com.obsatro.sdk.map.gesture

import android.content.Context
import android.view.MotionEvent
import kotlin.math.abs
import kotlin.math.hypot
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

/**
 * Finds pinches: two fingers moving apart or together. A pinch begins once the distance between
 * the fingers has changed by [startSpanThreshold] pixels; after that every change of at least
 * [spanThreshold] pixels is reported.
 */
public class ScaleGestureDetector(
    context: Context,
    private val listener: OnScaleGestureListener,
    private val startSpanThreshold: Float,
    private val spanThreshold: Float,
) : ProgressiveGestureDetector() {

    public interface OnScaleGestureListener {
        /** @return false to decline the pinch; it is offered again on the next event. */
        public fun onScaleBegin(detector: ScaleGestureDetector): Boolean

        public fun onScale(detector: ScaleGestureDetector): Boolean

        public fun onScaleEnd(detector: ScaleGestureDetector)
    }

    /** The ratio of the finger distance now to the one at the previous report. */
    public var scaleFactor: Double = 1.0
        private set

    /** The point between the fingers, in pixels. */
    public var focusX: Float = 0f
        private set
    public var focusY: Float = 0f
        private set

    /**
     * At the end of a pinch, the rate the scale changed at just before the fingers lifted, per
     * second, along x and y; zero when the inertial effect is disabled.
     */
    public var velocityX: Float = 0f
        private set
    public var velocityY: Float = 0f
        private set

    /** Time since the second finger went down. */
    public var duration: Duration = Duration.ZERO
        private set

    private var tracking = false
    private var inProgress = false
    private var startTime = 0L
    private var startSpan = 0f
    private var lastSpan = 0f
    private var lastTime = 0L
    private var lastFactorRate = 0f

    override fun handleTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                tracking = false
                inProgress = false
            }
            MotionEvent.ACTION_POINTER_DOWN, MotionEvent.ACTION_POINTER_UP -> {
                finish()
                if (event.actionMasked == MotionEvent.ACTION_POINTER_DOWN && event.pointerCount == 2) {
                    tracking = true
                    startTime = event.eventTime
                    startSpan = span(event)
                    lastSpan = startSpan
                    lastTime = startTime
                }
            }
            MotionEvent.ACTION_MOVE -> if (tracking && event.pointerCount == 2) move(event)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> finish()
        }
        return inProgress
    }

    private fun move(event: MotionEvent) {
        val span = span(event)
        focusX = (event.getX(0) + event.getX(1)) / 2f
        focusY = (event.getY(0) + event.getY(1)) / 2f
        duration = (event.eventTime - startTime).milliseconds
        if (!inProgress) {
            if (abs(span - startSpan) < startSpanThreshold) return
            scaleFactor = 1.0
            if (!listener.onScaleBegin(this)) return
            inProgress = true
            lastSpan = span
            lastTime = event.eventTime
            return
        }
        if (abs(span - lastSpan) < spanThreshold || lastSpan == 0f) return
        scaleFactor = (span / lastSpan).toDouble()
        val seconds = (event.eventTime - lastTime) / MILLIS_PER_SECOND
        lastFactorRate = if (seconds > 0f) (scaleFactor.toFloat() - 1f) / seconds else 0f
        lastSpan = span
        lastTime = event.eventTime
        listener.onScale(this)
    }

    private fun finish() {
        if (inProgress) {
            val withInertia = inertialEffectMode == InertialEffectMode.ENABLED
            velocityX = if (withInertia) lastFactorRate else 0f
            velocityY = velocityX
            listener.onScaleEnd(this)
        }
        inProgress = false
        tracking = false
        lastFactorRate = 0f
    }

    private fun span(event: MotionEvent): Float =
        hypot(event.getX(1) - event.getX(0), event.getY(1) - event.getY(0))

    private companion object {
        const val MILLIS_PER_SECOND = 1000f
    }
}
