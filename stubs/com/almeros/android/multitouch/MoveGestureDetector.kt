// Stand-in for com.almeros.android.multitouch.MoveGestureDetector (Android multitouch gesture
// detectors, served by no registry): a small working replacement with the members the map's gesture
// code calls, computing the move from the MotionEvents it is given.
package com.almeros.android.multitouch

import android.content.Context
import android.view.MotionEvent
import android.view.ViewConfiguration
import com.obsatro.sdk.map.gesture.InertialEffectMode
import com.obsatro.sdk.map.gesture.ProgressiveGestureDetector
import com.obsatro.sdk.map.gesture.models.MoveGestureInfo
import kotlin.math.hypot
import kotlin.time.Duration.Companion.milliseconds

/**
 * Follows the focus, the mean position of the pointers down, and reports how far it moves. A move
 * begins once the focus is [setThreshold] pixels (the touch slop until then) from where it started;
 * its end reports the focus velocity over the last [VELOCITY_WINDOW_MS] milliseconds.
 */
public class MoveGestureDetector(
    context: Context,
    private val listener: OnMoveGestureListener,
) : ProgressiveGestureDetector() {

    public interface OnMoveGestureListener {
        /** @return false to decline the move; it is offered again on the next event. */
        public fun onMoveBegin(): Boolean

        /** [MoveGestureInfo.x] and [MoveGestureInfo.y] hold the focus delta in pixels. */
        public fun onMove(gestureInfo: MoveGestureInfo): Boolean

        /** [MoveGestureInfo.x] and [MoveGestureInfo.y] hold the focus velocity in pixels per second. */
        public fun onMoveEnd(gestureInfo: MoveGestureInfo)
    }

    /** When false, focus movement is not reported while more than one pointer is down. */
    public var isMultiPointerPanEnabled: Boolean = true

    private var threshold = ViewConfiguration.get(context).scaledTouchSlop.toFloat()
    private var inProgress = false
    private var downTime = 0L
    private var startX = 0f
    private var startY = 0f
    private var lastX = 0f
    private var lastY = 0f

    /** Recent focus samples as (time, x, y), for the end velocity. */
    private val samples = ArrayDeque<Triple<Long, Float, Float>>()

    public fun setThreshold(threshold: Float) {
        this.threshold = threshold
    }

    override fun handleTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                inProgress = false
                downTime = event.eventTime
                anchor(event)
            }
            // A pointer coming or going shifts the focus without any finger moving.
            MotionEvent.ACTION_POINTER_DOWN, MotionEvent.ACTION_POINTER_UP -> anchor(event)
            MotionEvent.ACTION_MOVE -> move(event)
            MotionEvent.ACTION_UP -> finish(event, fling = true)
            MotionEvent.ACTION_CANCEL -> finish(event, fling = false)
        }
        return inProgress
    }

    private fun move(event: MotionEvent) {
        val (x, y) = focus(event)
        if (!isMultiPointerPanEnabled && event.pointerCount > 1) {
            anchor(event)
            return
        }
        if (!inProgress) {
            if (hypot(x - startX, y - startY) < threshold || !listener.onMoveBegin()) return
            inProgress = true
            lastX = x
            lastY = y
            return
        }
        val dx = x - lastX
        val dy = y - lastY
        if (dx == 0f && dy == 0f) return
        lastX = x
        lastY = y
        addSample(event.eventTime, x, y)
        listener.onMove(MoveGestureInfo(dx, dy, (event.eventTime - downTime).milliseconds))
    }

    private fun finish(event: MotionEvent, fling: Boolean) {
        if (inProgress) {
            inProgress = false
            var vx = 0f
            var vy = 0f
            // A focus that rested longer than the window before the release has no velocity.
            val first = samples.firstOrNull { event.eventTime - it.first <= VELOCITY_WINDOW_MS }
            val dt = (event.eventTime - (first?.first ?: event.eventTime)) / 1000f
            if (fling && first != null && dt > 0f && inertialEffectMode == InertialEffectMode.ENABLED) {
                vx = (lastX - first.second) / dt
                vy = (lastY - first.third) / dt
            }
            listener.onMoveEnd(MoveGestureInfo(vx, vy, (event.eventTime - downTime).milliseconds))
        }
        samples.clear()
    }

    /** Takes the present focus as the new reference, so the next move counts from here. */
    private fun anchor(event: MotionEvent) {
        val (x, y) = focus(event)
        lastX = x
        lastY = y
        if (!inProgress) {
            startX = x
            startY = y
        }
        samples.clear()
        addSample(event.eventTime, x, y)
    }

    private fun addSample(time: Long, x: Float, y: Float) {
        samples.addLast(Triple(time, x, y))
        while (time - samples.first().first > VELOCITY_WINDOW_MS) samples.removeFirst()
    }

    /** Mean position of the pointers that stay down (a pointer going up is left out). */
    private fun focus(event: MotionEvent): Pair<Float, Float> {
        val skip = if (event.actionMasked == MotionEvent.ACTION_POINTER_UP) event.actionIndex else -1
        var sumX = 0f
        var sumY = 0f
        var count = 0
        for (i in 0 until event.pointerCount) {
            if (i == skip) continue
            sumX += event.getX(i)
            sumY += event.getY(i)
            count++
        }
        return Pair(sumX / count, sumY / count)
    }

    private companion object {
        const val VELOCITY_WINDOW_MS = 100L
    }
}
