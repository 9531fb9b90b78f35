/*
 * Converts a protobuf SpeedLimitsWithConstraints message into an attribute holding one
 * SpeedLimitsWithConstraintsData per entry of speedLimitsList, in list order. Each entry is
 * converted field by field by private helpers: speed and sentinel type from the raw speed, source
 * from the type field, two applicability flags, and sets of weather and dangerous-goods
 * conditions. Optional fields are checked with their has* accessors and produce null when unset.
 */
package com.obsatro.sdk.navigation.horizon.mappers

import TomTom.NavKit.VehicleHorizon.Protobuf.SpeedLimitsWithConstraintsOuterClass.SpeedLimitInfo
import TomTom.NavKit.VehicleHorizon.Protobuf.SpeedLimitsWithConstraintsOuterClass.SpeedLimitsWithConstraints
import com.obsatro.quantity.Speed
import com.obsatro.quantity.Speed.Companion.kilometersPerHour
import com.obsatro.sdk.navigation.horizon.attributes.SpeedLimitsWithConstraintsAttribute
import com.obsatro.sdk.navigation.horizon.attributes.SpeedLimitsWithConstraintsData
import com.obsatro.sdk.navigation.horizon.attributes.SpeedLimitsWithConstraintsData.DangerousGoodsCondition
import com.obsatro.sdk.navigation.horizon.attributes.SpeedLimitsWithConstraintsData.Source
import com.obsatro.sdk.navigation.horizon.attributes.SpeedLimitsWithConstraintsData.Type
import com.obsatro.sdk.navigation.horizon.attributes.SpeedLimitsWithConstraintsData.WeatherCondition

/**
 * An empty list gives an empty data list. Speed is null exactly when the type is non-null, so each
 * entry carries either a km/h speed or a sentinel type, never both. An exception from any helper
 * aborts the whole conversion.
 */
@Suppress("DEPRECATION", "CyclomaticComplexMethod")
internal fun SpeedLimitsWithConstraints.toSpeedLimitsWithConstraintsAttribute(): SpeedLimitsWithConstraintsAttribute =
    SpeedLimitsWithConstraintsAttribute(
        speedLimitsWithConstraintsData = speedLimitsList.map { speedLimitConstraint ->
            SpeedLimitsWithConstraintsData(
                speed = speedLimitConstraint.convertSpeed(),
                source = speedLimitConstraint.convertSpeedLimitSource(),
                type = speedLimitConstraint.convertSpeedLimitType(speedLimitConstraint.speed),
                isAppliesNow = speedLimitConstraint.convertTimeAppliesNow(),
                isAppliesToVehicle = speedLimitConstraint.convertAppliesToVehicle(),
                weatherCondition = speedLimitConstraint.convertWeatherSpecific(),
                dangerousGoodsCondition = speedLimitConstraint.convertDangerousGoodsSpecific()
            )
        }
    )

/**
 * toSet drops repeated entries and an empty list yields an empty set. The when has no else branch,
 * so every enum constant must be listed here.
 */
private fun SpeedLimitInfo.convertDangerousGoodsSpecific(): Set<DangerousGoodsCondition> {
    return dangerousGoodsSpecificList.map { dangerousGoodsSpecific ->
        when (dangerousGoodsSpecific) {
            SpeedLimitInfo.DangerousGoodsSpecific.kExplosives -> DangerousGoodsCondition.Explosives
            SpeedLimitInfo.DangerousGoodsSpecific.kHarmfulForWater -> DangerousGoodsCondition.HarmfulForWater
            SpeedLimitInfo.DangerousGoodsSpecific.kOtherDangerousGoods -> DangerousGoodsCondition.Other
        }
    }.toSet()
}

/**
 * Same shape as the dangerous-goods mapping: duplicates collapse, an empty list gives an empty
 * set, and every WeatherSpecific constant needs a branch.
 */
private fun SpeedLimitInfo.convertWeatherSpecific(): Set<WeatherCondition> {
    return weatherSpecificList.map { weatherSpecific ->
        when (weatherSpecific) {
            SpeedLimitInfo.WeatherSpecific.kAppliesDuringFog -> WeatherCondition.Fog
            SpeedLimitInfo.WeatherSpecific.kAppliesDuringRain -> WeatherCondition.Rain
            SpeedLimitInfo.WeatherSpecific.kAppliesDuringSnow -> WeatherCondition.Snow
            SpeedLimitInfo.WeatherSpecific.kAppliesDuringOtherWeather -> WeatherCondition.Other
        }
    }.toSet()
}

/**
 * Gives null when the field is not set. It is true only for
 * kAppliesToThisVehicleButNotToAllVehicles, and any other set value gives false.
 */
private fun SpeedLimitInfo.convertAppliesToVehicle(): Boolean? =
    vehicleSpecific?.takeIf { hasVehicleSpecific() }?.let {
        it == SpeedLimitInfo.VehicleSpecific.kAppliesToThisVehicleButNotToAllVehicles
    }

/**
 * Gives null when the field is not set. It is true only for kAppliesAtGivenTimeButNotAllTimes, and
 * any other set value gives false.
 */
private fun SpeedLimitInfo.convertTimeAppliesNow(): Boolean? =
    timeSpecific?.takeIf { hasTimeSpecific() }?.let {
        it == SpeedLimitInfo.TimeSpecific.kAppliesAtGivenTimeButNotAllTimes
    }

// Special speed values: 0 = no speed limit data, 4096 = no speed limit, 32767 = variable speed limit.
private fun SpeedLimitInfo.convertSpeedLimitType(speed: Int): Type? =
    when (speed) {
        // For every non-sentinel speed this returns null, because the limit is then expressed by
        // the speed field instead.
        0 -> Type.UnavailableSpeedLimit
        4096 -> Type.NoSpeedLimit
        32767 -> Type.VariableSpeedLimit
        else -> null
    }

/**
 * An unset type gives null. The three known constants map to Source values, and any other constant
 * throws IllegalArgumentException, which is not caught in the caller's map.
 */
private fun SpeedLimitInfo.convertSpeedLimitSource(): Source? {
    return type?.takeIf { hasType() }?.let { speedLimitType ->
        when (speedLimitType) {
            SpeedLimitInfo.SpeedLimitType.kImplicit -> Source.Implicit
            SpeedLimitInfo.SpeedLimitType.kExplicit -> Source.Explicit
            SpeedLimitInfo.SpeedLimitType.kSpeedLimitTypeUnknown -> Source.Unknown
            else -> throw IllegalArgumentException("Unexpected SpeedLimitTypeProto: $speedLimitType")
        }
    }
}

/**
 * Must keep the same sentinel set as convertSpeedLimitType to preserve the speed-or-type rule. For
 * example, 130 gives 130 km/h and 32767 gives null.
 */
private fun SpeedLimitInfo.convertSpeed(): Speed? =
    if (speed == 0 || speed == 4096 || speed == 32767) {
        null
    } else {
        speed.kilometersPerHour()
    }
