package com.obsatro.sdk.location.perception.lane

/** Possible driving direction values. */
public object LaneDrivingDirectionBits {

    /** Represents the left-turn driving direction. */
    public const val LEFT: Int = 1 shl 0

    /** Represents the straight driving direction. */
    public const val STRAIGHT: Int = 1 shl 1

    /** Represents the right-turn driving direction. */
    public const val RIGHT: Int = 1 shl 2

    /** Indicates a U-turn. */
    public const val U_TURN: Int = 1 shl 3

    /**
     * Bitmask that permits all driving directions.
     *
     * Note that no other bitmask value is allowed to be 0.
     */
    public const val ANY: Int = 0
}
