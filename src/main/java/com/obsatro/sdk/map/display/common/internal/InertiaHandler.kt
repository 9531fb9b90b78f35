/*
 * Decides whether a gesture's inertia animation should run, based on which gesture type has
 * dominated recent input. onGestureExecuted turns each ongoing gesture event into a normalized
 * size and appends it to recentGestures. handleInertia sums the last 20 sizes per type and
 * launches the requested camera animation only if its type has the largest sum. Both methods use
 * the same list and the same scope, and after close both throw IllegalStateException.
 */
package com.obsatro.sdk.map.display.common.internal

import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.map.display.camera.CameraOptions
import com.obsatro.sdk.map.display.common.coroutines.DispatchersConfig
import com.obsatro.sdk.map.display.common.screen.hypot
import com.obsatro.sdk.map.display.gesture.GestureType
import com.obsatro.sdk.map.display.gesture.domain.GestureEvent
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlin.math.abs
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

private val logClass = InertiaHandler::class

/**
 * Handle inertia part of gestures.
 *
 * This logic is running strictly in one coroutine scope created in constructor.
 * */
internal class InertiaHandler(
    private val cameraService: CameraService,
    private val inertiaEventsProcessor: ScaledFloat,
) : AutoCloseable {
    /**
     * Every inertia animation is launched in this scope, so close cancels any that are still
     * running.
     */
    private val scope = CoroutineScope(DispatchersConfig.main + CoroutineName("InertiaHandler"))
    private var closed = false
    private val recentGestures = mutableListOf<InertiaModel>()

    internal fun handleInertia(
        type: GestureType,
        cameraOptions: CameraOptions,
        duration: Long,
    ) {
        // Calling after close fails here with IllegalStateException.
        check(!closed) { "Instance has been closed." }
        // Sum of gesture sizes per gesture type over the most recent gestures
        val gestureSizes = recentGestures.takeLast(MAX_RECENT_GESTURES)
            .groupingBy(InertiaModel::gestureType)
            .fold(0f) { sum, model -> sum + model.gestureSize }
        // An empty history gives no types, so no inertia runs. Types tied for the top sum are all
        // allowed. For example, move sums of 5 and scale sums of 5 allow both types, while
        // rotation at 2 is rejected.
        val availableGestureTypes: Set<GestureType> = if (gestureSizes.isEmpty()) {
            emptySet()
        } else {
            val maxSize = gestureSizes.values.max()
            gestureSizes.entries.filter { it.value == maxSize }.map { it.key }.toSet()
        }
        Logger.v(logClass) { "handleInertia(type=$type, ...) - available types $availableGestureTypes" }
        if (availableGestureTypes.contains(type)) {
            Logger.v(logClass) { "handleInertia. Handled gestureType=$type" }
            // The launch returns at once, and the animation runs asynchronously with the caller's
            // duration in milliseconds.
            scope.launch {
                cameraService.animateCamera(cameraOptions, duration.toDuration(DurationUnit.MILLISECONDS))
            }
        }
    }

    /**
     * A second close does nothing.
     */
    override fun close() {
        if (closed) {
            return
        }
        scope.cancel()
        closed = true
    }

    internal fun onGestureExecuted(gestureEvent: GestureEvent) {
        check(!closed) { "Instance has been closed." }
        // Sizes are scaled by type so that they can be compared: a move uses the length of its
        // delta divided by scaledValue, and rotation divides the absolute degrees by 3, so 6
        // degrees gives 2. A shove always counts 1. Any other event is not recorded and is logged
        // as an error.
        val inertiaEvent: InertiaModel? = when (gestureEvent) {
            is MoveOngoingGestureEvent -> InertiaModel(GestureType.move, (gestureEvent.delta.hypot() / inertiaEventsProcessor.scaledValue))
            is ScaleOngoingGestureEvent -> {
                val scaleFactor = gestureEvent.scaleFactor
                // Shrinking is inverted so that it scores like the same ratio of growth: 0.8
                // becomes 1.25, and |1 - 1.25| / 0.075 gives about 3.33.
                val normalizedFactor = if (scaleFactor < 1.0) 1f / scaleFactor else scaleFactor
                InertiaModel(GestureType.scale, (abs(1f - normalizedFactor) / INERTIA_SCALE_THRESHOLD).toFloat())
            }
            is QuickScaleOngoingEvent -> {
                val scaleFactor = gestureEvent.scaleFactor
                val normalizedFactor = if (scaleFactor < 1.0) 1f / scaleFactor else scaleFactor
                InertiaModel(GestureType.quickScale, (abs(1f - normalizedFactor) / INERTIA_SCALE_THRESHOLD).toFloat())
            }
            is RotateOngoingGestureEvent -> InertiaModel(GestureType.rotation, (abs(gestureEvent.rotationDeltaInDegrees) / INERTIA_ROTATION_THRESHOLD).toFloat())
            is ShoveOngoingEvent -> InertiaModel(GestureType.shove, 1f)
            else -> null
        }

        Logger.d(logClass) { "executedGesture(gestureType=$inertiaEvent" }
        if (inertiaEvent != null) {
            recentGestures.add(inertiaEvent)
        } else {
            Logger.e(logClass) { "Unhandled gesture event $gestureEvent" }
        }
    }

    private companion object {
        const val MAX_RECENT_GESTURES = 20
        const val INERTIA_SCALE_THRESHOLD = 0.075f
        const val INERTIA_ROTATION_THRESHOLD = 3f
        val inertiaDuration: Duration = 500.toDuration(DurationUnit.MILLISECONDS)
    }
}
