package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.quantity.Angle
import com.obsatro.quantity.Distance
import com.obsatro.quantity.Energy
import com.obsatro.sdk.navigation.navigationresumesnapshot.protos.RoutePlanningOptionsOuterClass as PlanningProtos
import com.obsatro.sdk.routing.options.ItineraryPoint
import com.obsatro.sdk.routing.options.ItineraryPointId
import com.obsatro.sdk.routing.options.PersonalChargingCapability
import com.obsatro.sdk.routing.options.WaypointType
import com.obsatro.sdk.routing.route.RoadSide
import com.obsatro.sdk.routing.route.RouteStop
import com.obsatro.sdk.routing.route.RouteStopId
import java.util.UUID
import kotlin.time.Duration.Companion.seconds

/**
 * Converts route-planning types to and from the navigation-resume snapshot protos and back. Null
 * domain fields leave the proto field unset, and unset proto fields restore as null. Enum values
 * outside the listed cases throw IllegalArgumentException rather than being silently replaced.
 */
object ChargingInformationMapper {

    @JvmStatic
    @Suppress("ktlint:standard:max-line-length")
    fun fromProtoRouteType(type: com.obsatro.sdk.routing.options.calculation.RouteType): PlanningProtos.RouteType {
        val builder = PlanningProtos.RouteType.newBuilder()
        val kType = when (type) {
            is com.obsatro.sdk.routing.options.calculation.RouteType.Fast -> PlanningProtos.RouteType.Type.kFast
            is com.obsatro.sdk.routing.options.calculation.RouteType.Short -> PlanningProtos.RouteType.Type.kShort
            is com.obsatro.sdk.routing.options.calculation.RouteType.Efficient -> PlanningProtos.RouteType.Type.kEfficient
            is com.obsatro.sdk.routing.options.calculation.RouteType.Thrilling -> PlanningProtos.RouteType.Type.kThrilling
            else -> throw IllegalArgumentException("Unknown RouteType value")
        }
        builder.setType(kType)
        // Only Thrilling carries hilliness and windingness. For every other type both proto fields
        // stay unset.
        if (type is com.obsatro.sdk.routing.options.calculation.RouteType.Thrilling) {
            // A null hilliness leaves the field unset, so hasHilliness() is false on restore and
            // it comes back as null.
            type.hilliness?.also {
                val kHilliness = when (it) {
                    com.obsatro.sdk.routing.options.calculation.Hilliness.Low -> PlanningProtos.Hilliness.kLow
                    com.obsatro.sdk.routing.options.calculation.Hilliness.Normal -> PlanningProtos.Hilliness.kNormal
                    com.obsatro.sdk.routing.options.calculation.Hilliness.High -> PlanningProtos.Hilliness.kHigh
                    else -> throw IllegalArgumentException("Unknown Hilliness value")
                }
                builder.setHilliness(kHilliness)
            }
            type.windingness?.also {
                val windingness = when (it) {
                    com.obsatro.sdk.routing.options.calculation.Windingness.Low -> PlanningProtos.Windingness.wLow
                    com.obsatro.sdk.routing.options.calculation.Windingness.Normal -> PlanningProtos.Windingness.wNormal
                    com.obsatro.sdk.routing.options.calculation.Windingness.High -> PlanningProtos.Windingness.wHigh
                    else -> throw IllegalArgumentException("Unknown Windingness value")
                }
                builder.setWindingness(windingness)
            }
        }
        return builder.build()
    }

