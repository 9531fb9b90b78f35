/*
 * Feature type whose default state is on, whatever the status provider reports about other
 * features.
 */
package com.obsatro.sdk.featuretoggle

import com.obsatro.sdk.featuretoggle.application.FeatureToggleStatusProvider

@BetaAudibleLaneGuidanceApi
object AudibleLaneGuidanceFeature : RuntimeFeature.Type {

    override fun default(statusProvider: FeatureToggleStatusProvider): Boolean {
        return true
    }
}
