/*
 * Wraps one GeoPoint as a ReplanEvent; toString prints only that point.
 */
package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.sdk.location.GeoPoint

data class PointState(
    val point: GeoPoint,
) : ReplanEvent() {
    override fun toString(): String = "Point(point=$point)"
}
