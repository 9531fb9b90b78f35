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
        // Fails with IllegalArgumentException before any field is read if the attribute carries
        // data of another type, so a mismatched attribute never yields a partial element.
        require(data is SpeedLimitsWithConstraintsAttribute) {
            "Attribute data is not SpeedLimitsWithConstraintsAttribute!"
        }
        val id = id
        val pathId = pathId
        val startOffset = startOffset
        val endOffset = endOffset
        // One SpeedLimitWithConstraints per entry, in the same order as the attribute data. An
        // empty input list gives an element with an empty list.
        val speedLimitWithConstraintsList =
            (data as SpeedLimitsWithConstraintsAttribute).speedLimitsWithConstraintsData.map {
                SpeedLimitWithConstraints(
                    speed = it.speed,
                    source = it.convertSpeedLimitSource(),
                    type = it.convertSpeedLimitType(),
                    appliesNow = it.isAppliesNow,
                    appliesToVehicle = it.isAppliesToVehicle,
                    weatherCondition = it.convertWeatherSpecific(),
                    dangerousGoodsCondition = it.convertDangerousGoodsSpecific(),
                )
            }
        return SpeedLimitWithConstraintsElement(
            id = id,
            pathId = pathId,
            startOffset = startOffset,
            endOffset = endOffset,
            speedLimitWithConstraintsList = speedLimitWithConstraintsList,
        )
    }

    /**
     * Source values other than the three listed map to null instead of throwing, so the limit is
     * still published with its source unset.
     */
    private fun SpeedLimitsWithConstraintsData.convertSpeedLimitSource(): SpeedLimitSource? = when (source) {
        SpeedLimitsWithConstraintsData.Source.implicit -> SpeedLimitSource.implicit
        SpeedLimitsWithConstraintsData.Source.explicit -> SpeedLimitSource.explicit
        SpeedLimitsWithConstraintsData.Source.unknown -> SpeedLimitSource.unknown
        else -> null
    }

    /**
     * Type values other than the three listed map to null instead of throwing, so the limit is
     * still published with its type unset.
     */
    private fun SpeedLimitsWithConstraintsData.convertSpeedLimitType(): SpeedLimitType? = when (type) {
        SpeedLimitsWithConstraintsData.Type.noSpeedLimit -> SpeedLimitType.noSpeedLimit
        SpeedLimitsWithConstraintsData.Type.unavailableSpeedLimit -> SpeedLimitType.unavailableSpeedLimit
        SpeedLimitsWithConstraintsData.Type.variableSpeedLimit -> SpeedLimitType.variableSpeedLimit
        else -> null
    }

    /**
     * Unlike source and type, an unrecognized weather condition throws and fails the whole
     * element. toSet drops duplicates. An empty input gives an empty set.
     */
    private fun SpeedLimitsWithConstraintsData.convertWeatherSpecific(): Set<SpeedLimitWithConstraints.WeatherCondition> {
        return weatherCondition.map { weatherCondition ->
            when (weatherCondition) {
                SpeedLimitsWithConstraintsData.WeatherCondition.fog -> SpeedLimitWithConstraints.WeatherCondition.fog
                SpeedLimitsWithConstraintsData.WeatherCondition.rain -> SpeedLimitWithConstraints.WeatherCondition.rain
                SpeedLimitsWithConstraintsData.WeatherCondition.snow -> SpeedLimitWithConstraints.WeatherCondition.snow
                SpeedLimitsWithConstraintsData.WeatherCondition.other -> SpeedLimitWithConstraints.WeatherCondition.other
                else -> throw IllegalArgumentException("Unknown WeatherSpecific")
            }
        }.toSet()
    }

    /**
     * An unrecognized dangerous-goods condition throws and fails the whole element. toSet drops
     * duplicates. An empty input gives an empty set.
     */
    private fun SpeedLimitsWithConstraintsData.convertDangerousGoodsSpecific(): Set<SpeedLimitWithConstraints.DangerousGoodsCondition> {
        return dangerousGoodsCondition.map { dangerousGoodsCondition ->
            when (dangerousGoodsCondition) {
                SpeedLimitsWithConstraintsData.DangerousGoodsCondition.explosives -> SpeedLimitWithConstraints.DangerousGoodsCondition.explosives
                SpeedLimitsWithConstraintsData.DangerousGoodsCondition.harmfulForWater -> SpeedLimitWithConstraints.DangerousGoodsCondition.harmfulForWater
                SpeedLimitsWithConstraintsData.DangerousGoodsCondition.other -> SpeedLimitWithConstraints.DangerousGoodsCondition.other
                else -> throw IllegalArgumentException("Unknown DangerousGoodsSpecific")
            }
        }.toSet()
    }

    companion object {
        /**
         * Attribute type handed to the base publisher at construction.
         */
        private val SPEED_LIMIT_WITH_CONSTRAINTS_ATTRIBUTE_TYPE = AttributeType(AttributeType.MainType.speedLimitsWithConstraints)
    }
}
