// Stand-in for com.almeros.android.multitouch.RotateGestureDetector (Android multitouch gesture
// detectors, served by no registry): a small working replacement with the members the map's gesture
// code needs, computing the rotation from the MotionEvents it is given.
package com.almeros.android.multitouch

import android.content.Context
import android.view.MotionEvent
import com.obsatro.sdk.map.gesture.ProgressiveGestureDetector
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.hypot
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

/**
 * Follows the line through the first two pointers down and reports how far it turns. A rotation
 * begins once the fingertips have travelled [spanThreshold] pixels along their arc around the
 * focus (half the span times the angle turned), so the small twist of a pinch does not rotate.
 */
public class RotateGestureDetector(
    context: Context,
    private val listener: OnRotateGestureListener,
    private val spanThreshold: Float,
) : ProgressiveGestureDetector() {

    public interface OnRotateGestureListener {
        /** @return false to decline the rotation; it is offered again on the next event. */
        public fun onRotateBegin(detector: RotateGestureDetector): Boolean

        public fun onRotate(detector: RotateGestureDetector): Boolean

        public fun onRotateEnd(detector: RotateGestureDetector)
    }

    /** Degrees the line turned since the previous report, clockwise on screen positive. */
    public var rotationDegreesDelta: Double = 0.0
        private set

    /** Midpoint of the two pointers, in pixels. */
    public var focusX: Float = 0f
        private set
    public var focusY: Float = 0f
        private set

    /** Time since the second pointer went down. */
    public var duration: Duration = Duration.ZERO
        private set

    private var inProgress = false
    private var tracking = false
    private var startTime = 0L
    private var startAngle = 0.0
    private var lastAngle = 0.0

    override fun handleTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                inProgress = false
                tracking = false
            }
            MotionEvent.ACTION_POINTER_DOWN, MotionEvent.ACTION_POINTER_UP -> {
                val pair = pair(event)
                if (pair == null) {
                    finish()
                } else {
                    if (!tracking) startTime = event.eventTime
                    tracking = true
                    // The pair may have changed: the angle counts from the new pair's line.
                    lastAngle = angle(event, pair)
                    if (!inProgress) startAngle = lastAngle
                }
            }
            MotionEvent.ACTION_MOVE -> pair(event)?.let { if (tracking) move(event, it) }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> finish()
        }
        return inProgress
    }

    private fun move(event: MotionEvent, pair: IntArray) {
        val angle = angle(event, pair)
        focusX = (event.getX(pair[0]) + event.getX(pair[1])) / 2f
        focusY = (event.getY(pair[0]) + event.getY(pair[1])) / 2f
        duration = (event.eventTime - startTime).milliseconds
        if (!inProgress) {
            val span = hypot(event.getX(pair[1]) - event.getX(pair[0]), event.getY(pair[1]) - event.getY(pair[0]))
            if (abs(turn(startAngle, angle)) * span / 2 < spanThreshold) return
            rotationDegreesDelta = 0.0
            if (!listener.onRotateBegin(this)) return
            inProgress = true
            lastAngle = angle
            return
        }
        val delta = turn(lastAngle, angle)
        if (delta == 0.0) return
        lastAngle = angle
        rotationDegreesDelta = delta * 180.0 / PI
        listener.onRotate(this)
    }

    private fun finish() {
        if (inProgress) listener.onRotateEnd(this)
        inProgress = false
        tracking = false
    }

    /** Indices of the first two pointers that stay down, or null with fewer than two. */
    private fun pair(event: MotionEvent): IntArray? {
        val skip = if (event.actionMasked == MotionEvent.ACTION_POINTER_UP) event.actionIndex else -1
        val indices = (0 until event.pointerCount).filter { it != skip }
        return if (indices.size < 2) null else intArrayOf(indices[0], indices[1])
    }

    private fun angle(event: MotionEvent, pair: IntArray): Double =
        atan2(
            (event.getY(pair[1]) - event.getY(pair[0])).toDouble(),
            (event.getX(pair[1]) - event.getX(pair[0])).toDouble(),
        )

    /** The turn from [from] to [to] in radians, taken the short way round (-PI to PI). */
    private fun turn(from: Double, to: Double): Double {
        var d = to - from
        while (d > PI) d -= 2 * PI
        while (d < -PI) d += 2 * PI
        return d
    }
}
