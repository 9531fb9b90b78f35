/*
 * Converts traffic events from the traffic model into the map display's traffic types, field by
 * field. The event-level converter hands each field to its own converter and assembles the results
 * into one map event. Unmatched enum values are logged at WARN and replaced by an unknown-style
 * default, except driving side, which throws. The three road fields are each derived from the same
 * class, subclass and type inputs through ordered when-branches, where the first matching branch
 * wins.
 */
package com.obsatro.sdk.map.display.trafficdataprovider.common

import com.obsatro.sdk.location.DrivingSide
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.maps.traffic.Category as MapCategory
import com.obsatro.sdk.maps.traffic.Coordinate as MapCoordinate
import com.obsatro.sdk.maps.traffic.DrivingSide as MapDrivingSide
import com.obsatro.sdk.maps.traffic.EffectCode as MapEffectCode
import com.obsatro.sdk.maps.traffic.RoadClass as MapRoadClass
import com.obsatro.sdk.maps.traffic.RoadSubclass as MapRoadSubclass
import com.obsatro.sdk.maps.traffic.RoadType as MapRoadType
import com.obsatro.sdk.maps.traffic.TrafficEvent as MapTrafficEvent
import com.obsatro.sdk.traffic.Category
import com.obsatro.sdk.traffic.EffectCode
import com.obsatro.sdk.traffic.RoadClass
import com.obsatro.sdk.traffic.RoadSubClass
import com.obsatro.sdk.traffic.RoadType
import com.obsatro.sdk.traffic.TrafficEvent

private const val TAG = "TrafficDataProvider"

/**
 * Road types that mark a connecting road; both toMapRoadSubClass and toMapRoadType consult this
 * list.
 */
private val connectingRoadTypes = listOf(
    RoadType.MainRoad,
    RoadType.Ramp,
    RoadType.Roundabout,
    RoadType.Parallel,
    RoadType.SlipRoad,
)

/**
 * Holds RoadClass values despite its name; toMapRoadType treats any of them as a non-public road.
 */
private val nonPublicRoadTypes = listOf(
    RoadClass.Service,
    RoadClass.StreetLimited
)

/**
 * Subclasses that make a Main road eligible for the CONNECTING or MAJOR_LOCAL subclass in
 * toMapRoadSubClass.
 */
private val subClassRoadLevel = listOf(
    RoadSubClass.Primary,
    RoadSubClass.Secondary,
    RoadSubClass.Tertiary
)

/**
 * A null category or effect code becomes UNKNOWN, and a null delay becomes 0. inWholeSeconds drops
 * the fraction, so a delay of 90.7 s is sent as 90. A driving side other than LEFT or RIGHT
 * throws, which fails the whole event.
 */
fun TrafficEvent.toMapType(): MapTrafficEvent =
    MapTrafficEvent(
        category = category?.toMapType() ?: MapCategory.UNKNOWN,
        delayInSeconds = delay?.inWholeSeconds?.toInt() ?: 0,
        drivingSide = drivingSide.toMapType(),
        effectCode = effectCode?.toMapType() ?: MapEffectCode.TRAFFIC_UNKNOWN,
        id = id,
        isOneWay = isOneWay,
        path = path.toMapType(),
        roadClass = toMapRoadClass(roadClass, roadSubclass),
        roadSubclass = toMapRoadSubClass(roadClass, roadSubclass, roadType),
        roadType = toMapRoadType(roadClass, roadSubclass, roadType)
    )

fun Category.toMapType(): MapCategory =
    when (this) {
        Category.Accident -> MapCategory.ACCIDENT
        Category.Fog -> MapCategory.FOG
        Category.DangerousConditions -> MapCategory.DANGEROUS_CONDITIONS
        Category.Rain -> MapCategory.RAIN
        Category.Ice -> MapCategory.ICE
        Category.Jam -> MapCategory.JAM
        Category.LaneClosed -> MapCategory.LANE_CLOSED
        Category.RoadClosure -> MapCategory.ROAD_CLOSURE
        Category.RoadWorks -> MapCategory.ROADWORK
        Category.Wind -> MapCategory.WIND
        Category.SlipRoadClosure -> MapCategory.SLIP_ROAD_CLOSURE
        Category.Info -> MapCategory.INFO
        else -> {
            // The isLoggable check avoids building the message when WARN is off; the value still
            // falls back to UNKNOWN.
            if (Logger.isLoggable(LogLevel.WARN)) {
                Logger.__writeln_internal_do_not_use__(TAG, LogLevel.WARN, "Unable to convert category $this.", null)
            }
            MapCategory.UNKNOWN
        }
    }

