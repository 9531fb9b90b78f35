/*
 * Lane path engine that passes each generate call to the wrapped online generator only while the
 * hybrid data store's active data source is Tilestore. For any other source it returns an
 * InvalidInput failure without calling the wrapped generator.
 */
package com.obsatro.sdk.navigation.lanepathgeneratorengine.hybrid.internal

import com.obsatro.sdk.common.Result
import com.obsatro.sdk.datamanagement.datasource.DataSource
import com.obsatro.sdk.datamanagement.hybridnavigationdata.HybridNavigationDataStore
import com.obsatro.sdk.navigation.NavigationSnapshot
import com.obsatro.sdk.navigation.guidance.LanePathGeneratorEngine
import com.obsatro.sdk.navigation.guidance.LaneGuidanceList
import com.obsatro.sdk.navigation.guidance.LanePathGeneratorEngineFailure

internal class HybridLanePathGenerator(
    private val hybridNavigationDataStore: HybridNavigationDataStore,
    private val onlineLanePathGenerator: LanePathGeneratorEngine,
) : LanePathGeneratorEngine {

    /**
     * Closing this engine also closes the wrapped generator.
     */
    override fun close() {
        onlineLanePathGenerator.close()
    }

    override fun generate(navigationSnapshot: NavigationSnapshot): Result<LaneGuidanceList, LanePathGeneratorEngineFailure> {
        // The active source is read again on every call, so a change of data source takes effect
        // on the next generate.
        return when (hybridNavigationDataStore.activeDataSource) {
            DataSource.Tilestore -> {
                onlineLanePathGenerator.generate(navigationSnapshot)
            }
            else -> {
                Result.failure(LanePathGeneratorEngineFailure.InvalidInput)
            }
        }
    }
}
