/*
 * Declares a runtime feature toggle whose default is taken from another toggle's state.
 */
package com.obsatro.sdk.navigation.horizon.featuretoggle

import com.obsatro.sdk.datamanagement.navigationtile.featuretoggle.NdsLiveFeature
import com.obsatro.sdk.featuretoggle.RuntimeFeature
import com.obsatro.sdk.featuretoggle.application.FeatureToggleStatusProvider

/**
 * Enabled by default whenever [NdsLiveFeature] is enabled.
 */
object HorizonEllipseBasedOnDemandFetchingFeature : RuntimeFeature.Type {
    /**
     * Reads NdsLiveFeature's state from the provider on every call, so no value is stored here.
     */
    override fun default(
        statusProvider: FeatureToggleStatusProvider
    ): Boolean = statusProvider.isEnabled(NdsLiveFeature)
}
