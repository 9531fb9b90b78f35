/*
 * Converts vehicle-horizon protobuf traffic sign messages into SDK TrafficSignAttribute values.
 * Two private lookup tables translate the proto sign type and sign placement enums into
 * TrafficSignCategory and TrafficSignLocation. The extension function reads both fields from one
 * message and builds the attribute from those lookups. Both tables are top-level read-only maps,
 * built once when the file's values are initialised and only read afterwards.
 */
package com.obsatro.sdk.navigation.horizon.mappers

import TomTom.NavKit.VehicleHorizon.Protobuf.TrafficSignOuterClass
import TomTom.NavKit.VehicleHorizon.Protobuf.TrafficSignOuterClass.TrafficSign
import com.obsatro.sdk.navigation.horizon.attributes.TrafficSignAttribute
import com.obsatro.sdk.navigation.horizon.attributes.TrafficSignCategory
import com.obsatro.sdk.navigation.horizon.attributes.TrafficSignLocation

/**
 * Maps each proto sign type to its SDK category. A proto type with no pair here has no category,
 * and toTrafficSignAttribute then throws rather than using a default. Supporting a new proto type
 * therefore needs a pair here and a matching TrafficSignCategory value.
 */
private val TrafficSignTypeProtoToAttribute = mapOf(
    TrafficSignOuterClass.TrafficSign.TrafficSignType.kTrafficSignAnimals.to(TrafficSignCategory.Animals),
    TrafficSignOuterClass.TrafficSign.TrafficSignType.kTrafficSignGeneralHazard.to(TrafficSignCategory.GeneralHazard),
    TrafficSignOuterClass.TrafficSign.TrafficSignType.kTrafficSignCurveRight.to(TrafficSignCategory.CurveRight),
    TrafficSignOuterClass.TrafficSign.TrafficSignType.kTrafficSignCurveLeft.to(TrafficSignCategory.CurveLeft),
    TrafficSignOuterClass.TrafficSign.TrafficSignType.kTrafficSignCurveRightThenLeft.to(TrafficSignCategory.CurveRightThenLeft),
    TrafficSignOuterClass.TrafficSign.TrafficSignType.kTrafficSignCurveLeftThenRight.to(TrafficSignCategory.CurveLeftThenRight),
    TrafficSignOuterClass.TrafficSign.TrafficSignType.kTrafficSignCurvyRoad.to(TrafficSignCategory.CurvyRoad),
    TrafficSignOuterClass.TrafficSign.TrafficSignType.kTrafficSignTunnel.to(TrafficSignCategory.Tunnel),
    TrafficSignOuterClass.TrafficSign.TrafficSignType.kTrafficSignLightSignals.to(TrafficSignCategory.LightSignals),
    TrafficSignOuterClass.TrafficSign.TrafficSignType.kTrafficSignYield.to(TrafficSignCategory.Yield),
    TrafficSignOuterClass.TrafficSign.TrafficSignType.kTrafficSignStop.to(TrafficSignCategory.Stop),
    TrafficSignOuterClass.TrafficSign.TrafficSignType.kTrafficSignPriorityRoad.to(TrafficSignCategory.PriorityRoad),
    TrafficSignOuterClass.TrafficSign.TrafficSignType.kTrafficSignCrossingWithPriorityFromTheRight.to(TrafficSignCategory.CrossingWithPriorityFromTheRight),
    TrafficSignOuterClass.TrafficSign.TrafficSignType.kTrafficSignCarriagewayNarrows.to(TrafficSignCategory.CarriagewayNarrows),
    TrafficSignOuterClass.TrafficSign.TrafficSignType.kTrafficSignCarriagewayNarrowsRight.to(TrafficSignCategory.CarriagewayNarrowsRight),
    TrafficSignOuterClass.TrafficSign.TrafficSignType.kTrafficSignCarriagewayNarrowsLeft.to(TrafficSignCategory.CarriagewayNarrowsLeft),
    TrafficSignOuterClass.TrafficSign.TrafficSignType.kTrafficSignLaneMergeFromRight.to(TrafficSignCategory.LaneMergeFromRight),
    TrafficSignOuterClass.TrafficSign.TrafficSignType.kTrafficSignLaneMergeFromLeft.to(TrafficSignCategory.LaneMergeFromLeft),
    TrafficSignOuterClass.TrafficSign.TrafficSignType.kTrafficSignLaneMergeCenter.to(TrafficSignCategory.LaneMergeCenter),
    TrafficSignOuterClass.TrafficSign.TrafficSignType.kTrafficSignNoOvertaking.to(TrafficSignCategory.NoOvertaking),
    TrafficSignOuterClass.TrafficSign.TrafficSignType.kTrafficSignProtectedPassing.to(TrafficSignCategory.ProtectedPassing),
    TrafficSignOuterClass.TrafficSign.TrafficSignType.kTrafficSignPedestrianCrossing.to(TrafficSignCategory.PedestrianCrossing),
    TrafficSignOuterClass.TrafficSign.TrafficSignType.kTrafficSignChildren.to(TrafficSignCategory.Children),
    TrafficSignOuterClass.TrafficSign.TrafficSignType.kTrafficSignCyclists.to(TrafficSignCategory.Cyclists),
    TrafficSignOuterClass.TrafficSign.TrafficSignType.kTrafficSignRailroadCrossingWithGates.to(TrafficSignCategory.RailroadCrossingWithGates),
    TrafficSignOuterClass.TrafficSign.TrafficSignType.kTrafficSignRailroadCrossingWithoutGates.to(TrafficSignCategory.RailroadCrossingWithoutGates),
    TrafficSignOuterClass.TrafficSign.TrafficSignType.kTrafficSignTramwayCrossing.to(TrafficSignCategory.TramwayCrossing),
    TrafficSignOuterClass.TrafficSign.TrafficSignType.kTrafficSignFallingRocks.to(TrafficSignCategory.FallingRocks),
    TrafficSignOuterClass.TrafficSign.TrafficSignType.kTrafficSignSlipperyRoad.to(TrafficSignCategory.SlipperyRoad),
    TrafficSignOuterClass.TrafficSign.TrafficSignType.kTrafficSignSlope.to(TrafficSignCategory.Slope),
    TrafficSignOuterClass.TrafficSign.TrafficSignType.kTrafficSignDowngrade.to(TrafficSignCategory.Downgrade),
    TrafficSignOuterClass.TrafficSign.TrafficSignType.kTrafficSignIcyRoad.to(TrafficSignCategory.IcyRoad),
    TrafficSignOuterClass.TrafficSign.TrafficSignType.kTrafficSignWind.to(TrafficSignCategory.Wind),
    TrafficSignOuterClass.TrafficSign.TrafficSignType.kTrafficSignTrafficCongestion.to(TrafficSignCategory.TrafficCongestion),
    TrafficSignOuterClass.TrafficSign.TrafficSignType.kTrafficSignHighAccidentArea.to(TrafficSignCategory.HighAccidentArea),
    TrafficSignOuterClass.TrafficSign.TrafficSignType.kTrafficSignEndOfAllRestrictions.to(TrafficSignCategory.EndOfAllRestrictions),
    TrafficSignOuterClass.TrafficSign.TrafficSignType.kTrafficSignVariableSignLightElements.to(TrafficSignCategory.VariableSignLightElements),
    TrafficSignOuterClass.TrafficSign.TrafficSignType.kTrafficSignHavePriorityAtNarrowRoad.to(TrafficSignCategory.HavePriorityAtNarrowRoad),
    TrafficSignOuterClass.TrafficSign.TrafficSignType.kTrafficSignGivePriorityAtNarrowRoad.to(TrafficSignCategory.GivePriorityAtNarrowRoad),
    TrafficSignOuterClass.TrafficSign.TrafficSignType.kTrafficSignSpeedLimit.to(TrafficSignCategory.SpeedLimit),
    TrafficSignOuterClass.TrafficSign.TrafficSignType.kTrafficSignSpeedLimitEnd.to(TrafficSignCategory.SpeedLimitEnd),
    TrafficSignOuterClass.TrafficSign.TrafficSignType.kTrafficSignSwingBridge.to(TrafficSignCategory.SwingBridge),
    TrafficSignOuterClass.TrafficSign.TrafficSignType.kTrafficSignRailroadCrossing.to(TrafficSignCategory.RailroadCrossing),
    TrafficSignOuterClass.TrafficSign.TrafficSignType.kTrafficSignCityEntry.to(TrafficSignCategory.CityEntry),
    TrafficSignOuterClass.TrafficSign.TrafficSignType.kTrafficSignCityExit.to(TrafficSignCategory.CityExit),
    TrafficSignOuterClass.TrafficSign.TrafficSignType.kTrafficSignNoOvertakingEnd.to(TrafficSignCategory.NoOvertakingEnd),
)

