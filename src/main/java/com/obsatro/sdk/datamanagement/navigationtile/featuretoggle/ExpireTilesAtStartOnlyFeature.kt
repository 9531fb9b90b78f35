/*
 * Declares a runtime feature toggle for the internal tile update API whose default state is on.
 */
package com.obsatro.sdk.datamanagement.navigationtile.featuretoggle

import com.obsatro.sdk.datamanagement.navigationtile.InternalNdsLiveTileUpdateApi
import com.obsatro.sdk.featuretoggle.RuntimeFeature
import com.obsatro.sdk.featuretoggle.application.FeatureToggleStatusProvider

@InternalNdsLiveTileUpdateApi
internal object ExpireTilesAtStartOnlyFeature : RuntimeFeature.Type {
    /**
     * Ignores statusProvider, so the default never depends on other toggles.
     */
    override fun default(statusProvider: FeatureToggleStatusProvider): Boolean =
        true
}
