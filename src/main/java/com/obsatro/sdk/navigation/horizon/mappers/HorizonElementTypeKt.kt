/*
 * Translates horizon attribute types between three forms: SDK element types, the
 * AttributeType.MainType enum, and the integer codes carried in protobuf messages. Element types
 * map to MainType by runtime type checks, and the first matching branch wins. MainType and the
 * integer codes map both ways through the shared private constants, so each MainType encoded by
 * toProtoAttributeType decodes back unchanged in Int.toMainAttributeType. The element mapping
 * cannot be reversed: hazard and POI element types both become customData. Every unmatched input
 * throws IllegalArgumentException rather than falling back to a default.
 */
package com.obsatro.sdk.navigation.horizon.mappers

import com.obsatro.sdk.navigation.horizon.AttributeType
import com.obsatro.sdk.navigation.horizon.AttributeType.MainType
import com.obsatro.sdk.navigation.horizon.elements.HorizonElementType
import com.obsatro.sdk.navigation.horizon.elements.city.CityElementType
import com.obsatro.sdk.navigation.horizon.elements.countryinformation.CountryInformationElementType
import com.obsatro.sdk.navigation.horizon.elements.dangerousgoodsrestriction.DangerousGoodsRestrictionElementType
import com.obsatro.sdk.navigation.horizon.elements.generalroadproperties.GeneralRoadPropertiesElementType
import com.obsatro.sdk.navigation.horizon.elements.hazard.HazardElementType
import com.obsatro.sdk.navigation.horizon.elements.lowemissionzone.LowEmissionZoneElementType
import com.obsatro.sdk.navigation.horizon.elements.pathgeometry.PathGeometryElementType
import com.obsatro.sdk.navigation.horizon.elements.poi.PoiElementType
import com.obsatro.sdk.navigation.horizon.elements.railwaycrossing.RailwayCrossingElementType
import com.obsatro.sdk.navigation.horizon.elements.safetylocation.SafetyLocationElementType
import com.obsatro.sdk.navigation.horizon.elements.speedlimit.SpeedLimitElementType
import com.obsatro.sdk.navigation.horizon.elements.speedlimitwithconstraints.SpeedLimitWithConstraintsElementType
import com.obsatro.sdk.navigation.horizon.elements.street.StreetElementType
import com.obsatro.sdk.navigation.horizon.elements.tollbooth.TollBoothElementType
import com.obsatro.sdk.navigation.horizon.elements.traffic.TrafficEventElementType
import com.obsatro.sdk.navigation.horizon.elements.trafficlight.TrafficLightElementType
import com.obsatro.sdk.navigation.horizon.elements.trafficsign.TrafficSignElementType
import com.obsatro.sdk.navigation.horizon.elements.vehiclerestriction.VehicleRestrictionElementType

/**
 * Int.toMainAttributeType rejects this value with an "Invalid" message, unlike the "Unsupported"
 * message for other unmatched codes, and no MainType encodes to it.
 */
private const val PROTO_INVALID_ATTRIBUTE_TYPE = 65535

/**
 * Each constant is used by both integer conversions, so changing one value changes encoding and
 * decoding together. Values must stay distinct, because a duplicate would make a later branch of
 * the Int when unreachable.
 */
private const val PROTO_PATH_STUBS = 2

private const val PROTO_PATH_GEOMETRY = 4

private const val PROTO_STREET = 19
private const val PROTO_CITY = 20
private const val PROTO_REGION = 21
private const val PROTO_AUTHORITY_REGULATED_AREA = 22
private const val PROTO_DANGEROUS_GOODS_RESTRICTION = 23

private const val PROTO_PATH_ARCS = 24
private const val PROTO_VEHICLE_RESTRICTION = 25
private const val PROTO_RAILWAY_CROSSING = 26
/**
 * The codes in this group are not in numeric order (17, 8, 11 and 16 follow 24 to 26), so scan the
 * whole list for a clash before adding one.
 */
private const val PROTO_TOLL_BOTH = 17
private const val PROTO_TRAFFIC_SIGN = 8
private const val PROTO_TRAFFIC_LIGHT = 11
private const val PROTO_PATH_SAFETY_LOCATION = 16

private const val PROTO_SPEED_LIMITS_WITH_CONSTRAINTS = 33
private const val PROTO_SPEED_LIMITS = 7

/**
 * This code pairs with MainType.trafficData rather than a type named for traffic events;
 * TrafficEventElementType reaches it through that MainType.
 */
private const val PROTO_PATH_TRAFFIC_EVENT = 14

private const val PROTO_META_DATA = 10

private const val PROTO_GENERAL_ROAD_ELEMENTS = 9
/**
 * Hazard and POI element types share this code, since both map to MainType.customData, so the code
 * alone cannot tell them apart.
 */
private const val PROTO_CUSTOM_DATA = 32

/**
 * Converts [HorizonElementType] to [AttributeType.MainType].
 *
 */