/**
 * Covers four placements; kTrafficSignLocationUnknown has no entry because toTrafficSignAttribute
 * checks for it before the lookup. Any other proto value without an entry also reads as null from
 * this map, so the attribute then carries no location instead of failing.
 */
private val trafficSignLocationProtoToAttribute = mapOf(
    TrafficSignOuterClass.TrafficSign.TrafficSignLocation.kTrafficSignLocationRightOfTheRoad.to(TrafficSignLocation.RightSideOfTheRoad),
    TrafficSignOuterClass.TrafficSign.TrafficSignLocation.kTrafficSignLocationLeftOfTheRoad.to(TrafficSignLocation.LeftSideOfTheRoad),
    TrafficSignOuterClass.TrafficSign.TrafficSignLocation.kTrafficSignLocationAboveTheRoad.to(TrafficSignLocation.AboveTheRoad),
    TrafficSignOuterClass.TrafficSign.TrafficSignLocation.kTrafficSignLocationOnTheRoadSurface.to(
        TrafficSignLocation.OnTheRoadSurface
    ),
)

/**
 * Reads trafficSignType and trafficSignLocation from this message and returns a new attribute in
 * which category is required and location is optional. For example, a kTrafficSignStop sign at
 * kTrafficSignLocationAboveTheRoad yields category Stop with location AboveTheRoad. The same sign
 * with kTrafficSignLocationUnknown yields Stop with a null location.
 */
internal fun TrafficSign.toTrafficSignAttribute(): TrafficSignAttribute {
    // The !! on the category lookup throws NullPointerException for any sign type missing from
    // TrafficSignTypeProtoToAttribute, so an unmapped type aborts the whole conversion rather than
    // producing an attribute without a category.
    return TrafficSignAttribute(
        category = TrafficSignTypeProtoToAttribute[this.trafficSignType]!!,
        location = if (trafficSignLocation == TrafficSign.TrafficSignLocation.kTrafficSignLocationUnknown) {
            // An unknown placement is reported as no location rather than as one of the
            // TrafficSignLocation values.
            null
        } else {
            // A plain map get returns null for a value without an entry, unlike the category
            // lookup, which asserts non-null.
            trafficSignLocationProtoToAttribute[trafficSignLocation]
        }
    )
}
