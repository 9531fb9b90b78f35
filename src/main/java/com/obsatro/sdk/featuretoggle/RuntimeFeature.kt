/*
 * Pairs a feature type with an enabled flag; enable and disable return changed copies.
 */
package com.obsatro.sdk.featuretoggle

import com.obsatro.sdk.featuretoggle.application.FeatureToggleStatusProvider

public data class RuntimeFeature(
    val featureType: Type,
    val isEnabled: Boolean,
) {
    public interface Type {
        /**
         * Types without an override start implicitly off.
         */
        public fun default(statusProvider: FeatureToggleStatusProvider): Boolean = false
    }

    internal fun enable(): RuntimeFeature = copy(isEnabled = true)

    internal fun disable(): RuntimeFeature = copy(isEnabled = false)
}
