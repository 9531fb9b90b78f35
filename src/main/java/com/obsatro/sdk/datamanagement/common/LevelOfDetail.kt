package com.obsatro.sdk.datamanagement.common

/**
 * An NDS level of detail, from 0 (coarsest) to 15 (finest).
 *
 * @property levelOfDetails The level number.
 */
data class LevelOfDetail(
    val levelOfDetails: Int = DEFAULT_LEVEL,
) {
    init {
        require(levelOfDetails in MIN_LEVEL..MAX_LEVEL) {
            "Level of detail must be in $MIN_LEVEL..$MAX_LEVEL, was $levelOfDetails."
        }
    }

    private companion object {
        const val MIN_LEVEL = 0
        const val MAX_LEVEL = 15

        /**
         * The level of the NDS routing tiles.
         */
        const val DEFAULT_LEVEL = 13
    }
}
