/*
 * Wraps a FeatureToggleService with change locking and logging. The first isEnabled call locks the
 * toggles and logs every explicitly set feature; after that, enable, disable and clear still apply
 * their change but log a warning, until reinitialize unlocks again. enable and disable skip the
 * service when the feature is already explicitly in the requested state, so repeated calls neither
 * write nor log. Shadow copies run on a copied service with logging turned off.
 */
package com.obsatro.sdk.featuretoggle

import com.obsatro.sdk.featuretoggle.application.FeatureToggleService
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger

internal class DefaultFeatureToggleController(
    private val featureToggleService: FeatureToggleService,
    private val enableLogging: Boolean = true,
) : FeatureToggle {
    /**
     * Set by the first isEnabled query; only reinitialize clears it.
     */
    private var changesLocked = false

    @ExperimentalFeatureToggleApi
    override fun defaultState(featureType: RuntimeFeature.Type) =
        if (featureType.default(featureToggleService)) {
            FeatureToggleState.IMPLICIT_ON
        } else {
            FeatureToggleState.IMPLICIT_OFF
        }

    fun createShadowCopy() =
        DefaultFeatureToggleController(featureToggleService.copy(), enableLogging = false)

    private fun lockChangesIfUnlocked() {
        if (!changesLocked) {
            Logger.i(TAG) { "Feature Toggles have been locked." }
            changesLocked = true
            // Logged once per lock, so after reinitialize the next isEnabled logs the state again.
            logFeaturesState()
        }
    }

    private fun warnIfChangesAreLocked() {
        if (changesLocked) {
            Logger.w(TAG) { "Feature toggles shouldn't be changed after initialization." }
        }
    }

    override fun disable(featureType: RuntimeFeature.Type) {
        warnIfChangesAreLocked()
        with(state(featureType)) {
            // Explicitly disabled already means nothing to do; an implicit state is written even
            // if it is already off, which makes it explicit.
            if (!explicit || enabled) {
                featureToggleService.disable(featureType)
                logExplicitChange(featureType, false)
            }
        }
    }

    override fun enable(featureType: RuntimeFeature.Type) {
        warnIfChangesAreLocked()
        with(state(featureType)) {
            if (!explicit || !enabled) {
                featureToggleService.enable(featureType)
                logExplicitChange(featureType, true)
            }
        }
    }

    override fun isEnabled(featureType: RuntimeFeature.Type) =
        run {
            lockChangesIfUnlocked()
            featureToggleService.isEnabled(featureType)
        }

    fun reinitialize() {
        changesLocked = false
    }

    @ExperimentalFeatureToggleApi
    override fun state(featureType: RuntimeFeature.Type) = featureToggleService.state(featureType)

    @ExperimentalFeatureToggleApi
    override fun clear(featureType: RuntimeFeature.Type) {
        warnIfChangesAreLocked()
        featureToggleService.clear(featureType)
        // Logs the state derived after clearing, read back through state().
        logImplicitChange(featureType, state(featureType).enabled)
    }

    @ExperimentalFeatureToggleApi
    fun clear() {
        warnIfChangesAreLocked()
        // Keys are captured before the service is cleared, so each formerly set feature can be
        // logged with its new derived state.
        val features = featureToggleService.featuresState().keys
        featureToggleService.clear()
        Logger.i(TAG) { "Feature Toggles have been reset." }
        for (feature in features) {
            logImplicitChange(feature, state(feature).enabled)
        }
    }

    private fun logExplicitChange(
        feature: RuntimeFeature.Type,
        isEnabled: Boolean,
    ) {
        if (!enableLogging) return

        Logger.i(TAG) {
            "Feature ${feature.name} changed: it is explicitly ${if (isEnabled) "enabled" else "disabled"}."
        }
    }

    private fun logImplicitChange(
        feature: RuntimeFeature.Type,
        isEnabled: Boolean,
    ) {
        if (!enableLogging) return

        Logger.i(TAG) {
            "Feature ${feature.name} is reset: implicitly derived state: ${if (isEnabled) "enabled" else "disabled"}."
        }
    }

    private fun logFeaturesState() {
        if (!enableLogging) return

        val featuresState = featureToggleService.featuresState()
        if (featuresState.isEmpty()) {
            Logger.i(TAG) { "Current features state is empty." }
        } else {
            with(Logger) {
                i(TAG) { "Current features state:" }
                featuresState.forEach { (feature, enabled) ->
                    i(TAG) { "Feature ${feature.name} is explicitly ${if (enabled) "enabled" else "disabled"}." }
                }
            }
        }
    }

    /**
     * Names come from the type's simple class name; an anonymous type has none, and the !! then
     * throws.
     */
    private val RuntimeFeature.Type.name: String get() = this::class.simpleName!!

    private companion object {
        const val TAG = "DefaultFeatureToggleController"
    }
}
