/*
 * Defines a runtime feature toggle whose default state is derived from three other toggles, which
 * it reads through the supplied status provider.
 */
package com.obsatro.sdk.datamanagement.datastore.featuretoggle

import com.obsatro.sdk.datamanagement.navigationtile.featuretoggle.NdsLiveFeature
import com.obsatro.sdk.featuretoggle.LaneLevelNavigationFeature
import com.obsatro.sdk.featuretoggle.OnlineFirstFeature
import com.obsatro.sdk.featuretoggle.RuntimeFeature
import com.obsatro.sdk.featuretoggle.application.FeatureToggleStatusProvider

/**
 * A feature toggle to enable unified access to the map data.
 */
@ExperimentalUnifiedDataStoreApi
public object UnifiedMapAccessFeature : RuntimeFeature.Type {
    /**
     * The default is true when at least one of the three features is enabled. For example, if only
     * LaneLevelNavigationFeature is on, the result is true; if none are on, it is false.
     */
    override fun default(statusProvider: FeatureToggleStatusProvider): Boolean {
        // The `||` operator short-circuits, so checks stop at the first enabled feature.
        return statusProvider.isEnabled(OnlineFirstFeature) ||
            statusProvider.isEnabled(LaneLevelNavigationFeature) ||
            statusProvider.isEnabled(NdsLiveFeature)
    }
}
