/*
 * Translates horizon options into the protobuf request passed to HorizonProvider.subscribe,
 * covering the search distance and time for each path and the list of attribute ids to receive.
 * The main path's options become a SearchOptions first, and that is copied into
 * SubscriptionParameters with the sub-path options appended after it. The attribute list starts
 * from the requested element types and then grows with the attributes those types need.
 */
package com.obsatro.sdk.navigation.horizon.subscriptionhandler

import TomTom.NavKit.VehicleHorizon.Protobuf.AttributeIdOuterClass.AttributeId
import TomTom.NavKit.VehicleHorizon.Protobuf.SubscriptionParametersOuterClass.SubscriptionParameters

import com.obsatro.sdk.navigation.horizon.AttributeType
import com.obsatro.sdk.navigation.horizon.ExplicitDistancePolicy
import com.obsatro.sdk.navigation.horizon.HorizonOptions
import com.obsatro.sdk.navigation.horizon.MainPathSearchOptions
import com.obsatro.sdk.navigation.horizon.RouteLengthPolicy
import com.obsatro.sdk.navigation.horizon.SubPathSearchOptions
import com.obsatro.sdk.navigation.horizon.dataprocessors.common.CustomDataType
import com.obsatro.sdk.navigation.horizon.elements.HorizonElementType
import com.obsatro.sdk.navigation.horizon.elements.countryinformation.CountryInformationElementType
import com.obsatro.sdk.navigation.horizon.elements.generalroadproperties.GeneralRoadPropertiesElementType
import com.obsatro.sdk.navigation.horizon.elements.hazard.HazardElementType
import com.obsatro.sdk.navigation.horizon.elements.poi.PoiElementType
import com.obsatro.sdk.navigation.horizon.elements.traffic.TrafficEventElementType
import com.obsatro.sdk.navigation.horizon.mappers.toMainAttributeType
import com.obsatro.sdk.navigation.horizon.mappers.toProtoAttributeType

/**
 * Used for every policy other than ExplicitDistancePolicy; for RouteLengthPolicy the
 * useRouteLengthAsSearchDistance flag is set alongside it.
 */
private const val DEFAULT_SEARCH_DISTANCE_CM = 0

internal fun MainPathSearchOptions.buildSearchOptions(
    horizonState: DrivingMode = DrivingMode.FREE_DRIVING,
): SearchOptions {
    // Example: an ExplicitDistancePolicy with maxHorizonLength of 2 km gives 200000 cm, and
    // inWholeCentimeters drops any fraction of a centimeter.
    val searchDistanceInCm = searchDistancePolicy.let {
        when (it) {
            is ExplicitDistancePolicy -> it.searchDistance.maxHorizonLength.inWholeCentimeters().toInt()
            else -> DEFAULT_SEARCH_DISTANCE_CM
        }
    }

    // limitSearchDistanceToRouteLength follows the driving mode, so the same options produce
    // different requests with and without an active route.
    return SearchOptions(
        searchDistanceCm = searchDistanceInCm,
        searchTimeSeconds = searchTime.inWholeSeconds.toInt(),
        useRouteLengthAsSearchDistance = searchDistancePolicy is RouteLengthPolicy,
        limitSearchDistanceToRouteLength = horizonState == DrivingMode.WITH_ROUTE,
    )
}

internal fun HorizonOptions.buildSubscriptionParameters(
    horizonState: DrivingMode = DrivingMode.FREE_DRIVING,
): SubscriptionParameters {
    val mainSearchOptions = mainPathSearchOptions.buildSearchOptions(horizonState)

    return SubscriptionParameters.newBuilder()
        .setNumberOfPaths(if (subPathSearchOptions.isEmpty()) 1 else numberOfPaths)
        .setNumberOfParallelPaths(1)
        .addSearchDistanceCm(mainSearchOptions.searchDistanceCm)
        .addSearchTimeSeconds(mainSearchOptions.searchTimeSeconds)
        .apply {
            useRouteLengthAsSearchDistance = mainSearchOptions.useRouteLengthAsSearchDistance
            limitSearchDistanceToRouteLength =
                mainSearchOptions.limitSearchDistanceToRouteLength
            // The main path's distance and time were added first, so index 0 of each repeated list
            // is the main path and the sub-paths follow in list order. Sub-paths are built without
            // the driving mode.
            if (this@buildSubscriptionParameters.numberOfPaths > 1) {
                subPathSearchOptions.forEach { subPathSearchOptions ->
                    val subSearchOptions = subPathSearchOptions.buildSearchOptions()
                    addSearchDistanceCm(subSearchOptions.searchDistanceCm)
                    addSearchTimeSeconds(subSearchOptions.searchTimeSeconds)
                }
            }
        }
        .build()
}

/**
 * Hazard and POI types also carry a subtype taken from CustomDataType, while every other type sets
 * only the main type.
 */
internal fun HorizonElementType.convertToProtoAttribute(): AttributeId =
    AttributeId.newBuilder()
        .setType(toMainAttributeType().toProtoAttributeType())
        .also { proto ->
            when (this) {
                is HazardElementType -> proto.subType = CustomDataType.HAZARD.id
                is PoiElementType -> proto.subType = CustomDataType.POI.id
            }
        }
        .build()

private fun createPathArcProtoAttribute(): AttributeId =
    AttributeId.newBuilder()
        .setType(AttributeType.MainType.pathArcs.toProtoAttributeType())
        .build()

internal fun createPathGeometryProtoAttribute(): AttributeId =
    AttributeId.newBuilder()
        .setType(AttributeType.MainType.pathGeometry.toProtoAttributeType())
        .build()

private fun createRegionProtoAttribute(): AttributeId =
    AttributeId.newBuilder()
        .setType(AttributeType.MainType.region.toProtoAttributeType())
        .build()

private fun createRoadPropertyProtoAttribute(): AttributeId =
    AttributeId.newBuilder()
        .setType(AttributeType.MainType.generalRoadElements.toProtoAttributeType())
        .build()

/**
 * Path geometry is added in every case. Example: elementTypes of [TrafficEventElementType] yields
 * the traffic attribute, path geometry, path arcs and general road elements. Adding
 * GeneralRoadPropertiesElementType to the request leaves out the extra general road attribute.
 */
internal fun HorizonOptions.extractAttributeTypes(): MutableList<AttributeId> =
    elementTypes.map { attributeIds -> attributeIds.convertToProtoAttribute() }
        .toMutableList()
        .apply {
            add(createPathGeometryProtoAttribute())
            if (elementTypes.contains(CountryInformationElementType)) {
                add(createRegionProtoAttribute())
            }
            if (elementTypes.contains(TrafficEventElementType)) {
                add(createPathArcProtoAttribute())
                if (!elementTypes.contains(GeneralRoadPropertiesElementType)) {
                    add(createRoadPropertyProtoAttribute())
                }
            }
        }

/**
 * Sub-paths take only an explicit distance, so both route-length flags keep their false defaults.
 */
internal fun SubPathSearchOptions.buildSearchOptions(): SearchOptions =
    SearchOptions(
        searchDistanceCm = searchDistance.maxHorizonLength.inWholeCentimeters().toInt(),
        searchTimeSeconds = searchTime.inWholeSeconds.toInt(),
    )
