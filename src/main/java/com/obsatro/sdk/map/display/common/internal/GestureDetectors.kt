/*
 * Builds and configures the map's gesture detectors from Android dimension resources, wiring each
 * one to a handler that publishes to the same gesturePublisher. Every handler except the
 * two-finger click handler also receives the one shared gestureState object. After all detectors
 * exist, the six progressive detectors are collected into detectors, and a copy of that list is
 * handed to gestureState. The plain GestureDetector and twoFingerClickDetector are not in that
 * list.
 */
package com.obsatro.sdk.map.display.common.internal

import android.content.Context
import android.view.GestureDetector
import com.almeros.android.multitouch.MoveGestureDetector
import com.almeros.android.multitouch.RotateGestureDetector
import com.almeros.android.multitouch.ShoveGestureDetector
import com.obsatro.sdk.common.event.EventMessenger
import com.obsatro.sdk.map.display.common.R
import com.obsatro.sdk.map.display.gesture.domain.GestureEvent
import com.obsatro.sdk.map.gesture.DoubleClickDetector
import com.obsatro.sdk.map.gesture.ProgressiveGestureDetector
import com.obsatro.sdk.map.gesture.QuickScaleGestureDetector
import com.obsatro.sdk.map.gesture.ScaleGestureDetector
import com.obsatro.sdk.map.gesture.TwoFingerClickDetector

/**
 * Handle map user interactions.
 */
internal class GestureDetectors(
    context: Context,
    gesturePublisher: EventMessenger<GestureEvent>,
) {
    /**
     * Kotlin runs property initializers in declaration order, so this must stay above the
     * detectors whose handlers are built with it.
     */
    val gestureState: ExcludedGestureChecker =
        ExcludedGestureChecker()
    val moveDetector: MoveGestureDetector = MoveGestureDetector(
        context,
        MoveGestureHandler(gesturePublisher, gestureState),
    ).apply {
        // The move threshold comes from the same resource that moveThreshold below reads.
        setThreshold(context.resources.getDimension(R.dimen.default_move_threshold))
    }
    val rotateDetector: RotateGestureDetector = RotateGestureDetector(
        context,
        RotateGestureHandler(gesturePublisher, gestureState),
        context.resources.getDimension(R.dimen.default_rotation_span_threshold),
    )
    val shoveDetector: ShoveGestureDetector = ShoveGestureDetector(
        context,
        ShoveGestureListener(gesturePublisher, gestureState),
        context.resources.getDimension(R.dimen.default_shove_threshold),
    )
    /**
     * This is the platform GestureDetector, which is not a ProgressiveGestureDetector, so it is
     * left out of detectors.
     */
    val gestureDetector: GestureDetector =
        GestureDetector(context, GestureDetectorListener(gesturePublisher, gestureState))
    val doubleClickDetector: DoubleClickDetector = DoubleClickDetector(
        context,
        DoubleTapPublisher(gesturePublisher, gestureState),
    )
    val scaleDetector: ScaleGestureDetector = ScaleGestureDetector(
        context,
        ScaleGestureHandler(gesturePublisher, gestureState),
        context.resources.getDimension(R.dimen.default_scale_start_span_threshold),
        context.resources.getDimension(R.dimen.default_scale_span_threshold),
    )
    val quickScaleDetector: QuickScaleGestureDetector = QuickScaleGestureDetector(
        context,
        QuickScaleGestureHandler(gesturePublisher, gestureState),
        context.resources.getDimension(R.dimen.default_quick_scale_start_span_threshold),
    )
    /**
     * Unlike the other handlers, this one is built without gestureState and is not added to
     * detectors.
     */
    val twoFingerClickDetector: TwoFingerClickDetector = TwoFingerClickDetector(
        context,
        TwoFingerClickHandler(gesturePublisher),
    )
    val moveThreshold: Float = context.resources.getDimension(R.dimen.default_move_threshold)
    val multiPointerMoveThreshold: Float =
        context.resources.getDimension(R.dimen.move_threshold_multi_pointer_disabled)
    /**
     * This is assigned in init, after every detector property above has been initialized.
     */
    val detectors: List<ProgressiveGestureDetector>

    var inertialEffectMode = ProgressiveGestureDetector.DEFAULT_INERTIAL_EFFECT_MODE

    init {
        detectors = listOf(
            moveDetector,
            rotateDetector,
            shoveDetector,
            scaleDetector,
            quickScaleDetector,
            doubleClickDetector,
        )
        // toList gives gestureState its own list instance rather than the same reference held in
        // detectors.
        gestureState.detectors = detectors.toList()
    }
}
