/*
 * Runtime feature for hybrid online-first continuous replanning, whose default follows the
 * online-first feature's status.
 */
package com.obsatro.sdk.navigation.featuretoggle

import com.obsatro.sdk.featuretoggle.OnlineFirstFeature
import com.obsatro.sdk.featuretoggle.RuntimeFeature
import com.obsatro.sdk.featuretoggle.application.FeatureToggleStatusProvider

/**
 * The hybrid online-first continuous replanning feature.
 */
object HybridOnlineFirstContinuousReplanningFeature : RuntimeFeature.Type {
    /**
     * The default is read from the provider on each call and is not stored.
     */
    override fun default(statusProvider: FeatureToggleStatusProvider): Boolean =
        statusProvider.isEnabled(OnlineFirstFeature)
}
