package com.obsatro.sdk.navigation.horizon.dataproviders.traffic

import com.obsatro.sdk.location.GeoBoundingBox

/**
 * Listener notified when the route traffic changed in some areas.
 */
fun interface RouteTrafficChangedListener {
    /**
     * Called with the bounding boxes whose route traffic changed.
     */
    fun onDataChanged(boundingBoxes: List<GeoBoundingBox>)
}
