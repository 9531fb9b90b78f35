/*
 * Declares a runtime feature toggle whose default follows the online-first toggle rather than a
 * constant.
 */
package com.obsatro.sdk.navigation.horizon.featuretoggle

import com.obsatro.sdk.featuretoggle.OnlineFirstFeature
import com.obsatro.sdk.featuretoggle.RuntimeFeature
import com.obsatro.sdk.featuretoggle.application.FeatureToggleStatusProvider

/**
 * Enabled by default whenever [OnlineFirstFeature] is enabled.
 */
object HorizonMppDrivenPrefetchingFeature : RuntimeFeature.Type {
    /**
     * Reads OnlineFirstFeature's state from the provider on every call, so no value is stored
     * here.
     */
    override fun default(
        statusProvider: FeatureToggleStatusProvider
    ): Boolean = statusProvider.isEnabled(OnlineFirstFeature)
}
