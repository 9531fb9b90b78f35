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

/**
 * A missing id becomes an empty string. The TEC effect code takes precedence, and the delay
 * magnitude is used when it is absent or unmapped. Warning, side and road type are fixed values.
 */
internal fun TrafficSection.toTrafficEvent(): TrafficEvent = TrafficEvent(
    id = this.id ?: "",
    category = this.simpleCategory.toTrafficEventCategory(),
    delay = this.delay,
    length = this.length,
    geometry = this.sectionLocation.geometry,
    effectCode = this.tec?.effectCode?.toEffectCode() ?: this.magnitudeOfDelay?.toEffectCode(),
    shouldWarn = false,
    side = DrivingSide.RIGHT,
    causes = this.tec?.toCauses() ?: emptyList(),
    roadType = RoadType.mainRoad
)

internal fun Tec.toCauses(): List<Cause> {
    // Causes with no main code, or a code outside 1..31, are dropped. The sub-cause code is passed
    // through unchecked.
    return causes.mapNotNull { cause ->
        cause.mainCauseCode?.toCauseCode()?.let { causeCode ->
            Cause(
                causeCode = causeCode,
                warningLevel = WarningLevel.informative,
                subCauseCode = cause.subCauseCode
            )
        }
    }
}

/**
 * Codes outside 1..31 yield null. The map is rebuilt on every call.
 */
internal fun Int.toCauseCode(): CauseCode? = mapOf(
    1 to CauseCode.trafficCongestion,
    2 to CauseCode.accident,
    3 to CauseCode.roadworks,
    4 to CauseCode.narrowLanes,
    5 to CauseCode.impassibility,
    6 to CauseCode.slipperyRoad,
    7 to CauseCode.aquaplaning,
    8 to CauseCode.fire,
    9 to CauseCode.hazardousDrivingConditions,
    10 to CauseCode.objectsOnTheRoad,
    11 to CauseCode.animalsOnRoadway,
    12 to CauseCode.peopleOnRoadway,
    13 to CauseCode.brokenDownVehicles,
    14 to CauseCode.vehicleOnWrongCarriageway,
    15 to CauseCode.rescueAndRecoveryWorkInProgress,
    16 to CauseCode.regulatoryMeasure,
    17 to CauseCode.extremeWeatherConditions,
    18 to CauseCode.visibilityReduced,
    19 to CauseCode.precipitation,
    20 to CauseCode.recklessPersons,
    21 to CauseCode.overweightWarningSystemTriggered,
    22 to CauseCode.trafficRegulationsChanged,
    23 to CauseCode.majorEvent,
    24 to CauseCode.serviceNotOperating,
    25 to CauseCode.serviceNotUsable,
    26 to CauseCode.slowMovingVehicles,
    27 to CauseCode.dangerousEndOfQueue,
    28 to CauseCode.riskOfFire,
    29 to CauseCode.timeDelay,
    30 to CauseCode.policeCheckpoint,
    31 to CauseCode.malfunctioningRoadsideEquipment
)[this]

/**
 * Any other category, including OTHER, maps to null.
 */
internal fun SimpleCategory.toTrafficEventCategory(): Category? = when (this) {
    SimpleCategory.JAM -> Category.jam
    SimpleCategory.ROAD_WORK -> Category.roadWorks
    SimpleCategory.ROAD_CLOSURE -> Category.roadClosure
    else -> null
}

/**
 * Any magnitude not listed here yields null, which leaves the event without an effect code.
 */
internal fun MagnitudeOfDelay.toEffectCode(): EffectCode? = when (this) {
    MagnitudeOfDelay.MINOR -> EffectCode.heavyTraffic
    MagnitudeOfDelay.MODERATE -> EffectCode.queuingTraffic
    MagnitudeOfDelay.MAJOR -> EffectCode.stationaryTraffic
    MagnitudeOfDelay.INDEFINITE -> EffectCode.noTrafficPossible
    else -> null
}

/**
 * Codes outside 2..7 yield null, so the caller falls back to the delay magnitude.
 */
internal fun Int.toEffectCode(): EffectCode? = when (this) {
    2 -> EffectCode.freeTraffic
    3 -> EffectCode.heavyTraffic
    4 -> EffectCode.slowTraffic
    5 -> EffectCode.queuingTraffic
    6 -> EffectCode.stationaryTraffic
    7 -> EffectCode.noTrafficPossible
    else -> null
}
