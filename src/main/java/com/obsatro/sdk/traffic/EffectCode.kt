/*
 * Wraps how traffic is affected in an inline Int with six constants numbered 2 through 7; no
 * constant uses 1. toString names each constant and reports "Invalid EffectCode" for any other
 * value, such as 1 or 8.
 */
package com.obsatro.sdk.traffic

/**
 * How traffic is affected due to the incident.
 */
@JvmInline
value class EffectCode private constructor(private val type: Int) {
    companion object {
        val FreeTraffic = EffectCode(2)
        val HeavyTraffic = EffectCode(3)
        val SlowTraffic = EffectCode(4)
        val QueuingTraffic = EffectCode(5)
        val StationaryTraffic = EffectCode(6)
        val NoTrafficPossible = EffectCode(7)
    }

    override fun toString(): String {
        return when (this) {
            FreeTraffic -> "FreeTraffic"
            HeavyTraffic -> "HeavyTraffic"
            SlowTraffic -> "SlowTraffic"
            QueuingTraffic -> "QueuingTraffic"
            StationaryTraffic -> "StationaryTraffic"
            NoTrafficPossible -> "NoTrafficPossible"
            else -> "Invalid EffectCode"
        }
    }
}
