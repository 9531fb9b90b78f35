package com.obsatro.sdk.location.road

import com.obsatro.quantity.Speed
import java.util.Objects

/**
 * Represents speed limit which is dependent on multiple constraints.
 *
 * @property speed The speed limit value including unit of measure.
 * @property source The source of the speed limit value.
 * @property type The type of the speed limit. By default it's normal speed limit, but it could be
 * also no speed limit information available or speed limit depending on the environmental conditions.
 * @property isAppliesNow True when speed limit currently applies, false when currently not. Moreover, it's null when not time dependent.
 * @property isAppliesToVehicle True when speed limit applies to the vehicle driving the segment, false otherwise.
 * Moreover, it's null when not vehicle dependent.
 * @property weatherCondition The weather conditions on which the speed limit is limited to the specified in [speed] property.
 * It's empty when speed limit is not weather dependent.
 * @property dangerousGoodsCondition The dangerous goods conditions on which the speed limit is limited to the specified in [speed] property.
 * It's empty when speed limit is not dangerous goods dependent.
 */
public class SpeedLimitWithConstraints @Suppress("LongParameterList") internal constructor(
    val speed: Speed?,
    val source: SpeedLimitSource?,
    val type: SpeedLimitType?,
    val isAppliesNow: Boolean?,
    val isAppliesToVehicle: Boolean?,
    val weatherCondition: Set<WeatherCondition>,
    val dangerousGoodsCondition: Set<DangerousGoodsCondition>,
) {
    /**
     * Returns true if speed limit is dependent on the time condition, false otherwise.
     */
    fun isTimeDependent(): Boolean = isAppliesNow != null

    /**
     * Returns true if speed limit is dependent on the vehicle condition, false otherwise.
     */
    fun isVehicleDependent(): Boolean = isAppliesToVehicle != null

    /**
     * Equal only when all seven properties match. The exact-class check rejects any other type,
     * and null gives false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        // Safe after the class check above; it only enables direct access to the other instance's
        // properties.
        other as SpeedLimitWithConstraints

        if (speed != other.speed) return false
        if (source != other.source) return false
        if (type != other.type) return false
        // Nullable comparison, so a null (not time dependent) never equals true or false.
        if (isAppliesNow != other.isAppliesNow) return false
        if (isAppliesToVehicle != other.isAppliesToVehicle) return false
        // Set equality ignores order and element count of duplicates, so two conditions supplied
        // in different order still compare equal.
        if (weatherCondition != other.weatherCondition) return false
        if (dangerousGoodsCondition != other.dangerousGoodsCondition) return false

        return true
    }

    /**
     * Hashes the same seven properties that equals compares, so equal instances always share a
     * hash code. Null booleans contribute zero.
     */
    override fun hashCode(): Int = Objects.hash(
        speed,
        source,
        type,
        isAppliesNow,
        isAppliesToVehicle,
        weatherCondition,
        dangerousGoodsCondition,
    )

    /**
     * The two sets are printed under the labels weatherSpecific and dangerousGoodsSpecific, not
     * under their property names.
     */
    override fun toString(): String =
        "SpeedLimitWithConstraints(speed=$speed, source=$source, type=$type, isAppliesNow=$isAppliesNow, " +
            "isAppliesToVehicle=$isAppliesToVehicle, weatherSpecific=$weatherCondition, " +
            "dangerousGoodsSpecific=$dangerousGoodsCondition)"

    /**
     * Defines the set of weather conditions which could impact the speed limit.
     */
    @JvmInline
    public value class WeatherCondition private constructor(private val value: Int) {
        /**
         * Only the four companion constants have names. Any other backing value prints as an empty
         * string.
         */
        public override fun toString(): String = when (this) {
            Fog -> "Fog"
            Rain -> "Rain"
            Snow -> "Snow"
            Other -> "Other"
            else -> ""
        }

        /**
         * Backing values run 0 to 3 and must stay distinct, since equality and set membership
         * compare them.
         */
        public companion object {
            /**
             * Fog is present.
             */
            public val Fog: WeatherCondition = WeatherCondition(0)

            /**
             * Rain is present.
             */
            public val Rain: WeatherCondition = WeatherCondition(1)

            /**
             * Snow is present.
             */
            public val Snow: WeatherCondition = WeatherCondition(2)

            /**
             * Other weather conditions are present.
             */
            public val Other: WeatherCondition = WeatherCondition(3)
        }
    }

    /**
     * Defines the set of dangerous goods conditions which could impact the speed limit.
     */
    @JvmInline
    public value class DangerousGoodsCondition private constructor(private val value: Int) {
        /**
         * Only the three companion constants have names. Any other backing value prints as an
         * empty string.
         */
        public override fun toString(): String = when (this) {
            Explosives -> "Explosives"
            HarmfulForWater -> "HarmfulForWater"
            Other -> "Other"
            else -> ""
        }

        /**
         * Backing values run 0 to 2. They overlap WeatherCondition's values but are a separate
         * type, so they never compare equal.
         */
        public companion object {
            /**
             * Explosives.
             */
            public val Explosives: DangerousGoodsCondition = DangerousGoodsCondition(0)

            /**
             * Harmful for water.
             */
            public val HarmfulForWater: DangerousGoodsCondition = DangerousGoodsCondition(1)

            /**
             * Other dangerous goods.
             */
            public val Other: DangerousGoodsCondition = DangerousGoodsCondition(2)
        }
    }
}
