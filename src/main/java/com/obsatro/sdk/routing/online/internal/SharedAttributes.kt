/*
 * Bundles thirteen instruction-related values, such as route offset, maneuver point, driving side,
 * roads, signpost, landmark and side roads, into one immutable holder. equals, hashCode and
 * toString are written out field by field, so all three must be extended together whenever a field
 * is added. It has no serialization annotation and only holds data passed to its constructor.
 */
package com.obsatro.sdk.routing.online.internal

import com.obsatro.quantity.Distance
import com.obsatro.sdk.location.DrivingSide
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.routing.route.Signpost
import com.obsatro.sdk.routing.route.instruction.InstructionPoint
import com.obsatro.sdk.routing.route.instruction.ManeuverView
import com.obsatro.sdk.routing.route.instruction.Road
import com.obsatro.sdk.routing.route.instruction.TextWithPhonetics
import com.obsatro.sdk.routing.route.instruction.common.Landmark
import com.obsatro.sdk.routing.route.instruction.common.SideRoad

/**
 * Suppresses the static-analysis warning for the thirteen-parameter constructor.
 */
@Suppress("LongParameterList")
internal class SharedAttributes(
    val routeOffset: Distance,
    val maneuverPoint: GeoPoint,
    val drivingSide: DrivingSide,
    val previousSignificantRoad: Road?,
    val nextSignificantRoad: Road?,
    val routePath: List<InstructionPoint>,
    val intersectionName: TextWithPhonetics?,
    val signpost: Signpost?,
    val landmark: Landmark?,
    val sideStreetOffset: Distance?,
    val trafficLightOffset: Distance?,
    val roadAwayFromJunction: ManeuverView?,
    val sideRoads: List<SideRoad>,
) {
    /**
     * Fields are compared in declaration order and the first mismatch returns false; nullable
     * fields match when both are null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SharedAttributes) return false

        if (routeOffset != other.routeOffset) return false
        if (maneuverPoint != other.maneuverPoint) return false
        if (drivingSide != other.drivingSide) return false
        if (previousSignificantRoad != other.previousSignificantRoad) return false
        if (nextSignificantRoad != other.nextSignificantRoad) return false
        // List equality is element by element, so the same points in a different order make two
        // instances unequal.
        if (routePath != other.routePath) return false
        if (intersectionName != other.intersectionName) return false
        if (signpost != other.signpost) return false
        if (landmark != other.landmark) return false
        if (sideStreetOffset != other.sideStreetOffset) return false
        if (trafficLightOffset != other.trafficLightOffset) return false
        if (roadAwayFromJunction != other.roadAwayFromJunction) return false
        if (sideRoads != other.sideRoads) return false

        return true
    }

    override fun hashCode(): Int {
        var result = routeOffset.hashCode()
        result = 31 * result + maneuverPoint.hashCode()
        result = 31 * result + drivingSide.hashCode()
        // Each null field contributes 0 before the next multiply by 31, so a null road and a road
        // whose hashCode is 0 give the same hash, while equals still separates them.
        result = 31 * result + (previousSignificantRoad?.hashCode() ?: 0)
        result = 31 * result + (nextSignificantRoad?.hashCode() ?: 0)
        result = 31 * result + routePath.hashCode()
        result = 31 * result + (intersectionName?.hashCode() ?: 0)
        result = 31 * result + (signpost?.hashCode() ?: 0)
        result = 31 * result + (landmark?.hashCode() ?: 0)
        result = 31 * result + (sideStreetOffset?.hashCode() ?: 0)
        result = 31 * result + (trafficLightOffset?.hashCode() ?: 0)
        result = 31 * result + (roadAwayFromJunction?.hashCode() ?: 0)
        result = 31 * result + sideRoads.hashCode()
        return result
    }

    /**
     * The full routePath and sideRoads lists are printed, so the text grows with the number of
     * points and side roads.
     */
    override fun toString(): String =
        "SharedAttributes(routeOffset=$routeOffset, maneuverPoint=$maneuverPoint, " +
            "drivingSide=$drivingSide, previousSignificantRoad=$previousSignificantRoad, " +
            "nextSignificantRoad=$nextSignificantRoad, routePath=$routePath, " +
            "intersectionName=$intersectionName, signpost=$signpost, landmark=$landmark, " +
            "sideStreetOffset=$sideStreetOffset, trafficLightOffset=$trafficLightOffset, " +
            "roadAwayFromJunction=$roadAwayFromJunction, sideRoads=$sideRoads)"
}
