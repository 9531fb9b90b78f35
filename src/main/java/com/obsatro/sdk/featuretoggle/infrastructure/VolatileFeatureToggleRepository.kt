/*
 * Holds feature toggle states in an in-memory map from feature type to enabled flag; get rebuilds
 * a RuntimeFeature from the stored flag, and a type absent from the map yields null.
 */
package com.obsatro.sdk.featuretoggle.infrastructure

import com.obsatro.sdk.featuretoggle.RuntimeFeature
import com.obsatro.sdk.featuretoggle.domain.FeatureToggleRepository

class VolatileFeatureToggleRepository : FeatureToggleRepository {

    private val features: MutableMap<RuntimeFeature.Type, Boolean> = mutableMapOf()

    override fun get(featureType: RuntimeFeature.Type): RuntimeFeature? {
        return features[featureType]?.let { isActive ->
            RuntimeFeature(featureType, isActive)
        }
    }

    override fun save(runtimeFeature: RuntimeFeature) {
        features[runtimeFeature.featureType] = runtimeFeature.isEnabled
    }

    override fun clear() {
        features.clear()
    }

    override fun delete(featureType: RuntimeFeature.Type) {
        features.remove(featureType)
    }

    override fun enabledFeatures(): List<String> {
        // Lists the class simple names of the types whose flag is true, skipping disabled entries.
        return features.filter { it.value }.map { it.key::class.simpleName!! }
    }

    override fun featuresState(): Map<RuntimeFeature.Type, Boolean> {
        return features.toMap()
    }

    override fun copy(): FeatureToggleRepository {
        return VolatileFeatureToggleRepository().apply {
            // Copies the entries into the new repository's own map, so later saves or deletes on
            // either repository leave the other unchanged.
            this.features.putAll(this@VolatileFeatureToggleRepository.features)
        }
    }
}
