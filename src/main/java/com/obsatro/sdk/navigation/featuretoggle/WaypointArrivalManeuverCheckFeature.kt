/*
 * Runtime feature marked with the beta waypoint arrival maneuver check annotation and enabled by
 * default.
 */
package com.obsatro.sdk.navigation.featuretoggle

import com.obsatro.sdk.featuretoggle.RuntimeFeature
import com.obsatro.sdk.featuretoggle.application.FeatureToggleStatusProvider

/**
 * The waypoint arrival maneuver check feature.
 */
@BetaWaypointArrivalManeuverCheckApi
object WaypointArrivalManeuverCheckFeature : RuntimeFeature.Type {
    /**
     * It ignores the status provider and always returns true.
     */
    override fun default(statusProvider: FeatureToggleStatusProvider): Boolean = true
}
