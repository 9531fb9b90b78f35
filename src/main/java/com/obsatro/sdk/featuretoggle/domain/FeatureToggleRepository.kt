package com.obsatro.sdk.featuretoggle.domain

import com.obsatro.sdk.featuretoggle.RuntimeFeature

/**
 * Storage of the explicit feature toggle states. A feature without an entry has no explicit
 * state.
 */
interface FeatureToggleRepository {
    /**
     * @return The stored feature, or null if it has no explicit state.
     */
    fun get(featureType: RuntimeFeature.Type): RuntimeFeature?

    /**
     * Stores the state of the feature, replacing any earlier one.
     */
    fun save(runtimeFeature: RuntimeFeature)

    /**
     * Removes every stored state.
     */
    fun clear()

    /**
     * Removes the stored state of the feature.
     */
    fun delete(featureType: RuntimeFeature.Type)

    /**
     * @return The class names of the features explicitly enabled.
     */
    fun enabledFeatures(): List<String>

    /**
     * @return Every stored feature with its explicit state.
     */
    fun featuresState(): Map<RuntimeFeature.Type, Boolean>

    /**
     * @return A repository holding a copy of the stored states, changed independently afterwards.
     */
    fun copy(): FeatureToggleRepository
}
