package com.obsatro.sdk.routing.online.internal

import com.obsatro.quantity.Distance
import com.obsatro.sdk.routing.online.common.response.model.GeoPointJsonModel
import kotlinx.serialization.Serializable

/**
 * A guidance instruction of the online routing service.
 */
@Serializable
internal data class InstructionV2JsonModel(
    @Serializable(with = DistanceSerializer::class)
    val routeOffsetInMeters: Distance = Distance.ZERO,
    val maneuver: ManeuverType? = null,
    val maneuverPoint: GeoPointJsonModel? = null,
    val routePath: List<RoutePathPointV2JsonModel>? = null,
    val previousRoadInfo: RoadV2JsonModel? = null,
    val nextRoadInfo: RoadV2JsonModel? = null,
    val signpost: SignpostV2JsonModel? = null,
    val intersectionName: TextWithPhoneticsV2JsonModel? = null,
    val drivingSide: String? = null,
    val landmark: LandmarkType? = null,
    @Serializable(with = DistanceSerializer::class)
    val trafficLightOffsetInMeters: Distance = Distance.ZERO,
    val sideRoads: List<SideRoadV2JsonModel> = emptyList(),
    val isManeuverObligatory: Boolean? = null,
    val changeOfAngleInDegrees: Int? = null,
    val roundaboutExitNumber: Int? = null,
    val roundaboutType: VehicleSizeClass? = null,
    @Serializable(with = DistanceSerializer::class)
    val offsetOfAmbiguousExitFromManeuverInMeters: Distance? = null,
    val countryCrossingFromName: TextWithPhoneticsV2JsonModel? = null,
    val countryCrossingFromCode: String? = null,
    val countryCrossingToName: TextWithPhoneticsV2JsonModel? = null,
    val countryCrossingToCode: String? = null,
    val tollgateName: TextWithPhoneticsV2JsonModel? = null,
    val tollPaymentTypes: List<TollPaymentMethod>? = null,
    val maneuverView: ManeuverViewJsonModel? = null,
    val isEnforcedAtForkPoint: Boolean = false,
)
