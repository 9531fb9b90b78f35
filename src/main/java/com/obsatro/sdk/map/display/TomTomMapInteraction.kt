package com.obsatro.sdk.map.display

import android.view.MotionEvent
import com.obsatro.sdk.common.Cancellable
import com.obsatro.sdk.map.display.map.MapStateChangedListener
import com.obsatro.sdk.map.display.ui.MapReadyCallback

/**
 * The link between a map view and its map: hands out the map once it is ready and passes touches
 * to the map's gestures.
 */
public interface TomTomMapInteraction : AutoCloseable {
    /**
     * Calls [callback] with the map once it is ready, at once when it already is.
     */
    public fun getMapAsync(callback: MapReadyCallback): Cancellable

    public fun addMapStateChangedListener(listener: MapStateChangedListener)

    public fun removeMapStateChangedListener(listener: MapStateChangedListener)

    /**
     * Passes a touch to the map's gestures.
     *
     * @return Whether the map took the touch; false while the map is not ready.
     */
    public fun interceptMotionEvent(event: MotionEvent): Boolean
}
