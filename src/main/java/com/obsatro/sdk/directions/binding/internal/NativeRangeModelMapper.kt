/*
 * Converts the offline routing engine's protobuf reachable-range result into the SDK's Range
 * model. It takes the origin coordinate, then builds one boundary polygon of geo points for each
 * returned entry, keyed by that entry's budget after fromProto maps it.
 */
package com.obsatro.sdk.directions.binding.internal

import com.obsatro.quantity.Distance
import com.obsatro.quantity.Energy
import com.obsatro.quantity.Volume
import com.obsatro.sdk.routing.offline.client.protos.Directions
import com.obsatro.sdk.routing.range.Budget
import com.obsatro.sdk.routing.range.Range
import com.obsatro.sdk.routing.range.RangeBoundary
import kotlin.time.DurationUnit
import kotlin.time.toDuration

public fun Directions.ReachableRange.toRange(): Range {
    val origin = origin.coordinate.toGeoPoint()
    // associate keeps the later polygon whenever two budgets compare equal, so repeated budgets
    // collapse into a single map entry.
    return Range(origin, polygonList.associate { it.budget.fromProto() to it.outline.toPolygon() })
}

public fun Directions.Budget.fromProto(): Budget {
    return when (typeCase) {
        Directions.Budget.TypeCase.DISTANCE_IN_METERS -> Budget.Distance(Distance.meters(distanceInMeters))
        Directions.Budget.TypeCase.TIME_IN_SECONDS -> Budget.Time(timeInSeconds.toDuration(DurationUnit.SECONDS))
        Directions.Budget.TypeCase.ENERGY_IN_KWH -> Budget.Energy(Energy.kilowattHours(energyInKwh))
        Directions.Budget.TypeCase.FUEL_IN_LITERS -> Budget.Fuel(Volume.liters(fuelInLiters))
        // Unset or unknown budget types fall back to a zero distance budget.
        else -> Budget.Distance(Distance.ZERO)
    }
}

public fun Directions.Polyline.toPolygon(): RangeBoundary.Polygon {
    return RangeBoundary.Polygon(coordinateList.map { it.toGeoPoint() })
}
