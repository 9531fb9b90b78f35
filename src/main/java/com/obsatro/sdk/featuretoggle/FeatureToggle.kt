package com.obsatro.sdk.featuretoggle

/**
 * Turns runtime features on and off, and tells whether they are on.
 */
public interface FeatureToggle {
    /**
     * The state the feature has when nothing is set explicitly.
     */
    @ExperimentalFeatureToggleApi
    public fun defaultState(featureType: RuntimeFeature.Type): FeatureToggleState

    /**
     * Explicitly turns the feature off.
     */
    public fun disable(featureType: RuntimeFeature.Type)

    /**
     * Explicitly turns the feature on.
     */
    public fun enable(featureType: RuntimeFeature.Type)

    /**
     * Whether the feature is on: the explicit value if one is set, otherwise the default.
     */
    public fun isEnabled(featureType: RuntimeFeature.Type): Boolean

    /**
     * The current state of the feature, explicit or implicit.
     */
    @ExperimentalFeatureToggleApi
    public fun state(featureType: RuntimeFeature.Type): FeatureToggleState

    /**
     * Drops the explicit value of the feature, so its default applies again.
     */
    @ExperimentalFeatureToggleApi
    public fun clear(featureType: RuntimeFeature.Type)
}
