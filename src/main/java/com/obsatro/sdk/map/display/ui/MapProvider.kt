package com.obsatro.sdk.map.display.ui

import com.obsatro.sdk.common.Cancellable
import com.obsatro.sdk.map.display.map.MapStateChangedListener

/**
 * Gives access to the map of a map view.
 */
public interface MapProvider {
    /**
     * Calls [callback] with the map once it is ready, at once when it already is.
     *
     * @return A handle that drops the callback if it has not been called yet.
     */
    public fun getMapAsync(callback: MapReadyCallback): Cancellable

    public fun addMapStateChangedListener(listener: MapStateChangedListener)

    public fun removeMapStateChangedListener(listener: MapStateChangedListener)
}
