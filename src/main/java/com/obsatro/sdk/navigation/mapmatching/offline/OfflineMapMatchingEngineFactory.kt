/*
 * Creates the offline map matching engine for an NDS store and returns it only through the
 * MapMatchingEngine interface. Each creation is logged at INFO level.
 */
package com.obsatro.sdk.navigation.mapmatching.offline

import com.obsatro.sdk.common.time.SystemClockTimeProvider
import com.obsatro.sdk.common.time.SystemTimeProvider
import com.obsatro.sdk.datamanagement.nds.NdsStore
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.navigation.mapmatching.MapMatchingEngine
import com.obsatro.sdk.navigation.mapmatching.offline.internal.OfflineMapMatchingEngine

object OfflineMapMatchingEngineFactory {

    private val TAG = OfflineMapMatchingEngineFactory::class

    /**
     * The time provider defaults to the system clock, and JvmStatic exposes create to Java as a
     * static method.
     */
    @JvmStatic
    fun create(
        ndsStore: NdsStore,
        timeProvider: SystemTimeProvider = SystemClockTimeProvider(),
    ): MapMatchingEngine {
        val mapMatchingEngine = OfflineMapMatchingEngine(
            ndsStore = ndsStore,
            timeProvider = timeProvider,
        )
        // The log text uses the engine's toString, for example OfflineMapMatchingEngine@ followed
        // by its hash code.
        if (Logger.isLoggable(LogLevel.INFO)) {
            Logger.__writeln_internal_do_not_use__(TAG, LogLevel.INFO, "SDK Info: Created $mapMatchingEngine.", null)
        }

        return mapMatchingEngine
    }
}
