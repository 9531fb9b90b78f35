/*
 * Builds the protobuf request that asks the offline routing client to extend an existing route
 * from the current guidance position. Almost everything is taken from the route itself: its arc
 * keys, its progress offset and token, and the end of its last instruction. A route attributes
 * block is also built from the route's stops and length. Guidance options and their language are
 * copied only when the planning options carry them; otherwise those fields keep their protobuf
 * defaults.
 */
package com.obsatro.sdk.directions.binding.internal.guidance

import com.obsatro.quantity.Distance
import com.obsatro.sdk.directions.binding.internal.createProtoArcInfo
import com.obsatro.sdk.directions.binding.internal.createProtoLanguage
import com.obsatro.sdk.directions.binding.internal.extractArcKeys
import com.obsatro.sdk.directions.binding.internal.toProto
import com.obsatro.sdk.routing.offline.client.protos.Directions
import com.obsatro.sdk.routing.offline.client.protos.onboardRouteIncrementRequest
import com.obsatro.sdk.routing.offline.client.protos.routeAttributes
import com.obsatro.sdk.routing.offline.client.protos.vehicleAttributes
import com.obsatro.sdk.routing.offline.client.protos.waypoint
import com.obsatro.sdk.routing.options.guidance.RouteIncrementOptions
import com.obsatro.sdk.routing.route.Route
import com.obsatro.sdk.routing.route.instruction.routeEndOffset

internal fun RouteIncrementOptions.toProto(): Directions.OnboardRouteIncrementRequest =
    onboardRouteIncrementRequest {
        // Each arc key extracted from the route becomes one arc entry, in the order extractArcKeys
        // returns them.
        arcs += extractArcKeys(route).map { createProtoArcInfo(it) }
        // Centimetre values in this request are narrowed with toInt, so they must fit in an Int,
        // about 21,474 km.
        startPositionInCm = route.guidanceProgressOffset.inWholeCentimeters().toInt()
        vehicleAttributes =
            vehicleAttributes {
                // This is always sent as false, since nothing in the options sets it.
                vehicleHasEtcTransponder = false
            }
        routeAttributes = createProtoRouteAttributes()
        lastInstructionEndOffsetInCm =
            lastInstructionEndOffset(this@toProto.route).inWholeCentimeters().toInt()
        // The token bytes are decoded as UTF-8. If the route has no progress, token or data, an
        // empty string is sent.
        guidanceProgressToken =
            (route.guidanceProgress?.token?.data)?.toString(Charsets.UTF_8).orEmpty()
        planningOptions.guidanceOptions?.let { newGuidanceOptions ->
            guidanceOptions = newGuidanceOptions.toProto()
        }
    }

private fun RouteIncrementOptions.createProtoRouteAttributes(): Directions.RouteAttributes =
    routeAttributes {
        lengthInCm = route.summary.length.inWholeCentimeters().toInt()
        // Drops the first and last stops, which are sent as departure and destination, so stops
        // [A, B, C, D] yield waypoints B and C. With fewer than two stops, subList throws.
        waypoints +=
            route.routeStops.subList(1, route.routeStops.size - 1).map { routeStop ->
                waypoint {
                    offsetOnRouteInCm = routeStop.routeOffset.inWholeCentimeters().toInt()
                    place = routeStop.place.toProto()
                }
            }
        departure = route.origin.place.toProto()
        destination = route.destination.place.toProto()
        planningOptions.guidanceOptions?.language?.let { newLanguage ->
            language = newLanguage.createProtoLanguage()
        }
        // This is always requested, whatever the options say.
        departureInstructionRequired = true
    }

/**
 * Takes the last leg that has any instructions and returns its final instruction's end offset. For
 * legs [three instructions, none] this gives the third instruction's offset. A route with no
 * instructions at all gives Distance.ZERO.
 */
private fun lastInstructionEndOffset(route: Route) =
    route.legs
        .findLast { it.instructions.isNotEmpty() }
        ?.instructions
        ?.lastOrNull()
        ?.routeEndOffset()
        ?: Distance.ZERO
