/*
 * Turns speed-limits-with-constraints attribute data into a SpeedLimitWithConstraintsElement, and
 * is tied to that attribute type through the GenericElementPublisher constructor. The toElement
 * override first checks the payload type. It then copies the id, path id and offsets, and maps
 * each data entry to one SpeedLimitWithConstraints through the private converters. Source and type
 * values that match no branch become null. Weather or dangerous-goods values that match no branch
 * throw, which aborts the whole conversion.
 */
package com.obsatro.sdk.navigation.horizon.horizonresultprovider.elementpublisher

import com.obsatro.sdk.location.road.SpeedLimitSource
import com.obsatro.sdk.location.road.SpeedLimitType
import com.obsatro.sdk.location.road.SpeedLimitWithConstraints
import com.obsatro.sdk.navigation.horizon.AttributeData
import com.obsatro.sdk.navigation.horizon.AttributeType
import com.obsatro.sdk.navigation.horizon.attributes.SpeedLimitsWithConstraintsAttribute
import com.obsatro.sdk.navigation.horizon.attributes.SpeedLimitsWithConstraintsData
import com.obsatro.sdk.navigation.horizon.elements.HorizonElement
import com.obsatro.sdk.navigation.horizon.elements.speedlimitwithconstraints.SpeedLimitWithConstraintsElement

/**
 * A class responsible for publishing a SpeedLimitWithConstraints element.
 */
internal class SpeedLimitWithConstraintsElementPublisher :
    GenericElementPublisher(SPEED_LIMIT_WITH_CONSTRAINTS_ATTRIBUTE_TYPE, false) {

    override fun AttributeData.toElement(): HorizonElement {
        // Fails with IllegalArgumentException before any field is read, so a payload of the wrong
        // type never produces a partly built element.
        require(data is SpeedLimitsWithConstraintsAttribute) {
            "Attribute data is not SpeedLimitsWithConstraintsAttribute!"
        }
        val id = id
        val pathId = pathId
        val startOffset = startOffset
        val endOffset = endOffset
        // The require above guarantees this cast succeeds. map keeps the input order and gives one
        // constraint per data entry, so an empty data list yields an element with an empty
        // constraint list.
        val speedLimitWithConstraintsList =
            (data as SpeedLimitsWithConstraintsAttribute).speedLimitsWithConstraintsData.map {
                SpeedLimitWithConstraints(
                    speed = it.speed,
                    source = it.convertSpeedLimitSource(),
                    type = it.convertSpeedLimitType(),
                    isAppliesNow = it.isAppliesNow,
                    isAppliesToVehicle = it.isAppliesToVehicle,
                    weatherCondition = it.convertWeatherSpecific(),
                    dangerousGoodsCondition = it.convertDangerousGoodsSpecific(),
                )
            }
        return SpeedLimitWithConstraintsElement(
            id = id,
            pathId = pathId,
            startOffset = startOffset,
            endOffset = endOffset,
            speedLimitWithConstraints = speedLimitWithConstraintsList,
        )
    }

    /**
     * Only Implicit, Explicit and Unknown are mapped, and every other value, including null, falls
     * to else and yields null instead of throwing.
     */
    private fun SpeedLimitsWithConstraintsData.convertSpeedLimitSource(): SpeedLimitSource? = when (source) {
        SpeedLimitsWithConstraintsData.Source.Implicit -> SpeedLimitSource.Implicit
        SpeedLimitsWithConstraintsData.Source.Explicit -> SpeedLimitSource.Explicit
        SpeedLimitsWithConstraintsData.Source.Unknown -> SpeedLimitSource.Unknown
        else -> null
    }

    /**
     * Only the three listed types are mapped, and any other type value becomes null rather than an
     * error.
     */
    private fun SpeedLimitsWithConstraintsData.convertSpeedLimitType(): SpeedLimitType? = when (type) {
        SpeedLimitsWithConstraintsData.Type.NoSpeedLimit -> SpeedLimitType.NoSpeedLimit
        SpeedLimitsWithConstraintsData.Type.UnavailableSpeedLimit -> SpeedLimitType.UnavailableSpeedLimit
        SpeedLimitsWithConstraintsData.Type.VariableSpeedLimit -> SpeedLimitType.VariableSpeedLimit
        else -> null
    }

    /**
     * Each listed condition is mapped and toSet drops duplicates, so [Rain, Rain, Fog] becomes
     * {Rain, Fog} and an empty list gives an empty set. A value outside the four branches throws
     * and fails the whole toElement call.
     */
    private fun SpeedLimitsWithConstraintsData.convertWeatherSpecific(): Set<SpeedLimitWithConstraints.WeatherCondition> {
        return weatherCondition.map { weatherCondition ->
            when (weatherCondition) {
                SpeedLimitsWithConstraintsData.WeatherCondition.Fog -> SpeedLimitWithConstraints.WeatherCondition.Fog
                SpeedLimitsWithConstraintsData.WeatherCondition.Rain -> SpeedLimitWithConstraints.WeatherCondition.Rain
                SpeedLimitsWithConstraintsData.WeatherCondition.Snow -> SpeedLimitWithConstraints.WeatherCondition.Snow
                SpeedLimitsWithConstraintsData.WeatherCondition.Other -> SpeedLimitWithConstraints.WeatherCondition.Other
                else -> throw IllegalArgumentException("Unknown WeatherSpecific")
            }
        }.toSet()
    }

    /**
     * This follows the weather converter: duplicates collapse in toSet, an empty list gives an
     * empty set, and anything other than the three listed conditions throws
     * IllegalArgumentException.
     */
    private fun SpeedLimitsWithConstraintsData.convertDangerousGoodsSpecific(): Set<SpeedLimitWithConstraints.DangerousGoodsCondition> {
        return dangerousGoodsCondition.map { dangerousGoodsCondition ->
            when (dangerousGoodsCondition) {
                SpeedLimitsWithConstraintsData.DangerousGoodsCondition.Explosives -> SpeedLimitWithConstraints.DangerousGoodsCondition.Explosives
                SpeedLimitsWithConstraintsData.DangerousGoodsCondition.HarmfulForWater -> SpeedLimitWithConstraints.DangerousGoodsCondition.HarmfulForWater
                SpeedLimitsWithConstraintsData.DangerousGoodsCondition.Other -> SpeedLimitWithConstraints.DangerousGoodsCondition.Other
                else -> throw IllegalArgumentException("Unknown DangerousGoodsSpecific")
            }
        }.toSet()
    }

    companion object {
        /**
         * This attribute type is handed to the base class, which binds this publisher to
         * speedLimitsWithConstraints attributes.
         */
        private val SPEED_LIMIT_WITH_CONSTRAINTS_ATTRIBUTE_TYPE = AttributeType(AttributeType.MainType.speedLimitsWithConstraints)
    }
}