    @JvmStatic
    @Suppress("ktlint:standard:max-line-length")
    fun toRouteType(type: PlanningProtos.RouteType): com.obsatro.sdk.routing.options.calculation.RouteType {
        val routeType = when (type.type) {
            PlanningProtos.RouteType.Type.kFast -> com.obsatro.sdk.routing.options.calculation.RouteType.Fast
            PlanningProtos.RouteType.Type.kShort -> com.obsatro.sdk.routing.options.calculation.RouteType.Short
            PlanningProtos.RouteType.Type.kEfficient -> com.obsatro.sdk.routing.options.calculation.RouteType.Efficient
            PlanningProtos.RouteType.Type.kThrilling ->
                com.obsatro.sdk.routing.options.calculation.RouteType.Thrilling(
                    hilliness = if (type.hasHilliness()) {
                        when (type.hilliness) {
                            PlanningProtos.Hilliness.kLow -> com.obsatro.sdk.routing.options.calculation.Hilliness.Low
                            PlanningProtos.Hilliness.kNormal -> com.obsatro.sdk.routing.options.calculation.Hilliness.Normal
                            PlanningProtos.Hilliness.kHigh -> com.obsatro.sdk.routing.options.calculation.Hilliness.High
                            else -> throw IllegalArgumentException("Unknown PlanningProtos.Hilliness value")
                        }
                    } else {
                        null
                    },
                    windingness = if (type.hasWindingness()) {
                        when (type.windingness) {
                            PlanningProtos.Windingness.wLow -> com.obsatro.sdk.routing.options.calculation.Windingness.Low
                            PlanningProtos.Windingness.wNormal -> com.obsatro.sdk.routing.options.calculation.Windingness.Normal
                            PlanningProtos.Windingness.wHigh -> com.obsatro.sdk.routing.options.calculation.Windingness.High
                            else -> throw IllegalArgumentException("Unknown PlanningProtos.Windingness value")
                        }
                    } else {
                        null
                    },
                )
            else -> throw IllegalArgumentException("Unknown PlanningProtos.RouteType value")
        }
        return routeType
    }

    @JvmStatic
    @Suppress("ktlint:standard:max-line-length")
    fun fromProtoItineraryPoint(point: ItineraryPoint): PlanningProtos.ItineraryPoint {
        val builder = PlanningProtos.ItineraryPoint.newBuilder()
            .setPlace(toProtoPlace(point.place))
            .setPauseTime(point.pauseTime.inWholeSeconds)
            .setId(point.id.toString())
        point.heading?.also {
            // Heading is stored in degrees and restored with Angle.degrees.
            builder.setHeading(it.inDegrees())
        }
        point.chargingStationId?.also {
            // On restore this string is parsed with UUID.fromString and wrapped in an
            // ItineraryPointId, so its text form must be a UUID.
            builder.setChargingStationId(it.toString())
        }
        point.waypointType?.also {
            val waypointType = when (it) {
                WaypointType.autoGenerated -> PlanningProtos.WaypointType.kAutoGenerated
                WaypointType.userDefined -> PlanningProtos.WaypointType.kUserDefined
                else -> throw IllegalArgumentException("Unknown WaypointType value")
            }
            builder.setWaypointType(waypointType)
        }
        point.personalChargingCapability?.also {
            val personalChargingCapability = when (it) {
                PersonalChargingCapability.noPersonalCharger -> PlanningProtos.PersonalChargingCapability.kNoPersonalCharger
                PersonalChargingCapability.homeCharger -> PlanningProtos.PersonalChargingCapability.kHomeCharger
                else -> throw IllegalArgumentException("Unknown PersonalChargingCapability value")
            }
            builder.setPersonalChargingCapability(personalChargingCapability)
        }
        return builder.build()
    }

    @JvmStatic
    @Suppress("ktlint:standard:max-line-length")
    fun toItineraryPoint(point: PlanningProtos.ItineraryPoint): ItineraryPoint {
        return ItineraryPoint(
            id = ItineraryPointId(UUID.fromString(point.id)),
            place = toPlace(point.place),
            heading = if (point.hasHeading()) {
                Angle.degrees(point.heading)
            } else {
                null
            },
            pauseTime = point.pauseTime.seconds,
            chargingStationId = if (point.hasChargingStationId()) {
                ItineraryPointId(
                    UUID.fromString(
                        point.chargingStationId,
                    ),
                )
            } else {
                null
            },
            waypointType = if (point.hasWaypointType()) {
                when (point.waypointType) {
                    PlanningProtos.WaypointType.kAutoGenerated -> WaypointType.autoGenerated
                    PlanningProtos.WaypointType.kUserDefined -> WaypointType.userDefined
                    else -> throw IllegalArgumentException("Unknown PlanningProtos.WaypointType value")
                }
            } else {
                null
            },
            personalChargingCapability = if (point.hasPersonalChargingCapability()) {
                when (point.personalChargingCapability) {
                    PlanningProtos.PersonalChargingCapability.kNoPersonalCharger -> PersonalChargingCapability.noPersonalCharger
                    PlanningProtos.PersonalChargingCapability.kHomeCharger -> PersonalChargingCapability.homeCharger
                    else -> throw IllegalArgumentException("Unknown PlanningProtos.PersonalChargingCapability value")
                }
            } else {
                null
            },
        )
    }