@Suppress("CyclomaticComplexMethod")
internal fun HorizonElementType.toMainAttributeType(): AttributeType.MainType = when (this) {
    is CityElementType -> MainType.city
    is GeneralRoadPropertiesElementType -> MainType.generalRoadElements
    is SafetyLocationElementType -> MainType.pathSafetyLocation
    is SpeedLimitElementType -> MainType.speedLimits
    is SpeedLimitWithConstraintsElementType -> MainType.speedLimitsWithConstraints
    is TrafficSignElementType -> MainType.trafficSign
    is StreetElementType -> MainType.street
    is PathGeometryElementType -> MainType.pathGeometry
    is CountryInformationElementType -> MainType.metaData
    is VehicleRestrictionElementType -> MainType.vehicleRestriction
    is DangerousGoodsRestrictionElementType -> MainType.dangerousGoodsRestriction
    is HazardElementType -> MainType.customData
    is PoiElementType -> MainType.customData
    is RailwayCrossingElementType -> MainType.railwayCrossing
    is TrafficEventElementType -> MainType.trafficData
    is TrafficLightElementType -> MainType.trafficLight
    is LowEmissionZoneElementType -> MainType.authorityRegulatedArea
    is TollBoothElementType -> MainType.tollBoth
    else ->
        throw IllegalArgumentException(
            "Unknown horizon element type $this.",
        )
}

/**
 * Converts [AttributeType.MainType] to [Int].
 *
 */
@Suppress("CyclomaticComplexMethod")
internal fun MainType.toProtoAttributeType(): Int = when (this) {
    // The 20 MainType values handled here each get a code, and the else branch throws for any
    // other value. A new enum value needs a branch here and one in Int.toMainAttributeType to
    // round-trip.
    MainType.pathStubs -> PROTO_PATH_STUBS
    MainType.pathGeometry -> PROTO_PATH_GEOMETRY
    MainType.speedLimits -> PROTO_SPEED_LIMITS
    MainType.speedLimitsWithConstraints -> PROTO_SPEED_LIMITS_WITH_CONSTRAINTS
    MainType.trafficSign -> PROTO_TRAFFIC_SIGN
    MainType.generalRoadElements -> PROTO_GENERAL_ROAD_ELEMENTS
    MainType.metaData -> PROTO_META_DATA
    MainType.pathSafetyLocation -> PROTO_PATH_SAFETY_LOCATION
    MainType.street -> PROTO_STREET
    MainType.city -> PROTO_CITY
    // region, pathArcs and pathStubs can be encoded and decoded, but
    // HorizonElementType.toMainAttributeType never produces them.
    MainType.region -> PROTO_REGION
    MainType.pathArcs -> PROTO_PATH_ARCS
    MainType.dangerousGoodsRestriction -> PROTO_DANGEROUS_GOODS_RESTRICTION
    MainType.vehicleRestriction -> PROTO_VEHICLE_RESTRICTION
    MainType.customData -> PROTO_CUSTOM_DATA
    MainType.trafficData -> PROTO_PATH_TRAFFIC_EVENT
    MainType.trafficLight -> PROTO_TRAFFIC_LIGHT
    MainType.railwayCrossing -> PROTO_RAILWAY_CROSSING
    MainType.authorityRegulatedArea -> PROTO_AUTHORITY_REGULATED_AREA
    MainType.tollBoth -> PROTO_TOLL_BOTH
    else ->
        throw IllegalArgumentException(
            "Unknown attribute type $this.",
        )
}

/**
 * Converts [Int] to [AttributeType.MainType].
 *
 */
@Suppress("CyclomaticComplexMethod")
internal fun Int.toMainAttributeType(): AttributeType.MainType = when (this) {
    // This branch is checked first so the reserved invalid code gets its own message. Without it
    // the value would still throw, but through the generic else with the "Unsupported" wording.
    PROTO_INVALID_ATTRIBUTE_TYPE -> throw IllegalArgumentException("Invalid protobuf attribute type value $this.")
    // Each branch is the exact inverse of one in MainType.toProtoAttributeType; for example, 33
    // gives speedLimitsWithConstraints and 7 gives speedLimits.
    PROTO_PATH_STUBS -> AttributeType.MainType.pathStubs
    PROTO_PATH_GEOMETRY -> AttributeType.MainType.pathGeometry
    PROTO_PATH_ARCS -> AttributeType.MainType.pathArcs
    PROTO_SPEED_LIMITS -> AttributeType.MainType.speedLimits
    PROTO_SPEED_LIMITS_WITH_CONSTRAINTS -> AttributeType.MainType.speedLimitsWithConstraints
    PROTO_TRAFFIC_SIGN -> AttributeType.MainType.trafficSign
    PROTO_GENERAL_ROAD_ELEMENTS -> AttributeType.MainType.generalRoadElements
    PROTO_META_DATA -> AttributeType.MainType.metaData
    PROTO_PATH_SAFETY_LOCATION -> AttributeType.MainType.pathSafetyLocation
    PROTO_STREET -> AttributeType.MainType.street
    PROTO_CITY -> AttributeType.MainType.city
    PROTO_REGION -> AttributeType.MainType.region
    PROTO_AUTHORITY_REGULATED_AREA -> AttributeType.MainType.authorityRegulatedArea
    PROTO_TOLL_BOTH -> AttributeType.MainType.tollBoth
    PROTO_DANGEROUS_GOODS_RESTRICTION -> AttributeType.MainType.dangerousGoodsRestriction
    PROTO_VEHICLE_RESTRICTION -> AttributeType.MainType.vehicleRestriction
    // 32 always decodes to customData, so whether the source was a hazard or a POI element cannot
    // be recovered here.
    PROTO_CUSTOM_DATA -> AttributeType.MainType.customData
    PROTO_PATH_TRAFFIC_EVENT -> AttributeType.MainType.trafficData
    PROTO_TRAFFIC_LIGHT -> AttributeType.MainType.trafficLight
    PROTO_RAILWAY_CROSSING -> AttributeType.MainType.railwayCrossing
    else ->
        throw IllegalArgumentException(
            "Unsupported protobuf attribute type value $this.",
        )
}
