/*
 * Builds the hybrid map matching engine and returns it through the MapMatchingEngine interface,
 * logging each creation at INFO level. Building the engine already picks its inner engine from the
 * store's current data source, so the returned object can take matching calls right away.
 */
package com.obsatro.sdk.navigation.mapmatching.hybrid

import com.obsatro.sdk.common.time.SystemClockTimeProvider
import com.obsatro.sdk.common.time.SystemTimeProvider
import com.obsatro.sdk.datamanagement.hybridnavigationdata.HybridNavigationDataStore
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.navigation.mapmatching.MapMatchingEngine
import com.obsatro.sdk.navigation.mapmatching.hybrid.internal.HybridMapMatchingEngine

object HybridMapMatchingEngineFactory {

    private val TAG = HybridMapMatchingEngineFactory::class

    /**
     * JvmStatic lets Java callers use create as a static method, and the time provider defaults to
     * the system clock.
     */
    @JvmStatic
    fun create(
        hybridDataStore: HybridNavigationDataStore,
        timeProvider: SystemTimeProvider = SystemClockTimeProvider(),
    ): MapMatchingEngine {
        val mapMatchingEngine = HybridMapMatchingEngine(
            hybridStore = hybridDataStore,
            timeProvider = timeProvider,
        )
        if (Logger.isLoggable(LogLevel.INFO)) {
            Logger.__writeln_internal_do_not_use__(TAG, LogLevel.INFO, "SDK Info: Created $mapMatchingEngine.", null)
        }

        return mapMatchingEngine
    }
}