fun EffectCode.toMapType(): MapEffectCode =
    when (this) {
        EffectCode.FreeTraffic -> MapEffectCode.FREE_TRAFFIC
        EffectCode.HeavyTraffic -> MapEffectCode.HEAVY_TRAFFIC
        EffectCode.SlowTraffic -> MapEffectCode.SLOW_TRAFFIC
        EffectCode.QueuingTraffic -> MapEffectCode.QUEUING_TRAFFIC
        EffectCode.StationaryTraffic -> MapEffectCode.STATIONARY_TRAFFIC
        EffectCode.NoTrafficPossible -> MapEffectCode.NOTRAFFIC_POSSIBLE
        else -> {
            // Same pattern as categories: log when enabled, then fall back to TRAFFIC_UNKNOWN.
            if (Logger.isLoggable(LogLevel.WARN)) {
                Logger.__writeln_internal_do_not_use__(TAG, LogLevel.WARN, "Unable to convert effect code $this.", null)
            }
            MapEffectCode.TRAFFIC_UNKNOWN
        }
    }

/**
 * Unlike the other enum converters, an unmatched value throws IllegalArgumentException instead of
 * returning a default.
 */
fun DrivingSide.toMapType(): MapDrivingSide =
    when (this) {
        DrivingSide.LEFT -> MapDrivingSide.LEFT
        DrivingSide.RIGHT -> MapDrivingSide.RIGHT
        else -> throw IllegalArgumentException("Unable to convert driving side $this.")
    }

/**
 * Gives this overload its own JVM method name, distinct from the other List-receiver toMapType
 * extension below.
 */
@JvmName("toMapTypeGeoPoint")
fun List<GeoPoint>.toMapType(): List<MapCoordinate> =
    map { it.toMapType() }.toMutableList()

fun GeoPoint.toMapType(): MapCoordinate =
    MapCoordinate(
        latitude = latitude,
        longitude = longitude
    )

/**
 * Branch order decides the result. Motorway with a null subclass gives MOTORWAY, because null !=
 * Trunk. Main with Trunk reaches the last branch and gives TRUNK. Main with a null subclass, or a
 * null class, gives UNKNOWN.
 */
fun toMapRoadClass(
    roadClass: RoadClass?,
    roadSubClass: RoadSubClass?
): MapRoadClass =
    when {
        roadClass == RoadClass.Motorway && roadSubClass != RoadSubClass.Trunk -> MapRoadClass.MOTORWAY
        roadClass == RoadClass.Motorway && roadSubClass == RoadSubClass.Trunk -> MapRoadClass.TRUNK
        roadClass == RoadClass.Main && roadSubClass == RoadSubClass.Primary -> MapRoadClass.PRIMARY
        roadClass == RoadClass.Main && roadSubClass == RoadSubClass.Secondary -> MapRoadClass.SECONDARY
        roadClass == RoadClass.Main && roadSubClass == RoadSubClass.Tertiary -> MapRoadClass.TERTIARY
        roadClass == RoadClass.Street -> MapRoadClass.STREET
        roadClass == RoadClass.Main && roadSubClass == RoadSubClass.Trunk -> MapRoadClass.TRUNK

        else -> {
            if (Logger.isLoggable(LogLevel.WARN)) {
                Logger.__writeln_internal_do_not_use__(
                    TAG,
                    LogLevel.WARN,
                    "Unable to convert to MapRoadClass: roadClass=$roadClass, roadSubClass=$roadSubClass",
                    null
                )
            }
            MapRoadClass.UNKNOWN
        }
    }

