package com.obsatro.sdk.navigation.routeprojection.common

import com.obsatro.quantity.Distance
import com.obsatro.sdk.featuretoggle.FeatureToggleController
import com.obsatro.sdk.navigation.routeprojection.featuretoggle.LimitlessRouteProjectionFeature

/**
 * Class holding a Projected Routes Engine config.
 */
class RouteProjectionEngineOptions(
    /**
     * The maximum length of projection.
     */
    val projectionLength: Distance? =
        if (FeatureToggleController.isEnabled(LimitlessRouteProjectionFeature)) null else DEFAULT_PROJECTION_LENGTH,
    /**
     * The length of the single window to be requested by RouteProjectionEngine.
     */
    val windowLength: Distance = DEFAULT_WINDOW_LENGTH,
    /**
     * The length of the overlap of successive windows.
     */
    val overlapLength: Distance = DEFAULT_OVERLAP_LENGTH,
) {
    /**
     * Either violated rule throws IllegalArgumentException at construction.
     */
    init {
        // A null projection length means no limit, which is the default when the limitless feature
        // toggle is on, so the window check is skipped. With defaults, a 2 km window fits within
        // 35 km.
        require(projectionLength == null || windowLength <= projectionLength) {
            "Length of the single window cannot exceed total projection length"
        }

        // Strictly smaller: with defaults, 2 km windows overlapping by 200 m each leave 1.8 km not
        // shared with the previous window.
        require(overlapLength < windowLength) {
            "Length of the overlap needs to be smaller than length of a window"
        }
    }

    companion object {
        /**
         * The default projection length.
         */
        val DEFAULT_PROJECTION_LENGTH: Distance = Distance.kilometers(35)
        /**
         * The default window length.
         */
        val DEFAULT_WINDOW_LENGTH: Distance = Distance.kilometers(2)
        /**
         * The default overlap length.
         */
        val DEFAULT_OVERLAP_LENGTH: Distance = Distance.meters(200)
    }

    override fun toString(): String =
        "RouteProjectionEngineOptions(projectionLength=$projectionLength, windowLength=$windowLength, overlapLength=$overlapLength)"
}
