/*
 * Holds a charge margin in kWh, a route offset, an optional point and its index as a
 * kotlinx.serialization model; each field has a default, so absent JSON keys yield 0.0,
 * Distance.ZERO, null and 0.
 */
package com.obsatro.sdk.routing.online.internal

import com.obsatro.quantity.Distance
import com.obsatro.sdk.routing.online.common.response.model.GeoPointJsonModel
import kotlinx.serialization.Serializable

@Serializable
internal class ReachableRouteOffsetJsonModel(
    val chargeMarginInkWh: Double = 0.0,
    @Serializable(with = DistanceSerializer::class)
    val routeOffset: Distance = Distance.ZERO,
    val point: GeoPointJsonModel? = null,
    val pointIndex: Int = 0,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReachableRouteOffsetJsonModel) return false

        // compareTo is used instead of == on the Double, so NaN equals NaN and 0.0 differs from
        // -0.0, which matches how Double.hashCode treats those values.
        if (chargeMarginInkWh.compareTo(other.chargeMarginInkWh) != 0) return false
        if (routeOffset != other.routeOffset) return false
        if (point != other.point) return false
        if (pointIndex != other.pointIndex) return false

        return true
    }

    override fun hashCode(): Int {
        var result = chargeMarginInkWh.hashCode()
        result = 31 * result + routeOffset.hashCode()
        result = 31 * result + (point?.hashCode() ?: 0)
        result = 31 * result + pointIndex.hashCode()
        return result
    }

    override fun toString(): String =
        "ReachableRouteOffsetJsonModel(chargeMarginInkWh=$chargeMarginInkWh, " +
            "routeOffset=$routeOffset, point=$point, pointIndex=$pointIndex)"
}
