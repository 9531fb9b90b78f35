package com.obsatro.sdk.navigation.horizon.dataadapter

import com.obsatro.sdk.location.GeoBoundingBox

/**
 * Listener notified when a data adapter's data changed in some areas.
 */
internal interface DataUpdatedListener {
    /**
     * Called with the areas whose data changed.
     */
    fun onDataUpdated(mapAreas: List<GeoBoundingBox>)
}
