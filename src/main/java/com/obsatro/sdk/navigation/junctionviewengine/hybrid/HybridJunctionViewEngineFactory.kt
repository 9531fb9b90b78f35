package com.obsatro.sdk.navigation.junctionviewengine.hybrid

import com.obsatro.sdk.datamanagement.hybridnavigationdata.HybridNavigationDataStore
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.navigation.junctionview.JunctionViewEngine
import com.obsatro.sdk.navigation.junctionviewengine.offline.internal.LazyJunctionViewEngine

/**
 * Creates an implementation of [JunctionViewEngine] that generates information for junction view.
 */
object HybridJunctionViewEngineFactory {
    /**
     * Creates a [JunctionViewEngine] instance using the provided [HybridNavigationDataStore].
     *
     * This engine will switch fetching and generating of junction views according to the active [DataSource].
     *
     * @param hybridDataStore The hybrid data store providing the offline store and the tile store.
     * @return A new instance of [JunctionViewEngine].
     */
    @JvmStatic
    fun create(hybridDataStore: HybridNavigationDataStore): JunctionViewEngine {
        // The inner hybrid engine, and its read of the active data source, waits until junction
        // views are first generated.
        val junctionViewEngine = LazyJunctionViewEngine(hybridDataStore)
        // Guarded so the message string is only built when INFO logging is enabled.
        if (Logger.isLoggable(LogLevel.INFO)) {
            Logger.__writeln_internal_do_not_use__(TAG, LogLevel.INFO, "SDK Info: Created $junctionViewEngine.", null)
        }
        return junctionViewEngine
    }

    private val TAG = HybridJunctionViewEngineFactory::class
}
