package com.obsatro.sdk.navigation.horizon.attributes

import com.obsatro.quantity.Speed
import kotlin.jvm.JvmInline

/**
 * Speed limits attribute.
 */
public data class SpeedLimitsAttribute(
    val speed: Speed? = null,
    val type: Type
) : Attribute {

    /**
     * Same pattern as the safety type: the private constructor limits values to the six constants
     * below, and equality follows the Int code. The codes run from 1 to 6, and none of them is 0.
     */
    @JvmInline
    public value class Type private constructor(private val value: Int) {

        /**
         * speed defaults to null, so a null speed alone does not separate NoSpeedLimit from
         * UnavailableSpeedLimit. Check type instead.
         */
        public companion object {

            /**
             * Implicit speed limit type (e.g. speed limit for specific road type based on country)
             */
            public val ImplicitSpeedLimit: Type = Type(value = 1)

            /**
             * Explicit speed limit type (e.g. speed limit of 50KPH)
             */
            public val ExplicitSpeedLimit: Type = Type(value = 2)

            /**
             * Unknown reason speed limit.
             */
            public val UnknownReasonSpeedLimit: Type = Type(value = 3)

            /**
             * No speed limit restrictions.
             */
            public val NoSpeedLimit: Type = Type(value = 4)

            /**
             * Variable speed limit.
             */
            public val VariableSpeedLimit: Type = Type(value = 5)

            /**
             * Unknown speed limit.
             */
            public val UnavailableSpeedLimit: Type = Type(value = 6)
        }
    }
}
