/*
 * Rebuilds route points from progress entries that give distance, travel time and battery
 * consumption only at some point indices. Each pair of consecutive entries emits the point at the
 * first entry, then fills the route points strictly between both indices by linear interpolation.
 * The last entry's point is appended after the loop. Only routePoints from the first entry's index
 * to the last entry's index are in the result.
 */
package com.obsatro.sdk.routing.online.internal

import com.obsatro.quantity.Energy
import com.obsatro.sdk.routing.route.Consumption
import com.obsatro.sdk.routing.route.RoutePoint
import com.obsatro.sdk.routing.route.minus
import kotlin.time.Duration.Companion.seconds

internal object RoutePointInterpolator {
    /**
     * divisionProgress must not be empty, or last() throws NoSuchElementException. Its point
     * indices must rise strictly and stay within routePoints, or subList and the index lookups
     * throw.
     */
    fun buildRoutePoints(routePoints: List<RoutePoint>, divisionProgress: List<ProgressJsonModel>): List<RoutePoint> {
        val arrayList = ArrayList<RoutePoint>()
        val it = divisionProgress.iterator()
        if (it.hasNext()) {
            // segmentStart is the start of the current segment and segmentEnd is its end. Each pass
            // handles one segment, then advances.
            var segmentStart = it.next()
            while (it.hasNext()) {
                val segmentEnd = it.next()
                val coordinate = routePoints[segmentStart.pointIndex].coordinate
                val routeOffset = segmentStart.distanceInMeters
                val travelTime = segmentStart.travelTimeInSeconds.seconds
                // A progress entry without battery consumption, or a point without a remaining
                // budget, gives a point with null consumption.
                val consumption = segmentStart.batteryConsumptionInkWh?.let { floatValue ->
                    routePoints[segmentStart.pointIndex].remainingBudget
                        ?.minus(Consumption.Energy(Energy.kilowattHours(floatValue)))
                }
                arrayList.add(RoutePoint(coordinate, routeOffset, travelTime, consumption))
                val pointsBetween = ArrayList<RoutePoint>()
                val distanceDelta = segmentEnd.distanceInMeters - segmentStart.distanceInMeters
                val travelTimeDelta =
                    (segmentEnd.travelTimeInSeconds - segmentStart.travelTimeInSeconds).seconds
                val startConsumptionKwh = segmentStart.batteryConsumptionInkWh
                val endConsumptionKwh = segmentEnd.batteryConsumptionInkWh
                // If either end lacks consumption, energyDelta stays null, so every point between
                // them gets null consumption.
                val energyDelta = if (startConsumptionKwh != null && endConsumptionKwh != null) {
                    Energy.kilowattHours(endConsumptionKwh - startConsumptionKwh)
                } else {
                    null
                }
                // The fraction is measured on the original route offsets of routePoints, then
                // applied to the progress values.
                val startOffset = routePoints[segmentStart.pointIndex].routeOffset
                val offsetDelta = routePoints[segmentEnd.pointIndex].routeOffset - startOffset
                // Interpolate distance, travel time and consumption for the points between two progress entries
                for (routePoint in routePoints.subList(segmentStart.pointIndex + 1, segmentEnd.pointIndex)) {
                    // With original offsets 100 m and 300 m and a point at 150 m, the fraction is
                    // 0.25. Progress distances of 1000 m and 1400 m then give 1100 m, and 60 s and
                    // 100 s give 70 s. If both ends share an offset, the fraction is 0 and the
                    // point takes the start values.
                    val fraction = if (offsetDelta.isZero()) 0.0 else (routePoint.routeOffset - startOffset) / offsetDelta
                    val interpolatedOffset = segmentStart.distanceInMeters + distanceDelta * fraction
                    val interpolatedTravelTime = segmentStart.travelTimeInSeconds.seconds + travelTimeDelta * fraction
                    val interpolatedEnergy = energyDelta?.let { value ->
                        Energy.kilowattHours(startConsumptionKwh!!) + value * fraction
                    }
                    val interpolatedConsumption = interpolatedEnergy?.let { value2 ->
                        routePoint.remainingBudget?.minus(Consumption.Energy(value2))
                    }
                    pointsBetween.add(RoutePoint(routePoint.coordinate, interpolatedOffset, interpolatedTravelTime, interpolatedConsumption))
                }
                arrayList.addAll(pointsBetween)
                segmentStart = segmentEnd
            }
        }
        // The loop emits only segment starts, so the final entry is added here. With a single
        // entry, this is the only point.
        val lastProgress = divisionProgress.last()
        val lastConsumption = lastProgress.batteryConsumptionInkWh?.let { floatValue4 ->
            routePoints[lastProgress.pointIndex].remainingBudget
                ?.minus(Consumption.Energy(Energy.kilowattHours(floatValue4)))
        }
        arrayList.add(
            RoutePoint(
                routePoints[lastProgress.pointIndex].coordinate,
                lastProgress.distanceInMeters,
                lastProgress.travelTimeInSeconds.seconds,
                lastConsumption,
            ),
        )
        return arrayList
    }
}
