/*
 * Holds one speed-limit record for a link: an optional speed, source, type and applicability
 * flags, plus sets of weather and dangerous-goods conditions. Each enumeration is an inline value
 * class around an Int with a private constructor, so outside code can only use the companion
 * constants. Each class's toString compares the instance with those constants and returns the
 * matching name. The nullable fields may be absent, while the two condition sets are never null
 * but may be empty.
 */
package com.obsatro.sdk.navigation.horizon.attributes

import com.obsatro.quantity.Speed

/**
 * Data structure with data for SpeedLimitsWithConstraints attribute.
 */
data class SpeedLimitsWithConstraintsData(
    val speed: Speed?,
    val source: Source?,
    val type: Type?,
    val isAppliesNow: Boolean?,
    val isAppliesToVehicle: Boolean?,
    val weatherCondition: Set<WeatherCondition>,
    val dangerousGoodsCondition: Set<DangerousGoodsCondition>
) {
    /**
     * JvmInline lets Source be represented by its Int where the compiler can, and its codes run
     * from 1 to 3.
     */
    @JvmInline
    value class Source private constructor(private val value: Int) {
        /**
         * The when matches by value equality, so a Source holding 2 equals Explicit and prints
         * "Explicit", while any other code falls to the empty string.
         */
        override fun toString(): String {
            return when (this) {
                Implicit -> "Implicit"
                Explicit -> "Explicit"
                Unknown -> "Unknown"
                else -> ""
            }
        }
        companion object {
            /**
             * Implicit speed limit source.
             */
            val Implicit: Source = Source(1)
            /**
             * Explicit speed limit source.
             */
            val Explicit: Source = Source(2)
            /**
             * Unknown speed limit source.
             */
            val Unknown: Source = Source(3)
        }
    }
    /**
     * Type codes 1 to 3 describe the kind of limit, apart from the speed field.
     */
    @JvmInline
    value class Type private constructor(private val value: Int) {
        override fun toString(): String {
            return when (this) {
                NoSpeedLimit -> "NoSpeedLimit"
                VariableSpeedLimit -> "VariableSpeedLimit"
                UnavailableSpeedLimit -> "UnavailableSpeedLimit"
                else -> ""
            }
        }
        companion object {
            /**
             * There is no speed limit on that link.
             */
            val NoSpeedLimit: Type = Type(1)
            /**
             * Variable speed limit on that link.
             */
            val VariableSpeedLimit: Type = Type(2)
            /**
             * Speed limit not available at this link.
             */
            val UnavailableSpeedLimit: Type = Type(3)
        }
    }
    @JvmInline
    value class WeatherCondition private constructor(private val value: Int) {
        override fun toString(): String {
            return when (this) {
                Fog -> "Fog"
                Rain -> "Rain"
                Snow -> "Snow"
                Other -> "Other"
                else -> ""
            }
        }
        /**
         * Weather codes start at 0, unlike Source and Type, which start at 1.
         */
        companion object {
            val Fog: WeatherCondition = WeatherCondition(0)
            val Rain: WeatherCondition = WeatherCondition(1)
            val Snow: WeatherCondition = WeatherCondition(2)
            val Other: WeatherCondition = WeatherCondition(3)
        }
    }
    @JvmInline
    value class DangerousGoodsCondition private constructor(private val value: Int) {
        override fun toString(): String {
            return when (this) {
                Explosives -> "Explosives"
                HarmfulForWater -> "HarmfulForWater"
                Other -> "Other"
                else -> ""
            }
        }
        /**
         * DangerousGoodsCondition.Other wraps 2 while WeatherCondition.Other wraps 3, and as
         * distinct types they never compare equal.
         */
        companion object {
            /**
             * Explosives.
             */
            val Explosives: DangerousGoodsCondition = DangerousGoodsCondition(0)
            /**
             * Harmful for water.
             */
            val HarmfulForWater: DangerousGoodsCondition = DangerousGoodsCondition(1)
            /**
             * Other dangerous goods.
             */
            val Other: DangerousGoodsCondition = DangerousGoodsCondition(2)
        }
    }
}
