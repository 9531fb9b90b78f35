package com.obsatro.sdk.navigation.horizon.mappers

import TomTom.NavKit.VehicleHorizon.Protobuf.TrafficSignOuterClass
import TomTom.NavKit.VehicleHorizon.Protobuf.TrafficSignOuterClass.TrafficSign
import com.obsatro.sdk.navigation.horizon.attributes.TrafficSignAttribute
import com.obsatro.sdk.navigation.horizon.attributes.TrafficSignCategory
import com.obsatro.sdk.navigation.horizon.attributes.TrafficSignLocation

/**
 * Maps each proto sign type to its SDK category, one to one. toTrafficSignAttribute asserts a
 * match, so a type with no entry here throws instead of producing an attribute. Any new proto type
 * needs a row before it can be converted.
 */
private val TrafficSignTypeProtoToAttribute = mapOf(
    TrafficSignOuterClass.TrafficSign.TrafficSignType.kTrafficSignAnimals.to(TrafficSignCategory.animals),
    TrafficSignOuterClass.TrafficSign.TrafficSignType.kTrafficSignGeneralHazard.to(TrafficSignCategory.generalHazard),
    TrafficSignOuterClass.TrafficSign.TrafficSignType.kTrafficSignCurveRight.to(TrafficSignCategory.curveRight),
    TrafficSignOuterClass.TrafficSign.TrafficSignType.kTrafficSignCurveLeft.to(TrafficSignCategory.curveLeft),
    TrafficSignOuterClass.TrafficSign.TrafficSignType.kTrafficSignCurveRightThenLeft.to(TrafficSignCategory.curveRightThenLeft),
    TrafficSignOuterClass.TrafficSign.TrafficSignType.kTrafficSignCurveLeftThenRight.to(TrafficSignCategory.curveLeftThenRight),
    TrafficSignOuterClass.TrafficSign.TrafficSignType.kTrafficSignCurvyRoad.to(TrafficSignCategory.curvyRoad),
    TrafficSignOuterClass.TrafficSign.TrafficSignType.kTrafficSignTunnel.to(TrafficSignCategory.tunnel),
    TrafficSignOuterClass.TrafficSign.TrafficSignType.kTrafficSignLightSignals.to(TrafficSignCategory.lightSignals),
    TrafficSignOuterClass.TrafficSign.TrafficSignType.kTrafficSignYield.to(TrafficSignCategory.yield),
    TrafficSignOuterClass.TrafficSign.TrafficSignType.kTrafficSignStop.to(TrafficSignCategory.stop),
    TrafficSignOuterClass.TrafficSign.TrafficSignType.kTrafficSignPriorityRoad.to(TrafficSignCategory.priorityRoad),
    TrafficSignOuterClass.TrafficSign.TrafficSignType.kTrafficSignCrossingWithPriorityFromTheRight.to(TrafficSignCategory.crossingWithPriorityFromTheRight),
    TrafficSignOuterClass.TrafficSign.TrafficSignType.kTrafficSignCarriagewayNarrows.to(TrafficSignCategory.carriagewayNarrows),
    TrafficSignOuterClass.TrafficSign.TrafficSignType.kTrafficSignCarriagewayNarrowsRight.to(TrafficSignCategory.carriagewayNarrowsRight),
    TrafficSignOuterClass.TrafficSign.TrafficSignType.kTrafficSignCarriagewayNarrowsLeft.to(TrafficSignCategory.carriagewayNarrowsLeft),
    TrafficSignOuterClass.TrafficSign.TrafficSignType.kTrafficSignLaneMergeFromRight.to(TrafficSignCategory.laneMergeFromRight),
    TrafficSignOuterClass.TrafficSign.TrafficSignType.kTrafficSignLaneMergeFromLeft.to(TrafficSignCategory.laneMergeFromLeft),
    TrafficSignOuterClass.TrafficSign.TrafficSignType.kTrafficSignLaneMergeCenter.to(TrafficSignCategory.laneMergeCenter),
    TrafficSignOuterClass.TrafficSign.TrafficSignType.kTrafficSignNoOvertaking.to(TrafficSignCategory.noOvertaking),
    TrafficSignOuterClass.TrafficSign.TrafficSignType.kTrafficSignProtectedPassing.to(TrafficSignCategory.protectedPassing),
    TrafficSignOuterClass.TrafficSign.TrafficSignType.kTrafficSignPedestrianCrossing.to(TrafficSignCategory.pedestrianCrossing),
    TrafficSignOuterClass.TrafficSign.TrafficSignType.kTrafficSignChildren.to(TrafficSignCategory.children),
    TrafficSignOuterClass.TrafficSign.TrafficSignType.kTrafficSignCyclists.to(TrafficSignCategory.cyclists),
    TrafficSignOuterClass.TrafficSign.TrafficSignType.kTrafficSignRailroadCrossingWithGates.to(TrafficSignCategory.railroadCrossingWithGates),
    TrafficSignOuterClass.TrafficSign.TrafficSignType.kTrafficSignRailroadCrossingWithoutGates.to(TrafficSignCategory.railroadCrossingWithoutGates),
    TrafficSignOuterClass.TrafficSign.TrafficSignType.kTrafficSignTramwayCrossing.to(TrafficSignCategory.tramwayCrossing),
    TrafficSignOuterClass.TrafficSign.TrafficSignType.kTrafficSignFallingRocks.to(TrafficSignCategory.fallingRocks),
    TrafficSignOuterClass.TrafficSign.TrafficSignType.kTrafficSignSlipperyRoad.to(TrafficSignCategory.slipperyRoad),
    TrafficSignOuterClass.TrafficSign.TrafficSignType.kTrafficSignSlope.to(TrafficSignCategory.slope),
    TrafficSignOuterClass.TrafficSign.TrafficSignType.kTrafficSignDowngrade.to(TrafficSignCategory.downgrade),
    TrafficSignOuterClass.TrafficSign.TrafficSignType.kTrafficSignIcyRoad.to(TrafficSignCategory.icyRoad),
    TrafficSignOuterClass.TrafficSign.TrafficSignType.kTrafficSignWind.to(TrafficSignCategory.wind),
    TrafficSignOuterClass.TrafficSign.TrafficSignType.kTrafficSignTrafficCongestion.to(TrafficSignCategory.trafficCongestion),
    TrafficSignOuterClass.TrafficSign.TrafficSignType.kTrafficSignHighAccidentArea.to(TrafficSignCategory.highAccidentArea),
    TrafficSignOuterClass.TrafficSign.TrafficSignType.kTrafficSignEndOfAllRestrictions.to(TrafficSignCategory.endOfAllRestrictions),
    TrafficSignOuterClass.TrafficSign.TrafficSignType.kTrafficSignVariableSignLightElements.to(TrafficSignCategory.variableSignLightElements),
    TrafficSignOuterClass.TrafficSign.TrafficSignType.kTrafficSignHavePriorityAtNarrowRoad.to(TrafficSignCategory.havePriorityAtNarrowRoad),
    TrafficSignOuterClass.TrafficSign.TrafficSignType.kTrafficSignGivePriorityAtNarrowRoad.to(TrafficSignCategory.givePriorityAtNarrowRoad),
    TrafficSignOuterClass.TrafficSign.TrafficSignType.kTrafficSignSpeedLimit.to(TrafficSignCategory.speedLimit),
    TrafficSignOuterClass.TrafficSign.TrafficSignType.kTrafficSignSpeedLimitEnd.to(TrafficSignCategory.speedLimitEnd),
    TrafficSignOuterClass.TrafficSign.TrafficSignType.kTrafficSignSwingBridge.to(TrafficSignCategory.swingBridge),
    TrafficSignOuterClass.TrafficSign.TrafficSignType.kTrafficSignRailroadCrossing.to(TrafficSignCategory.railroadCrossing),
    TrafficSignOuterClass.TrafficSign.TrafficSignType.kTrafficSignCityEntry.to(TrafficSignCategory.cityEntry),
    TrafficSignOuterClass.TrafficSign.TrafficSignType.kTrafficSignCityExit.to(TrafficSignCategory.cityExit),
    TrafficSignOuterClass.TrafficSign.TrafficSignType.kTrafficSignNoOvertakingEnd.to(TrafficSignCategory.noOvertakingEnd),
)

