/*
 * Runtime feature for traffic jam warnings that is on by default.
 */
package com.obsatro.sdk.navigation.featuretoggle

import com.obsatro.sdk.featuretoggle.RuntimeFeature
import com.obsatro.sdk.featuretoggle.application.FeatureToggleStatusProvider

/**
 * The traffic jam warning feature.
 */
object TrafficJamWarningFeature : RuntimeFeature.Type {
    /**
     * The status provider is ignored here.
     */
    override fun default(statusProvider: FeatureToggleStatusProvider): Boolean = true
}
