package com.obsatro.sdk.location.road

import com.obsatro.quantity.Speed

/**
 * The speed limit of a road: either a limited speed or no limit at all.
 *
 * @property type whether the road is limited or unlimited.
 * @property speed the maximum speed, or `null` if the road is unlimited.
 */
public class SpeedLimit private constructor(
    public val type: Type,
    public val speed: Speed?,
) {
    /**
     * Creates a limited speed limit of [speed].
     */
    public constructor(speed: Speed) : this(Type.Limited, speed)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SpeedLimit) return false
        return type == other.type && speed == other.speed
    }

    override fun hashCode(): Int = 31 * type.hashCode() + (speed?.hashCode() ?: 0)

    override fun toString(): String = "SpeedLimit(type=$type, speed=$speed)"

    /**
     * Type of a speed limit.
     */
    @JvmInline
    public value class Type private constructor(private val value: Int) {

        override fun toString(): String = when (this) {
            Limited -> "Limited"
            Unlimited -> "Unlimited"
            else -> ""
        }

        public companion object {
            /**
             * The road has a maximum speed.
             */
            public val Limited: Type = Type(0)

            /**
             * The road has no maximum speed.
             */
            public val Unlimited: Type = Type(1)
        }
    }

    public companion object {
        /**
         * Returns the speed limit of a road without a maximum speed.
         */
        @JvmStatic
        public fun unlimited(): SpeedLimit = SpeedLimit(Type.Unlimited, null)
    }
}
