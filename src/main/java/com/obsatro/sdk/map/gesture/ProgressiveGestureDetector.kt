package com.obsatro.sdk.map.gesture

import android.view.MotionEvent

/**
 * Base of the map's gesture detectors that follow a gesture over a series of touch events (begin,
 * progress, end). A disabled detector ignores the events it is given.
 */
public abstract class ProgressiveGestureDetector {
    private var enabled: Boolean = true
    private var mode: InertialEffectMode = DEFAULT_INERTIAL_EFFECT_MODE

    /** The mode set last with [setInertialEffectMode]. */
    protected val inertialEffectMode: InertialEffectMode
        get() = mode

    public fun isEnabled(): Boolean = enabled

    /**
     * A detector disabled during a gesture sees none of its later events; the next ACTION_DOWN
     * starts it afresh.
     */
    public fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    public fun setInertialEffectMode(mode: InertialEffectMode) {
        this.mode = mode
    }

    /**
     * Passes [event] to [handleTouchEvent] while enabled.
     *
     * @return whether the event is part of a gesture in progress.
     */
    public fun onTouchEvent(event: MotionEvent): Boolean = enabled && handleTouchEvent(event)

    protected abstract fun handleTouchEvent(event: MotionEvent): Boolean

    public companion object {
        @JvmField
        public val DEFAULT_INERTIAL_EFFECT_MODE: InertialEffectMode = InertialEffectMode.ENABLED
    }
}
