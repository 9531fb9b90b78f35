/*
 * Converts protobuf metadata for a country or region into a MetaDataAttribute. The top-level
 * mapper reads the kilometers-per-hour flag once and passes it to every regional speed limit, so
 * each limit value uses the same unit as the metadata's speedUnit. The special speed values become
 * a limit type that carries no speed.
 */
package com.obsatro.sdk.navigation.horizon.mappers

import TomTom.NavKit.VehicleHorizon.Protobuf.MetaDataAttributesOuterClass.MetaDataAttributes
import TomTom.NavKit.VehicleHorizon.Protobuf.MetaDataAttributesOuterClass.MetaDataRegionalSpeedLimit
import com.obsatro.quantity.Speed
import com.obsatro.sdk.navigation.horizon.attributes.DrivingSide
import com.obsatro.sdk.navigation.horizon.attributes.MetaDataAttribute
import com.obsatro.sdk.navigation.horizon.attributes.RegionalSpeedLimit
import com.obsatro.sdk.navigation.horizon.attributes.RegionalSpeedLimitType
import com.obsatro.sdk.navigation.horizon.attributes.RoadType

// Special speed values: 0 = unavailable, 4096 = unlimited, 32767 = variable.
private fun MetaDataRegionalSpeedLimit.toAttributeRegionalSpeedLimit(
    isUnitKmph: Boolean,
): RegionalSpeedLimit =
    RegionalSpeedLimit(
        roadType = roadTypesList.firstOrNull()?.toAttributeRoadType(),
        isWeatherDependent = weatherDependent,
        isTimeDependent = timeDependent,
        type =
            when (speed) {
                0 -> RegionalSpeedLimitType.Unavailable
                4096 -> RegionalSpeedLimitType.Unlimited
                32767 -> RegionalSpeedLimitType.Variable
                else -> RegionalSpeedLimitType.Limited
            },
        speed =
            when (speed) {
                // The special values give a null speed, so only the Limited type carries a Speed;
                // for example, 50 with isUnitKmph false becomes 50 mph, and 50 with it true
                // becomes 50 km/h.
                0, 4096, 32767,
                -> null
                else ->
                    if (isUnitKmph) {
                        Speed.kilometersPerHour(speed)
                    } else {
                        Speed.milesPerHour(speed)
                    }
            },
    )

/**
 * Returns null for kUnknown. Because the caller takes only the first listed road type via
 * firstOrNull, roadType is also null when the road types list is empty.
 */
private fun MetaDataRegionalSpeedLimit.RoadType.toAttributeRoadType(): RoadType? =
    when (this) {
        MetaDataRegionalSpeedLimit.RoadType.kMotorway -> RoadType.Motorway
        MetaDataRegionalSpeedLimit.RoadType.kControlledAccess -> RoadType.ControlledAccess
        MetaDataRegionalSpeedLimit.RoadType.kOutsideUrban -> RoadType.OutsideUrban
        MetaDataRegionalSpeedLimit.RoadType.kUrban -> RoadType.Urban
        MetaDataRegionalSpeedLimit.RoadType.kUnknown -> null
    }

fun MetaDataAttributes.toMetaDataAttribute(): MetaDataAttribute =
    MetaDataAttribute(
        countryCode = countryCode,
        regionCode = regionCode,
        drivingSide =
            when (isRightHandDriving) {
                true -> DrivingSide.Right
                else -> DrivingSide.Left
            },
        timeZoneId = timeZoneOlsonId,
        speedUnit =
            when (isUnitKmph) {
                // speedUnit is taken from the same flag that sets the unit of each regional limit,
                // so the two always agree.
                true -> Speed.Unit.KilometersPerHour
                else -> Speed.Unit.MilesPerHour
            },
        regionalSpeedLimits = regionalSpeedLimitsList.map { it.toAttributeRegionalSpeedLimit(isUnitKmph) },
    )
