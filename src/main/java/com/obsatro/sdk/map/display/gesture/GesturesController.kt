package com.obsatro.sdk.map.display.gesture

import android.view.View
import com.obsatro.sdk.map.gesture.InertialEffectMode

/**
 * Turns map gestures on and off and notifies listeners of them. All calls must be made on the main
 * thread.
 */
public interface GesturesController {
    public var isScrollEnabled: Boolean
    public var isZoomEnabled: Boolean
    public var isTiltEnabled: Boolean
    public var isRotationEnabled: Boolean
    public var isMultiPointerPanEnabled: Boolean
    public var inertialEffectMode: InertialEffectMode

    public fun addMapClickListener(listener: MapClickListener)
    public fun removeMapClickListener(listener: MapClickListener)
    public fun addMapDoubleClickListener(listener: MapDoubleClickListener)
    public fun removeMapDoubleClickListener(listener: MapDoubleClickListener)
    public fun addMapLongClickListener(listener: MapLongClickListener)
    public fun removeMapLongClickListener(listener: MapLongClickListener)
    public fun addMapPanningListener(listener: MapPanningListener)
    public fun removeMapPanningListener(listener: MapPanningListener)

    /**
     * Makes gestures of [gestureType] that start on one of [exclusions] leave the map alone.
     */
    public fun changeGestureExclusions(gestureType: GestureType, exclusions: Set<View>)
}