fun toMapRoadSubClass(
    roadClass: RoadClass?,
    roadSubClass: RoadSubClass?,
    roadType: RoadType
): MapRoadSubclass =
    when {
        // MainRoad is in connectingRoadTypes, so Main/Primary/MainRoad gives CONNECTING here. That
        // leaves ServiceRoad as the only type the next branch's exclusion still filters.
        // Main/Secondary/NoSpecial skips this branch and gives MAJOR_LOCAL next.
        roadClass == RoadClass.Main &&
            subClassRoadLevel.contains(roadSubClass) &&
            connectingRoadTypes.contains(roadType) -> MapRoadSubclass.CONNECTING

        roadClass == RoadClass.Main &&
            subClassRoadLevel.contains(roadSubClass) &&
            roadType !in listOf(RoadType.MainRoad, RoadType.ServiceRoad) -> MapRoadSubclass.MAJOR_LOCAL

        // Street/ServiceRoad matches neither Street branch and ends as UNKNOWN.
        roadClass == RoadClass.Street && roadType == RoadType.MainRoad -> MapRoadSubclass.LOCAL
        roadClass == RoadClass.Street && roadType !in listOf(
            RoadType.MainRoad,
            RoadType.ServiceRoad
        ) -> MapRoadSubclass.MINOR_LOCAL

        // Only reached for Main roads whose subclass is outside subClassRoadLevel, such as Trunk
        // or null. For example, Main/Trunk/Ramp gives CONNECTING.
        roadClass == RoadClass.Main && roadType == RoadType.Ramp -> MapRoadSubclass.CONNECTING

        roadClass == RoadClass.Main && roadType == RoadType.NoSpecial -> MapRoadSubclass.MAJOR_LOCAL

        else -> {
            if (Logger.isLoggable(LogLevel.WARN)) {
                Logger.__writeln_internal_do_not_use__(
                    TAG,
                    LogLevel.WARN,
                    "Unable to convert to MapRoadSubClass: roadClass=$roadClass, roadSubClass=$roadSubClass, roadType=$roadType",
                    null
                )
            }
            MapRoadSubclass.UNKNOWN
        }
    }

/**
 * The Primary and Secondary checks ignore the class, so Street/Primary gives MAJOR_ROAD, and so
 * does Service/Primary, before the non-public check is reached. Main/Tertiary/ServiceRoad falls
 * through to NON_PUBLIC_ROAD.
 */
fun toMapRoadType(
    roadClass: RoadClass?,
    roadSubClass: RoadSubClass?,
    roadType: RoadType
): MapRoadType =
    when {
        roadClass == RoadClass.Motorway && roadSubClass != RoadSubClass.Trunk -> MapRoadType.MOTORWAY
        roadClass == RoadClass.Motorway && roadSubClass == RoadSubClass.Trunk -> MapRoadType.INTERNATIONAL_ROAD
        roadSubClass == RoadSubClass.Primary -> MapRoadType.MAJOR_ROAD
        roadSubClass == RoadSubClass.Secondary -> MapRoadType.SECONDARY_ROAD
        roadClass == RoadClass.Main && roadSubClass == RoadSubClass.Tertiary &&
            connectingRoadTypes.contains(roadType) -> MapRoadType.CONNECTING_ROAD

        roadClass == RoadClass.Main && roadSubClass == RoadSubClass.Tertiary &&
            roadType == RoadType.NoSpecial -> MapRoadType.MAJOR_LOCAL_ROAD

        roadClass == RoadClass.Street &&
            roadType == RoadType.MainRoad -> MapRoadType.LOCAL_ROAD

        roadClass == RoadClass.Street &&
            roadType == RoadType.NoSpecial -> MapRoadType.MINOR_LOCAL_ROAD

        roadClass in nonPublicRoadTypes ||
            roadType == RoadType.ServiceRoad -> MapRoadType.NON_PUBLIC_ROAD

        // Main/Trunk gives MOTORWAY here, while toMapRoadClass gives TRUNK for the same pair.
        // Main/Trunk/ServiceRoad never gets here because the non-public branch matches first.
        roadClass == RoadClass.Main && roadSubClass == RoadSubClass.Trunk -> MapRoadType.MOTORWAY
        else -> {
            if (Logger.isLoggable(LogLevel.WARN)) {
                Logger.__writeln_internal_do_not_use__(
                    TAG,
                    LogLevel.WARN,
                    "Unable to convert to MapRoadType: roadClass=$roadClass, roadSubClass=$roadSubClass, roadType=$roadType",
                    null
                )
            }
            // The fallback is PARKING_ROAD, not an unknown value, so every unmatched combination
            // is shown as a parking road.
            MapRoadType.PARKING_ROAD
        }
    }

/**
 * Produces one map event per input, in order. A driving-side exception from any element aborts the
 * whole conversion.
 */
fun List<TrafficEvent>.toMapType(): Array<MapTrafficEvent> = map { it.toMapType() }.toTypedArray()
