package com.obsatro.sdk.navigation.mapmatching.common.telemetry

/**
 * Represents the driving side of a road.
 *
 * The driving side can indicate whether the road is a left-hand drive or right-hand drive.
 *
 * @property Left Represents a left-hand drive.
 * @property Right Represents a right-hand drive.
 */
@JvmInline
internal value class DrivingSideInfo(private val value: Int) {
    /**
     * The wrapped integer is private, so these two constants are the only way to tell driving
     * sides apart.
     */
    companion object {
        /**
         * Left-hand drive.
         */
        val Left = DrivingSideInfo(0)

        /**
         * Right-hand drive.
         */
        val Right = DrivingSideInfo(1)
    }
}
