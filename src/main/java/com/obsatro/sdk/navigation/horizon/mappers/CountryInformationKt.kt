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
        isDstDependent = timeDependent,
        limitType =
            when (speed) {
                // Only these three values are sentinels; any other value, negative included,
                // counts as limited.
                0 -> RegionalSpeedLimitType.unavailable
                4096 -> RegionalSpeedLimitType.unlimited
                32767 -> RegionalSpeedLimitType.variable
                else -> RegionalSpeedLimitType.limited
            },
        speed =
            when (speed) {
                // Sentinels carry no number, so speed is null exactly when limitType is not
                // limited.
                0, 4096, 32767,
                -> null
                else ->
                    if (isUnitKmph) {
                        // The unit follows the country flag: speed 50 becomes 50 km/h, or 50 mph
                        // when isUnitKmph is false.
                        Speed.kilometersPerHour(speed)
                    } else {
                        Speed.milesPerHour(speed)
                    }
            },
    )

/**
 * kUnknown maps to null instead of throwing; with no else branch, every proto constant must be
 * listed here.
 */
private fun MetaDataRegionalSpeedLimit.RoadType.toAttributeRoadType(): RoadType? =
    when (this) {
        MetaDataRegionalSpeedLimit.RoadType.kMotorway -> RoadType.motorway
        MetaDataRegionalSpeedLimit.RoadType.kControlledAccess -> RoadType.controlledAccess
        MetaDataRegionalSpeedLimit.RoadType.kOutsideUrban -> RoadType.outsideUrban
        MetaDataRegionalSpeedLimit.RoadType.kUrban -> RoadType.urban
        MetaDataRegionalSpeedLimit.RoadType.kUnknown -> null
    }

/**
 * Every regional limit uses the country's unit flag and keeps only its first road type; an empty
 * road type list gives null.
 */
fun MetaDataAttributes.toMetaDataAttribute(): MetaDataAttribute =
    MetaDataAttribute(
        countryCode = countryCode,
        regionCode = regionCode,
        drivingSide =
            when (isRightHandDriving) {
                true -> DrivingSide.right
                else -> DrivingSide.left
            },
        olsonTimeZoneId = timeZoneOlsonId,
        speedUnit =
            when (isUnitKmph) {
                true -> Speed.Unit.KilometersPerHour
                else -> Speed.Unit.MilesPerHour
            },
        regionalSpeedLimits = regionalSpeedLimitsList.map { it.toAttributeRegionalSpeedLimit(isUnitKmph) },
    )
