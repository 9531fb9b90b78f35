package com.obsatro.sdk.featuretoggle.application

import com.obsatro.sdk.featuretoggle.FeatureToggleState
import com.obsatro.sdk.featuretoggle.RuntimeFeature
import com.obsatro.sdk.featuretoggle.domain.FeatureToggleRepository

/**
 * Feature toggle service implementation.
 */
class FeatureToggleService(private val featureToggleRepository: FeatureToggleRepository) :
    FeatureToggleStatusProvider {

    /**
     * Checks if a feature is enabled.
     *
     * @return If explicitly set, the stored value; otherwise the default state.
     */
    override fun isEnabled(featureType: RuntimeFeature.Type): Boolean {
        // An explicit entry always wins; default(this) is called only when nothing is stored, and
        // it receives this service.
        return featureToggleRepository.get(featureType)
            ?.isEnabled
            ?: featureType.default(this)
    }

    /**
     * Retrieves all features along with their current state.
     *
     * @return Map where each key is a Feature Type, and each value represents its current explicit state (enabled or disabled).
     * Note: This method only returns features that have an explicit state.
     */
    fun featuresState(): Map<RuntimeFeature.Type, Boolean>
    {
        return featureToggleRepository.featuresState()
    }

    /**
     * Get the state of the specific Feature type.
     *
     * @param featureType The type identifier of the feature.
     * @return The state of the requested Feature type. If there is no explicit state, the default (implicit) state is determined.
     */
    fun state(featureType: RuntimeFeature.Type): FeatureToggleState
    {
        // EXPLICIT_* means an entry is stored; IMPLICIT_* means the value came from the default.
        // After clear(featureType), the same feature reports IMPLICIT again.
        return featureToggleRepository.get(featureType)
            ?.let { if (it.isEnabled) FeatureToggleState.EXPLICIT_ON else FeatureToggleState.EXPLICIT_OFF }
            ?: return if (featureType.default(this)) FeatureToggleState.IMPLICIT_ON else FeatureToggleState.IMPLICIT_OFF
    }

    /** Enables a feature type.
     * @param featureType The type identifier of the feature.
     * @return The Runtime feature with the requested feature type and specified state.
     */
    fun enable(featureType: RuntimeFeature.Type): RuntimeFeature {
        // Saving records an explicit true even when the default is already on, so the default no
        // longer applies to this feature.
        val runtimeFeature =
            featureToggleRepository.get(featureType)?.enable() ?: RuntimeFeature(featureType, true)
        featureToggleRepository.save(runtimeFeature)
        return runtimeFeature
    }

    /** Disables a feature type.
     * @param featureType The type identifier of the feature.
     * @return The Runtime feature with the requested feature type and specified state.
     */
    fun disable(featureType: RuntimeFeature.Type): RuntimeFeature {
        // Stores an explicit false rather than deleting the entry, so state reports EXPLICIT_OFF;
        // clear returns to the default.
        val runtimeFeature =
            featureToggleRepository.get(featureType)?.disable() ?: RuntimeFeature(featureType, false)
        featureToggleRepository.save(runtimeFeature)
        return runtimeFeature
    }

    /** Clears all feature toggle states. */
    fun clear() {
        featureToggleRepository.clear()
    }

    /** Clears a feature state. */
    fun clear(featureType: RuntimeFeature.Type) {
        featureToggleRepository.delete(featureType)
    }

    /**
     * Creates a new [FeatureToggleService] with a copy of the current state.
     *
     * @return A duplicated service instance.
     */
    fun copy(): FeatureToggleService = FeatureToggleService(featureToggleRepository.copy())

}