/**
 * There is no row for the unknown location, because toTrafficSignAttribute checks for it before
 * the lookup. Any other value without a row here also gives a null location rather than an error.
 */
private val trafficSignLocationProtoToAttribute = mapOf(
    TrafficSignOuterClass.TrafficSign.TrafficSignLocation.kTrafficSignLocationRightOfTheRoad.to(TrafficSignLocation.rightSideOfTheRoad),
    TrafficSignOuterClass.TrafficSign.TrafficSignLocation.kTrafficSignLocationLeftOfTheRoad.to(TrafficSignLocation.leftSideOfTheRoad),
    TrafficSignOuterClass.TrafficSign.TrafficSignLocation.kTrafficSignLocationAboveTheRoad.to(TrafficSignLocation.aboveTheRoad),
    TrafficSignOuterClass.TrafficSign.TrafficSignLocation.kTrafficSignLocationOnTheRoadSurface.to(
        TrafficSignLocation.onTheRoadSurface
    ),
)

/**
 * Converts a proto traffic sign into the SDK attribute. The category is mandatory: a sign type
 * missing from the type map throws NullPointerException from the non-null assertion. The location
 * is optional and ends up null when it is unknown or has no mapping.
 */
internal fun TrafficSign.toTrafficSignAttribute(): TrafficSignAttribute {
    return TrafficSignAttribute(
        trafficSignCategory = TrafficSignTypeProtoToAttribute[this.trafficSignType]!!,
        location = if (trafficSignLocation == TrafficSign.TrafficSignLocation.kTrafficSignLocationUnknown) {
            // An unknown location becomes null directly, without consulting the map.
            null
        } else {
            // The map lookup returns null for any value without a row, so this branch can also
            // yield null.
            trafficSignLocationProtoToAttribute[trafficSignLocation]
        }
    )
}
