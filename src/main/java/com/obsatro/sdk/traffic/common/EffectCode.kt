/*
 * EffectCode wraps an Int in six companion constants numbered 2 through 7. The private constructor
 * limits instances to these, and toString prints each name.
 */
package com.obsatro.sdk.traffic.common

@ExperimentalCoreTrafficEventApi
@JvmInline
value class EffectCode private constructor(private val type: Int) {
    override fun toString(): String = when (this) {
        FreeTraffic -> "FreeTraffic"
        HeavyTraffic -> "HeavyTraffic"
        SlowTraffic -> "SlowTraffic"
        QueuingTraffic -> "QueuingTraffic"
        StationaryTraffic -> "StationaryTraffic"
        NoTrafficPossible -> "NoTrafficPossible"
        else -> "Invalid EffectCode"
    }

    companion object {
        /**
         * Numbering starts at 2, and no constant holds 1. An instance wrapping 1 would print as
         * "Invalid EffectCode".
         */
        val FreeTraffic: EffectCode = EffectCode(2)
        val HeavyTraffic: EffectCode = EffectCode(3)
        val SlowTraffic: EffectCode = EffectCode(4)
        val QueuingTraffic: EffectCode = EffectCode(5)
        val StationaryTraffic: EffectCode = EffectCode(6)
        val NoTrafficPossible: EffectCode = EffectCode(7)
    }
}
