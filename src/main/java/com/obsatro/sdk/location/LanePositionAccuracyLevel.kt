package com.obsatro.sdk.location

/**
 * How accurately the lane of a position is known.
 *
 * @property level numeric level, higher is more accurate.
 */
enum class LanePositionAccuracyLevel(val level: Int) {
    /**
     * The driven lane is unknown.
     */
    UNKNOWN(0),

    /**
     * The driven lane is known.
     */
    LANE(1);

    companion object {
        /**
         * Returns the level with the given number, or [UNKNOWN] for an unknown number.
         */
        @JvmStatic
        fun fromInt(level: Int): LanePositionAccuracyLevel =
            entries.firstOrNull { it.level == level } ?: UNKNOWN
    }
}
