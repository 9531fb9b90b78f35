package com.obsatro.sdk.navigation.lanepathgenerator.hybrid

import com.obsatro.sdk.datamanagement.hybridnavigationdata.HybridNavigationDataStore
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.navigation.guidance.LanePathGeneratorEngine
import com.obsatro.sdk.navigation.lanepathgenerator.tilestore.LanePathGeneratorEngineFactory
import com.obsatro.sdk.navigation.lanepathgeneratorengine.hybrid.internal.HybridLanePathGenerator

/**
 * A factory object for creating [LanePathGeneratorEngine] instances for a hybrid store.
 */
object HybridLanePathGeneratorEngineFactory {

    private val TAG = HybridLanePathGeneratorEngineFactory::class

    /**
     * Creates an engine that generates lane paths from the store's tile store while the tile store
     * is the active data source, and fails with invalid input otherwise.
     *
     * @param hybridNavigationDataStore The hybrid navigation data store.
     */
    @JvmStatic
    fun create(hybridNavigationDataStore: HybridNavigationDataStore): LanePathGeneratorEngine =
        HybridLanePathGenerator(
            hybridNavigationDataStore = hybridNavigationDataStore,
            onlineLanePathGenerator = LanePathGeneratorEngineFactory.create(hybridNavigationDataStore.tileStore),
        ).also {
            Logger.i(TAG) { "SDK Info: Created $it." }
        }
}
