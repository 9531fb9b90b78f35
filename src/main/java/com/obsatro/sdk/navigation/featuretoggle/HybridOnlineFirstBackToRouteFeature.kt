/*
 * Runtime feature whose default state follows whether the online-first feature is enabled.
 */
package com.obsatro.sdk.navigation.featuretoggle

import com.obsatro.sdk.featuretoggle.OnlineFirstFeature
import com.obsatro.sdk.featuretoggle.RuntimeFeature
import com.obsatro.sdk.featuretoggle.application.FeatureToggleStatusProvider

/**
 * The hybrid online-first return to route feature.
 */
object HybridOnlineFirstBackToRouteFeature : RuntimeFeature.Type {
    /**
     * It is off by default whenever the status provider reports OnlineFirstFeature as disabled.
     */
    override fun default(statusProvider: FeatureToggleStatusProvider): Boolean =
        statusProvider.isEnabled(OnlineFirstFeature)
}
