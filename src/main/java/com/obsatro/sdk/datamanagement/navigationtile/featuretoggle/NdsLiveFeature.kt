/*
 * Declares the NdsLive runtime feature toggle, whose default state follows another toggle.
 */
package com.obsatro.sdk.datamanagement.navigationtile.featuretoggle

import com.obsatro.sdk.featuretoggle.OnlineFirstFeature
import com.obsatro.sdk.featuretoggle.RuntimeFeature
import com.obsatro.sdk.featuretoggle.application.FeatureToggleStatusProvider

internal object NdsLiveFeature : RuntimeFeature.Type {
    /**
     * The default is enabled exactly when OnlineFirstFeature is enabled in the same status
     * provider.
     */
    override fun default(statusProvider: FeatureToggleStatusProvider): Boolean =
        statusProvider.isEnabled(OnlineFirstFeature)
}
