package com.obsatro.sdk.featuretoggle.application

import com.obsatro.sdk.featuretoggle.RuntimeFeature

/**
 * Tells whether a feature is on. Passed to [RuntimeFeature.Type.default], so a default can
 * depend on the state of other features.
 */
interface FeatureToggleStatusProvider {
    /**
     * @return The explicit value if one is set, otherwise the default of the feature.
     */
    fun isEnabled(featureType: RuntimeFeature.Type): Boolean
}
