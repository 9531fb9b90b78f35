package com.obsatro.sdk.safetylocations.model

/**
 * A safety location type is a unique identifier for different types of safety locations.
 */
@JvmInline
public value class SafetyLocationType private constructor(
    private val value: Int,
) {
    /**
     * The else branch is needed because a when over a value class is not exhaustive. Each named
     * branch matches by the wrapped Int.
     */
    override public fun toString(): String =
        when (this) {
            FixedSpeedCamera -> "fixed_speed_cam"
            MobileSpeedCamera -> "mobile_speed_cam"
            RedLightCamera -> "red_light_cam"
            RedLightSpeedCamera -> "red_light_speed_cam"
            RestrictionCamera -> "restriction_cam"
            AverageSpeedZone -> "average_speed_zone"
            DangerZone -> "danger_zone"
            LikelyMobileZone -> "likely_mobile_zone"
            RiskZone -> "risk_zone"
            SpeedEnforcementZone -> "speed_enforcement_zone"
            else -> "Invalid"
        }

    /**
     * Each constant wraps a distinct Int from 0 to 9. Value class equality compares that Int, so
     * two constants sharing a value would be equal and would print the same name.
     * allSafetyLocationTypes builds a new list on every read, and its order follows hash set
     * iteration rather than declaration order.
     */
    public companion object {
        /**
         * Static fixed position of mobile or shared speed camera.
         */
        public val FixedSpeedCamera: SafetyLocationType = SafetyLocationType(0)

        /**
         * Rotatable positions which can be mounted on a pole or tripod.
         */
        public val MobileSpeedCamera: SafetyLocationType = SafetyLocationType(1)

        /**
         * Speed camera positioned at an intersection.
         */
        public val RedLightCamera: SafetyLocationType = SafetyLocationType(2)

        /**
         * Red light camera that also monitors speed.
         */
        public val RedLightSpeedCamera: SafetyLocationType = SafetyLocationType(3)

        /**
         * A section of a road with a restriction camera. The speed monitoring is in accordance with the law and this data element contains a start and end coordinate.
         */
        public val RestrictionCamera: SafetyLocationType = SafetyLocationType(4)

        /**
         * An average speed zone enables monitoring of average speed across a road section. This is designed to encourage compliance with the maximum speed, as it electronically measures your average speed.
         */
        public val AverageSpeedZone: SafetyLocationType = SafetyLocationType(5)

        /**
         * No contextual data associated.
         */
        public val DangerZone: SafetyLocationType = SafetyLocationType(6)

        /**
         * The speed limit is likely to change, as for example the user enters a residential area.
         */
        public val LikelyMobileZone: SafetyLocationType = SafetyLocationType(7)

        /**
         * No contextual data associated.
         */
        public val RiskZone: SafetyLocationType = SafetyLocationType(8)

        /**
         * A section of a road with speed monitoring in accordance with the law.This is a general warning intended for users that will drive in an area where speed cameras are present.
         */
        public val SpeedEnforcementZone: SafetyLocationType = SafetyLocationType(9)

        /**
         * @return All safety location types.
         */
        public val allSafetyLocationTypes: List<SafetyLocationType>
            get() =
                hashSetOf(
                    FixedSpeedCamera,
                    MobileSpeedCamera,
                    RedLightCamera,
                    RedLightSpeedCamera,
                    RestrictionCamera,
                    AverageSpeedZone,
                    DangerZone,
                    LikelyMobileZone,
                    RiskZone,
                    SpeedEnforcementZone,
                ).toList()
    }
}
