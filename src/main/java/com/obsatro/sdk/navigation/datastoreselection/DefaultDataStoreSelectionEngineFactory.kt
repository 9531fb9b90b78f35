package com.obsatro.sdk.navigation.datastoreselection

import com.obsatro.sdk.common.time.SystemClockTimeProvider
import com.obsatro.sdk.common.time.SystemTimeProvider
import com.obsatro.sdk.datamanagement.hybridnavigationdata.HybridNavigationDataStore
import com.obsatro.sdk.featuretoggle.FeatureToggleController
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.navigation.featuretoggle.HybridOnlineFirstContinuousReplanningFeature
import com.obsatro.sdk.navigation.featuretoggle.HybridOnlineFirstSynchronousFallbackFeature

/**
 * Factory used to instantiate the default [DataStoreSelectionEngine].
 */
public object DefaultDataStoreSelectionEngineFactory {
    /**
     * The class reference serves as the log tag for both create overloads.
     */
    private val TAG = DefaultDataStoreSelectionEngineFactory::class

    /**
     * Creates an instance of [DataStoreSelectionEngine] with a default or configurable implementation
     * based on enabled (online first) features.
     * Default: [DataStoreSelectionStrategy.OfflineFirst].
     *
     * @param dataStore The [HybridNavigationDataStore] instance.
     * @param systemTimeProvider Provider for clock time. Default is implemented as [SystemClockTimeProvider].
     * @return The [DataStoreSelectionEngine] instance.
     */
    @JvmStatic
    public fun create(
        dataStore: HybridNavigationDataStore,
        systemTimeProvider: SystemTimeProvider = SystemClockTimeProvider(),
    ): DataStoreSelectionEngine =
        DefaultDataStoreSelectionEngine(
            defaultDataStoreSelectionStrategy(),
            dataStore,
            systemTimeProvider,
        ).also {
            // The default SystemClockTimeProvider argument is evaluated on each call, so every
            // engine gets its own provider unless one is passed.
            Logger.i(TAG) { "Created $it." }
        }

    /**
     * Creates an instance of [DataStoreSelectionEngine] with the given [DataStoreSelectionStrategy] implementation.
     *
     * @param strategy The [DataStoreSelectionStrategy] instance.
     * @param dataStore The [HybridNavigationDataStore] instance.
     * @param systemTimeProvider Provider for clock time. Default is implemented as [SystemClockTimeProvider].
     * @return The [DataStoreSelectionEngine] instance.
     */
    @ExperimentalDataStoreSelectionApi
    @JvmStatic
    public fun create(
        strategy: DataStoreSelectionStrategy,
        dataStore: HybridNavigationDataStore,
        systemTimeProvider: SystemTimeProvider = SystemClockTimeProvider(),
    ): DataStoreSelectionEngine =
        DefaultDataStoreSelectionEngine(
            strategy,
            dataStore,
            systemTimeProvider,
        ).also {
            // This overload uses the given strategy as is; the feature toggles are never
            // consulted.
            Logger.i(TAG) { "Created $it." }
        }

    /**
     * The toggles are read once, when the engine is created. Enabling either feature afterwards
     * does not change an engine that already exists.
     */
    private fun defaultDataStoreSelectionStrategy(): DataStoreSelectionStrategy =
        if (FeatureToggleController.isEnabled(HybridOnlineFirstSynchronousFallbackFeature) ||
            FeatureToggleController.isEnabled(HybridOnlineFirstContinuousReplanningFeature)
        ) {
            // Either online-first feature alone is enough to choose this.
            DataStoreSelectionStrategy.OnlineFirst
        } else {
            // Used only when both online-first features are disabled.
            DataStoreSelectionStrategy.OfflineFirst
        }
}
