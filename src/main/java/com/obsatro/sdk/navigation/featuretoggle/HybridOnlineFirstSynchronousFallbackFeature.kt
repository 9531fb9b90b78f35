/*
 * Runtime feature for the hybrid online-first synchronous fallback, which defaults to the
 * online-first feature's state.
 */
package com.obsatro.sdk.navigation.featuretoggle

import com.obsatro.sdk.featuretoggle.OnlineFirstFeature
import com.obsatro.sdk.featuretoggle.RuntimeFeature
import com.obsatro.sdk.featuretoggle.application.FeatureToggleStatusProvider

/**
 * The hybrid online-first synchronous fallback feature.
 */
object HybridOnlineFirstSynchronousFallbackFeature : RuntimeFeature.Type {
    /**
     * Turning OnlineFirstFeature on therefore turns this feature on by default as well.
     */
    override fun default(statusProvider: FeatureToggleStatusProvider): Boolean =
        statusProvider.isEnabled(OnlineFirstFeature)
}
