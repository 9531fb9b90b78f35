package com.obsatro.sdk.navigation.junctionviewengine.offline

import com.obsatro.sdk.datamanagement.nds.NdsStore
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.navigation.junctionview.JunctionViewEngine
import com.obsatro.sdk.navigation.junctionviewengine.offline.internal.NdsStoreJunctionViewEngine

/**
 * Creates an implementation of JunctionViewEngine that generates information for junction view.
 */
object OfflineJunctionViewEngineFactory {
    /**
     * Creates a implementation of [JunctionViewEngine].
     *
     * For a given navigation this engine will generate junction views.
     *
     * @param ndsStore The [NdsStore] instance.
     * @return Instance of [JunctionViewEngine].
     */
    @JvmStatic
    fun create(ndsStore: NdsStore): JunctionViewEngine {
        // Uses the given store directly, with no switching between data sources as the hybrid
        // engine does.
        val engine: JunctionViewEngine = NdsStoreJunctionViewEngine(ndsStore)
        // Guarded so the log string is only built when DEBUG is enabled.
        if (Logger.isLoggable(LogLevel.DEBUG)) {
            Logger.__writeln_internal_do_not_use__(TAG, LogLevel.DEBUG, "Created offline junction view engine", null)
        }
        return engine
    }

    private val TAG = OfflineJunctionViewEngineFactory::class
}
