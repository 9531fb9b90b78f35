package com.obsatro.sdk.navigation.junctionviewengine.unified

import com.obsatro.sdk.datamanagement.datastore.StoreAccessProvider
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.navigation.junctionview.JunctionViewEngine
import com.obsatro.sdk.navigation.junctionviewengine.offline.internal.StoreAccessJunctionViewEngine

/**
 * Factory class for creating [JunctionViewEngine] instances powered by the TomTom Unified Map.
 *
 * The [JunctionViewEngine] is used to generate [JunctionViewInformation]s during navigation.
 */
public object UnifiedJunctionViewEngineFactory {

    private val logTag = UnifiedJunctionViewEngineFactory::class

    /**
     * Creates a [JunctionViewEngine] powered by the TomTom Unified Map.
     *
     * [JunctionViewInformation] generation is done offline. The [JunctionViewEngine] is used to generate
     * [JunctionViewInformation]s during navigation.
     *
     * @param dataStore The data store package that provides the map data for [JunctionViewInformation]
     * generation.
     * @return A [JunctionViewEngine] instance.
     */
    @JvmStatic
    public fun create(
        dataStore: StoreAccessProvider,
    ): JunctionViewEngine =
        StoreAccessJunctionViewEngine(dataStore).apply {
            // The returned engine builds its native engine only on first generation, so this log
            // marks creation of the wrapper alone.
            if (Logger.isLoggable(LogLevel.DEBUG)) {
                Logger.__writeln_internal_do_not_use__(
                    logTag,
                    LogLevel.DEBUG,
                    "Created unified junction view engine",
                    null,
                )
            }
        }
}
