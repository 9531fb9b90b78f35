package com.obsatro.sdk.location.road

/**
 * Tells whether a speed limit is signposted (explicit) or follows from the road type and area (implicit).
 */
@JvmInline
public value class SpeedLimitSource private constructor(private val value: Int) {

    override fun toString(): String = when (this) {
        Unknown -> "Unknown"
        Implicit -> "Implicit"
        Explicit -> "Explicit"
        else -> ""
    }

    public companion object {
        public val Unknown: SpeedLimitSource = SpeedLimitSource(0)
        public val Implicit: SpeedLimitSource = SpeedLimitSource(1)
        public val Explicit: SpeedLimitSource = SpeedLimitSource(2)
    }
}