    @JvmStatic
    @Suppress("ktlint:standard:max-line-length")
    fun fromProtoRouteStop(stop: RouteStop): PlanningProtos.RouteStop {
        val builder = PlanningProtos.RouteStop.newBuilder()
            .setId(stop.id.string.toString())
            .setPlace(toProtoPlace(stop.place))
            .addAllNavigableCoordinates(stop.navigableCoordinates.map { it.toProtoGeoPoint() })
            .setRouteOffset(stop.routeOffset.inMeters())
            .setSourceType(
                when (stop.sourceType) {
                    RouteStop.SourceType.AutoGenerated -> PlanningProtos.RouteStop.SourceType.kAutoGenerated
                    RouteStop.SourceType.UserDefined -> PlanningProtos.RouteStop.SourceType.kUserDefined
                    else -> throw IllegalArgumentException("Unknown SourceType value")
                },
            )
            .also {
                stop.roadSide?.let { roadSide ->
                    it.setRoadSide(
                        when (roadSide) {
                            RoadSide.LEFT -> PlanningProtos.RouteStop.RoadSide.kLeft
                            RoadSide.RIGHT -> PlanningProtos.RouteStop.RoadSide.kRight
                            else -> throw IllegalArgumentException("Unknown RoadSide value")
                        },
                    )
                }
                stop.arrivalEnergy?.also { arrivalEnergy ->
                    it.setArrivalEnergy(arrivalEnergy.inJoules())
                }
                stop.chargingInformation?.also { chargingInformation ->
                    it.setChargingInformation(chargingInformation.fromChargingInformationProto())
                }
            }
        return builder.build()
    }

    @JvmStatic
    @Suppress("ktlint:standard:max-line-length", "ktlint:standard:comment-wrapping")
    fun toRouteStop(stop: PlanningProtos.RouteStop): RouteStop {
        return RouteStop(
            id = RouteStopId(UUID.fromString(stop.id)),
            place = toPlace(stop.place),
            navigableCoordinates = stop.navigableCoordinatesList.map { coordinate ->
                coordinate.toGeoPoint()
            },
            routeOffset = Distance.meters(stop.routeOffset),
            roadSide = if (stop.hasRoadSide()) {
                when (stop.roadSide) {
                    PlanningProtos.RouteStop.RoadSide.kLeft -> RoadSide.LEFT
                    PlanningProtos.RouteStop.RoadSide.kRight -> RoadSide.RIGHT
                    else -> throw IllegalArgumentException("Unknown RoadSideProto value")
                }
            } else {
                null
            },
            arrivalEnergy = (
                if (stop.hasArrivalEnergy()) {
                    Energy.joules(stop.arrivalEnergy)
                } else {
                    null
                }
            ),
            chargingInformation = (
                if (stop.hasChargingInformation()) {
                    stop.chargingInformation.toChargingInformation()
                } else {
                    null
                }
            ),
            sourceType = when (stop.sourceType) {
                PlanningProtos.RouteStop.SourceType.kAutoGenerated -> RouteStop.SourceType.AutoGenerated
                PlanningProtos.RouteStop.SourceType.kUserDefined -> RouteStop.SourceType.UserDefined
                else -> throw IllegalArgumentException("Unknown SourceTypeProto value")
            },
        )
    }
}
