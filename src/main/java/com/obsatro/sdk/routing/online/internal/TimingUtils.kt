package com.obsatro.sdk.routing.online.internal

import com.obsatro.quantity.Distance
import com.obsatro.sdk.location.GeoPoint

internal object TimingUtils {
    /**
     * Returns the great-circle distance between [from] and [to].
     */
    fun computeDistance(from: GeoPoint, to: GeoPoint): Distance = from.distanceTo(to)
}
