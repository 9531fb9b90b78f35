/*
 * Converts a vehicle-horizon protobuf path arc into an ArcAttribute, turning the centimeter length
 * and route offset into Distance values and the travel time in seconds into a Kotlin Duration.
 */
package com.obsatro.sdk.navigation.horizon.mappers

import TomTom.NavKit.VehicleHorizon.Protobuf.PathArcOuterClass
import com.obsatro.quantity.Distance
import com.obsatro.sdk.navigation.horizon.attributes.ArcAttribute
import kotlin.time.DurationUnit
import kotlin.time.toDuration

fun PathArcOuterClass.PathArc.toArcAttribute(): ArcAttribute =
    ArcAttribute(
        arcKey = arcKey,
        length = Distance.centimeters(lengthCm),
        routeId = routeId,
        routeOffset = Distance.centimeters(routeOffsetCm),
        travelTime = travelTimeSeconds.toDuration(DurationUnit.SECONDS),
    )
