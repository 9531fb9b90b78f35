/*
 * Wraps one store-specific junction view engine and rebuilds it whenever the hybrid store's active
 * data source changes. Each generateJunctionViews call compares the store's current source with
 * the one kept in activeDataSource. On a mismatch it closes the old engine and creates a new one
 * for the tile store or the offline store, then hands the snapshot to that engine. Closing closes
 * only the engine held at that moment.
 */
package com.obsatro.sdk.navigation.junctionviewengine.offline.internal

import com.obsatro.sdk.datamanagement.datasource.DataSource
import com.obsatro.sdk.datamanagement.hybridnavigationdata.HybridNavigationDataStore
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.navigation.NavigationSnapshot
import com.obsatro.sdk.navigation.junctionview.JunctionViewEngine
import com.obsatro.sdk.navigation.junctionviewengine.unified.UnifiedJunctionViewEngineFactory

/**
 * An implementation of [JunctionViewEngine] that supports generating junction views while navigating in hybrid mode.
 *
 * @property dataStore The hybrid data store.
 */
internal class HybridJunctionViewEngine(private val dataStore: HybridNavigationDataStore) : JunctionViewEngine {

    /**
     * Must stay declared before engine: property initializers run in order, and createEngine
     * switches on this field, so swapping the two would run the when on an uninitialized value.
     */
    private var activeDataSource: DataSource = dataStore.activeDataSource

    private var engine: JunctionViewEngine = createEngine()

    /**
     * The source is read from the store on every call, so a switch takes effect on the next
     * snapshot; for example, going from Offline to Tilestore closes the offline-backed engine and
     * delegates to a new tile-store one.
     */
    override fun generateJunctionViews(navigationSnapshot: NavigationSnapshot) = dataStore.activeDataSource.let { dataSource ->
        if (dataSource != activeDataSource) {
            // Update the field before createEngine, which picks the store from this field and not
            // from the local dataSource.
            activeDataSource = dataSource
            if (Logger.isLoggable(LogLevel.INFO)) {
                Logger.__writeln_internal_do_not_use__(
                    logTag,
                    LogLevel.INFO,
                    "HybridJunctionViewEngine source changed $activeDataSource",
                    null,
                )
            }
            if (Logger.isLoggable(LogLevel.VERBOSE)) {
                Logger.__writeln_internal_do_not_use__(
                    logTag,
                    LogLevel.VERBOSE,
                    "HybridJunctionViewEngine releaseJunctionViewEngine",
                    null,
                )
            }
            // The old engine is closed before its replacement is built, so two engines are never
            // held open by this wrapper at once.
            engine.close()
            engine = createEngine()
        }
        if (Logger.isLoggable(LogLevel.INFO)) {
            Logger.__writeln_internal_do_not_use__(
                logTag,
                LogLevel.INFO,
                "HybridJunctionViewEngine generates junction views",
                null,
            )
        }
        engine.generateJunctionViews(navigationSnapshot)
    }
    override fun close() {
        if (Logger.isLoggable(LogLevel.INFO)) {
            Logger.__writeln_internal_do_not_use__(logTag, LogLevel.INFO, "Close $this.", null)
        }
        if (Logger.isLoggable(LogLevel.VERBOSE)) {
            Logger.__writeln_internal_do_not_use__(
                logTag,
                LogLevel.VERBOSE,
                "HybridJunctionViewEngine releaseJunctionViewEngine",
                null,
            )
        }
        // Only the current engine needs closing here, since each engine replaced earlier was
        // closed at the moment of the switch.
        engine.close()
    }

    private fun createEngine(): JunctionViewEngine {
        // Every branch builds the engine through the same factory and differs only in which store
        // it passes.
        val localEngine = when (activeDataSource) {
            DataSource.Tilestore -> {
                UnifiedJunctionViewEngineFactory.create(dataStore.tileStore).also {
                    if (Logger.isLoggable(LogLevel.INFO)) {
                        Logger.__writeln_internal_do_not_use__(
                            logTag,
                            LogLevel.INFO,
                            "Create unified junction view engine in hybrid mode for tile store.",
                            null,
                        )
                    }
                }
            }

            DataSource.Offline -> {
                UnifiedJunctionViewEngineFactory.create(dataStore.offlineStore).also {
                    if (Logger.isLoggable(LogLevel.INFO)) {
                        Logger.__writeln_internal_do_not_use__(
                            logTag,
                            LogLevel.INFO,
                            "Create unified junction view engine in hybrid mode for offline store.",
                            null,
                        )
                    }
                }
            }

            else -> {
                // Any source other than Tilestore or Offline falls back to the offline store after
                // a warning, so createEngine still returns an engine.
                if (Logger.isLoggable(LogLevel.WARN)) {
                    Logger.__writeln_internal_do_not_use__(
                        logTag,
                        LogLevel.WARN,
                        "Unknown active data source $activeDataSource, create offline",
                        null,
                    )
                }
                UnifiedJunctionViewEngineFactory.create(dataStore.offlineStore).also {
                    if (Logger.isLoggable(LogLevel.INFO)) {
                        Logger.__writeln_internal_do_not_use__(
                            logTag,
                            LogLevel.INFO,
                            "Create unified junction view engine in hybrid mode for offline store.",
                            null,
                        )
                    }
                }
            }
        }
        return localEngine
    }

    companion object {
        val logTag = HybridJunctionViewEngine::class
    }
}
