/*
 * Singleton facade that forwards each toggle call to one DefaultFeatureToggleController, built
 * over a VolatileFeatureToggleRepository when the object is initialized. The initialize,
 * disablePreferenceStorage and initializeVolatile calls do nothing, so none of them changes which
 * repository backs the controller.
 */
package com.obsatro.sdk.featuretoggle

import android.content.Context

import com.obsatro.sdk.featuretoggle.application.FeatureToggleService
import com.obsatro.sdk.featuretoggle.infrastructure.VolatileFeatureToggleRepository

object FeatureToggleController : FeatureToggle {
    private var impl: DefaultFeatureToggleController = createVolatileFeatureToggleController()

    fun initialize(context: Context) = Unit

    @ExperimentalFeatureToggleApi
    fun disablePreferenceStorage() = Unit

    fun initializeVolatile() = Unit

    fun clear() {
        impl.clear()
    }

    @ExperimentalFeatureToggleApi
    fun createShadowCopy(): FeatureToggle = impl.createShadowCopy()

    @ExperimentalFeatureToggleApi
    override fun defaultState(featureType: RuntimeFeature.Type) = impl.defaultState(featureType)

    override fun disable(featureType: RuntimeFeature.Type) {
        impl.disable(featureType)
    }

    override fun enable(featureType: RuntimeFeature.Type) {
        impl.enable(featureType)
    }

    override fun isEnabled(featureType: RuntimeFeature.Type) = impl.isEnabled(featureType)

    @ExperimentalFeatureToggleApi
    fun reinitialize() {
        // Unlocks changes, so enable, disable and clear stop warning until the next isEnabled call
        // locks them again.
        impl.reinitialize()
    }

    @ExperimentalFeatureToggleApi
    override fun state(featureType: RuntimeFeature.Type) = impl.state(featureType)

    @ExperimentalFeatureToggleApi
    override fun clear(featureType: RuntimeFeature.Type) {
        impl.clear(featureType)
    }

    private fun createVolatileFeatureToggleController(): DefaultFeatureToggleController {
        return DefaultFeatureToggleController(
            featureToggleService = FeatureToggleService(VolatileFeatureToggleRepository()),
        )
    }
}
