package com.obsatro.sdk.navigation.mapmatching.unified

import com.obsatro.sdk.common.time.SystemClockTimeProvider
import com.obsatro.sdk.common.time.SystemTimeProvider
import com.obsatro.sdk.datamanagement.datastore.StoreAccessProvider
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.navigation.mapmatching.MapMatchingEngine
import com.obsatro.sdk.navigation.mapmatching.unified.internal.UnifiedMapMatchingEngine

/**
 * Factory for map matching engines.
 */
object MapMatchingEngineFactory {

    /**
     * The tag is the class reference itself, and each log line from this factory carries it.
     */
    private val TAG = MapMatchingEngineFactory::class

    /**
     * Creates a new instance of the map matching engine.
     *
     * @param storeAccessProvider The store access provider whose store access the engine adapts to.
     * @param timeProvider The time provider used to determine current system time.
     * Defaults to a [SystemClockTimeProvider] instance.
     * @return The map matching engine.
     */
    @JvmStatic
    fun create(
        storeAccessProvider: StoreAccessProvider,
        timeProvider: SystemTimeProvider = SystemClockTimeProvider(),
    ): MapMatchingEngine {
        // Each call creates a new engine with its own native matcher session. The caller owns it
        // and must close it. The log line shows the instance through its hashCode-based toString.
        return UnifiedMapMatchingEngine(
            storeAccessProvider = storeAccessProvider,
            timeProvider = timeProvider,
        ).also { instance ->
            Logger.i(TAG) { "SDK Info: Created $instance." }
        }
    }
}
