/*
 * Builds the MQTT subscription topic for one Morton tile and, optionally, one safety location
 * type. A null type becomes the single-level wildcard +, and the trailing # matches every subtopic
 * below the type segment.
 */
package com.obsatro.sdk.safetylocations.online.internal

import com.obsatro.sdk.common.morton.MortonTile
import com.obsatro.sdk.common.mqtt.MqttTopic
import com.obsatro.sdk.safetylocations.model.SafetyLocationType

internal object SafetyTopics {
    private const val HIGHEST_NON_SINGLE_TILE_LEVEL = 10

    /**
     * A type not listed in the when makes the else branch throw IllegalStateException instead of
     * returning a topic.
     */
    fun buildTopic(mortonTile: MortonTile, type: SafetyLocationType?): MqttTopic {
        val safetyLocationType = type?.let { locationType ->
            when (locationType) {
                SafetyLocationType.FixedSpeedCamera -> "fixed_speed_cam"
                SafetyLocationType.MobileSpeedCamera -> "mobile_speed_cam"
                SafetyLocationType.RedLightCamera -> "red_light_cam"
                SafetyLocationType.RedLightSpeedCamera -> "red_light_speed_cam"
                SafetyLocationType.RestrictionCamera -> "restriction_cam"
                SafetyLocationType.AverageSpeedZone -> "average_speed_zone"
                SafetyLocationType.DangerZone -> "danger_zone"
                SafetyLocationType.LikelyMobileZone -> "likely_mobile_zone"
                SafetyLocationType.RiskZone -> "risk_zone"
                SafetyLocationType.SpeedEnforcementZone -> "speed_enforcement_zone"
                else -> error("Unknown safety camera type: $locationType")
            }
        } ?: "+"

        // One wildcard path segment per level above the base level; none below it
        val pathIndirection = "+/".repeat((mortonTile.level - HIGHEST_NON_SINGLE_TILE_LEVEL).coerceAtLeast(0))

        // E.g. a level-12 tile with id 42 and a null type gives sc/v2/+/+/+/42/+/#, since 12 - 10
        // = 2 extra segments; a level-8 tile with id 42 gives sc/v2/+/42/+/# because the negative
        // count is raised to 0.
        return MqttTopic("sc/v2/+/$pathIndirection${mortonTile.id}/$safetyLocationType/#")
    }
}
