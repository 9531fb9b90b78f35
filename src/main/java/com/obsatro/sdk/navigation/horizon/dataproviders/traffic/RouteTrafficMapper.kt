/*
 * Converts routing traffic sections and their numeric codes into TrafficEvent values.
 * toTrafficEvent copies the section's id, delay, length and geometry, and delegates category,
 * effect code and causes to the converters that follow. Driving side and road type are fixed
 * rather than read from the section. Every converter returns null for a value it does not
 * recognise, and toCauses drops any cause whose main code maps to null.
 */
package com.obsatro.sdk.navigation.horizon.dataproviders.traffic

import com.obsatro.sdk.location.DrivingSide
import com.obsatro.sdk.routing.route.section.traffic.MagnitudeOfDelay
import com.obsatro.sdk.routing.route.section.traffic.SimpleCategory
import com.obsatro.sdk.routing.route.section.traffic.Tec
import com.obsatro.sdk.routing.route.section.traffic.TrafficSection
import com.obsatro.sdk.traffic.Category
import com.obsatro.sdk.traffic.Cause
import com.obsatro.sdk.traffic.CauseCode
import com.obsatro.sdk.traffic.EffectCode
import com.obsatro.sdk.traffic.RoadType
import com.obsatro.sdk.traffic.TrafficEvent
import com.obsatro.sdk.traffic.WarningLevel

internal fun TrafficSection.toTrafficEvent(): TrafficEvent = TrafficEvent(
    id = this.id ?: "",
    category = this.simpleCategory.toTrafficEventCategory(),
    delay = this.delay,
    length = this.length,
    path = this.sectionLocation.geometry,
    effectCode = this.tec?.effectCode?.toEffectCode() ?: this.magnitudeOfDelay?.toEffectCode(),
    drivingSide = DrivingSide.RIGHT,
    causes = this.tec?.toCauses() ?: emptyList(),
    roadType = RoadType.MainRoad
)

/**
 * Causes whose main code is missing or outside 1 to 31 are skipped; each kept cause gets the
 * Informative level and its sub-cause code unchanged.
 */
internal fun Tec.toCauses(): List<Cause> {
    return causes.mapNotNull { cause ->
        cause.mainCauseCode?.toCauseCode()?.let { causeCode ->
            Cause(
                mainCause = causeCode,
                warningLevel = WarningLevel.Informative,
                subCause = cause.subCauseCode
            )
        }
    }
}

/**
 * Looks the value up in a table of codes 1 to 31, so values such as 0 or 32 give null.
 */
internal fun Int.toCauseCode(): CauseCode? = mapOf(
    1 to CauseCode.TrafficCongestion,
    2 to CauseCode.Accident,
    3 to CauseCode.Roadworks,
    4 to CauseCode.NarrowLanes,
    5 to CauseCode.Impassibility,
    6 to CauseCode.SlipperyRoad,
    7 to CauseCode.Aquaplaning,
    8 to CauseCode.Fire,
    9 to CauseCode.HazardousDrivingConditions,
    10 to CauseCode.ObjectsOnTheRoad,
    11 to CauseCode.AnimalsOnRoadway,
    12 to CauseCode.PeopleOnRoadway,
    13 to CauseCode.BrokenDownVehicles,
    14 to CauseCode.VehicleOnWrongCarriageway,
    15 to CauseCode.RescueAndRecoveryWorkInProgress,
    16 to CauseCode.RegulatoryMeasure,
    17 to CauseCode.ExtremeWeatherConditions,
    18 to CauseCode.VisibilityReduced,
    19 to CauseCode.Precipitation,
    20 to CauseCode.RecklessPersons,
    21 to CauseCode.OverweightWarningSystemTriggered,
    22 to CauseCode.TrafficRegulationsChanged,
    23 to CauseCode.MajorEvent,
    24 to CauseCode.ServiceNotOperating,
    25 to CauseCode.ServiceNotUsable,
    26 to CauseCode.SlowMovingVehicles,
    27 to CauseCode.DangerousEndOfQueue,
    28 to CauseCode.RiskOfFire,
    29 to CauseCode.TimeDelay,
    30 to CauseCode.PoliceCheckpoint,
    31 to CauseCode.MalfunctioningRoadsideEquipment
)[this]

/**
 * Only jam, road work and road closure map to a category; every other category yields null.
 */
internal fun SimpleCategory.toTrafficEventCategory(): Category? = when (this) {
    SimpleCategory.JAM -> Category.Jam
    SimpleCategory.ROAD_WORK -> Category.RoadWorks
    SimpleCategory.ROAD_CLOSURE -> Category.RoadClosure
    else -> null
}

internal fun MagnitudeOfDelay.toEffectCode(): EffectCode? = when (this) {
    MagnitudeOfDelay.MINOR -> EffectCode.HeavyTraffic
    MagnitudeOfDelay.MODERATE -> EffectCode.QueuingTraffic
    MagnitudeOfDelay.MAJOR -> EffectCode.StationaryTraffic
    MagnitudeOfDelay.INDEFINITE -> EffectCode.NoTrafficPossible
    else -> null
}

/**
 * Codes 2 to 7 map in rising order of congestion; 1 and any other value give null.
 */
internal fun Int.toEffectCode(): EffectCode? = when (this) {
    2 -> EffectCode.FreeTraffic
    3 -> EffectCode.HeavyTraffic
    4 -> EffectCode.SlowTraffic
    5 -> EffectCode.QueuingTraffic
    6 -> EffectCode.StationaryTraffic
    7 -> EffectCode.NoTrafficPossible
    else -> null
}
