/*
 * Declares a runtime feature toggle that has no fixed default and takes its default from another
 * toggle.
 */
package com.obsatro.sdk.navigation.horizon.featuretoggle

import com.obsatro.sdk.datamanagement.navigationtile.featuretoggle.NdsLiveFeature
import com.obsatro.sdk.featuretoggle.RuntimeFeature
import com.obsatro.sdk.featuretoggle.application.FeatureToggleStatusProvider

/**
 * Enabled by default whenever [NdsLiveFeature] is enabled.
 */
object HorizonLiveDataCachingFeature : RuntimeFeature.Type {
    /**
     * Asks the provider for NdsLiveFeature's current state each time this is called.
     */
    override fun default(
        statusProvider: FeatureToggleStatusProvider
    ): Boolean = statusProvider.isEnabled(NdsLiveFeature)
}
