package com.obsatro.sdk.location.road

@JvmInline
public value class SpeedLimitType private constructor(private val value: Int) {

    /**
     * Names only the three companion constants; since the constructor is private, any other
     * wrapped value prints as an empty string rather than throwing.
     */
    override fun toString(): String = when (this) {
        NoSpeedLimit -> "NoSpeedLimit"
        VariableSpeedLimit -> "VariableSpeedLimit"
        UnavailableSpeedLimit -> "UnavailableSpeedLimit"
        else -> ""
    }

    /**
     * Backing values 1, 2 and 3 are distinct, so equality between instances is equality of these
     * integers.
     */
    public companion object {
        /**
         * Speed limit is not applicable on this road.
         */
        public val NoSpeedLimit: SpeedLimitType = SpeedLimitType(1)

        /**
         * Commonly used to indicate speed limit that depends on multiple conditions,
         * e.g. depending on time of the day in combination with certain weather conditions.
         */
        public val VariableSpeedLimit: SpeedLimitType = SpeedLimitType(2)

        /**
         * Speed limit information is unavailable.
         */
        public val UnavailableSpeedLimit: SpeedLimitType = SpeedLimitType(3)
    }
}
