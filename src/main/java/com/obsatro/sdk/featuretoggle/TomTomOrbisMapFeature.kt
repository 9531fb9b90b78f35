package com.obsatro.sdk.featuretoggle

import com.obsatro.sdk.featuretoggle.application.FeatureToggleStatusProvider

/**
 * Type of feature that is used to configure toggle for chosen map style.
 */
public object TomTomOrbisMapFeature : RuntimeFeature.Type {
    /**
     * Reads the other toggles' effective states: OnlineFirstFeature off and
     * LaneLevelNavigationFeature on gives true.
     */
    override fun default(statusProvider: FeatureToggleStatusProvider): Boolean =
        statusProvider.isEnabled(OnlineFirstFeature) || statusProvider.isEnabled(LaneLevelNavigationFeature)
}
