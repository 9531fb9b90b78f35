package com.obsatro.sdk.routing.online.internal

import com.obsatro.quantity.Energy
import com.obsatro.sdk.routing.route.Consumption
import com.obsatro.sdk.routing.route.RoutePoint
import com.obsatro.sdk.routing.route.minus
import kotlin.time.Duration.Companion.seconds

/**
 * Expands sparse progress entries into one RoutePoint for every route point from the first entry's
 * pointIndex to the last, inclusive. Values for points in between are interpolated.
 */
internal object RoutePointInterpolator {
    /**
     * divisionProgress must not be empty, because last() throws NoSuchElementException on an empty
     * list. Every pointIndex must be a valid index into routePoints.
     */
    fun buildRoutePoints(routePoints: List<RoutePoint>, divisionProgress: List<ProgressJsonModel>): List<RoutePoint> {
        val arrayList = ArrayList<RoutePoint>()
        val it = divisionProgress.iterator()
        if (it.hasNext()) {
            // next is the start of the current segment and next2 is its end. Each pass handles one
            // segment, then advances.
            var next = it.next()
            while (it.hasNext()) {
                val next2 = it.next()
                val progressJsonModel = next2
                val progressJsonModel2 = next
                // The segment start keeps its coordinate from the route. Its offset, travel time
                // and consumption come from the progress entry.
                val coordinate = routePoints[progressJsonModel2.pointIndex].coordinate
                val routeOffset = progressJsonModel2.distanceInMeters
                val travelTime = progressJsonModel2.travelTimeInSeconds.seconds
                val consumption = progressJsonModel2.batteryConsumptionInkWh?.let { floatValue ->
                    // Consumption is the point's remaining budget minus the consumed energy.
                    // It is null when either value is missing.
                    routePoints[progressJsonModel2.pointIndex].remainingBudget
                        ?.minus(Consumption.Energy(Energy.kilowattHours(floatValue)))
                }
                arrayList.add(RoutePoint(coordinate, routeOffset, travelTime, consumption))
                val arrayList3 = ArrayList<RoutePoint>()
                val distanceDelta = progressJsonModel.distanceInMeters - progressJsonModel2.distanceInMeters
                val travelTimeDelta =
                    (progressJsonModel.travelTimeInSeconds - progressJsonModel2.travelTimeInSeconds).seconds
                val floatValue2 = progressJsonModel2.batteryConsumptionInkWh
                val floatValue3 = progressJsonModel.batteryConsumptionInkWh
                // The energy delta exists only when both ends report consumption. Otherwise the
                // points in between get no consumption.
                val energyDelta = if (floatValue2 != null && floatValue3 != null) {
                    Energy.kilowattHours(floatValue3 - floatValue2)
                } else {
                    null
                }
                // Fractions come from route point offsets, not progress distances. The loop visits
                // only points strictly between the two entries, so pointIndex must strictly
                // increase: subList throws when start + 1 exceeds end. Adjacent indices give an
                // empty range.
                val startOffset = routePoints[progressJsonModel2.pointIndex].routeOffset
                val offsetDelta = routePoints[progressJsonModel.pointIndex].routeOffset - startOffset
                // Interpolate distance, travel time and consumption for the points between two progress entries
                for (routePoint in routePoints.subList(progressJsonModel2.pointIndex + 1, progressJsonModel.pointIndex)) {
                    // Example: start offset 500 m, end offset 1500 m and a point at 750 m give a
                    // fraction of 0.25. With progress 1000 to 2000 m and 60 to 140 s, the point
                    // gets 1250 m and 80 s. When the offsets are equal, the fraction is 0 instead
                    // of a division by zero.
                    val fraction = if (offsetDelta.isZero()) 0.0 else (routePoint.routeOffset - startOffset) / offsetDelta
                    val interpolatedOffset = progressJsonModel2.distanceInMeters + distanceDelta * fraction
                    val interpolatedTravelTime = progressJsonModel2.travelTimeInSeconds.seconds + travelTimeDelta * fraction
                    // Interpolated energy is the start's consumption plus delta times fraction.
                    // energyDelta is non-null only if the start value is non-null.
                    val interpolatedEnergy = energyDelta?.let { value ->
                        Energy.kilowattHours(floatValue2!!) + value * fraction
                    }
                    val consumption2 = interpolatedEnergy?.let { value2 ->
                        routePoint.remainingBudget?.minus(Consumption.Energy(value2))
                    }
                    arrayList3.add(RoutePoint(routePoint.coordinate, interpolatedOffset, interpolatedTravelTime, consumption2))
                }
                // The points in between are added after the segment's start point, so the output
                // stays in route order.
                arrayList.addAll(arrayList3)
                next = next2
            }
        }
        // The last entry is never a segment start, so its point is added here, once.
        val progressJsonModel3 = divisionProgress.last()
        val lastConsumption = progressJsonModel3.batteryConsumptionInkWh?.let { floatValue4 ->
            routePoints[progressJsonModel3.pointIndex].remainingBudget
                ?.minus(Consumption.Energy(Energy.kilowattHours(floatValue4)))
        }
        arrayList.add(
            RoutePoint(
                routePoints[progressJsonModel3.pointIndex].coordinate,
                progressJsonModel3.distanceInMeters,
                progressJsonModel3.travelTimeInSeconds.seconds,
                lastConsumption,
            ),
        )
        return arrayList
    }
}
