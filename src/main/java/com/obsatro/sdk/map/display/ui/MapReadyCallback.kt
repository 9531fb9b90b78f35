package com.obsatro.sdk.map.display.ui

import com.obsatro.sdk.map.display.TomTomMap

/**
 * Given the map once it is ready to use.
 */
public fun interface MapReadyCallback {
    public fun onMapReady(map: TomTomMap)
}
