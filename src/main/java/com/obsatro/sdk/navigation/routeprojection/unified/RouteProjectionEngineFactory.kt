/*
 * Builds a RouteProjectionEngine by passing the store access provider, the projection, window and
 * overlap lengths from the options, and a projector from RouteProjectorFactory into a
 * RouteProjectionService. That service is wrapped in a UnifiedRouteProjectionEngine, which is
 * returned. When INFO logging is enabled, a line naming the new engine and its options is written
 * first. Leaving out the options uses a default RouteProjectionEngineOptions instance.
 */
package com.obsatro.sdk.navigation.routeprojection.unified

import com.obsatro.sdk.datamanagement.datastore.StoreAccessProvider
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.navigation.routeprojection.RouteProjectionEngine
import com.obsatro.sdk.navigation.routeprojection.common.RouteProjectionEngineOptions
import com.obsatro.sdk.navigation.routeprojection.common.RouteProjectorFactory
import com.obsatro.sdk.navigation.routeprojection.unified.internal.RouteProjectionService
import com.obsatro.sdk.navigation.routeprojection.unified.internal.UnifiedRouteProjectionEngine

/**
 * Factory for creating [RouteProjectionEngine] instances.
 */
object RouteProjectionEngineFactory {

    /**
     * Class reference passed to the logger as the tag.
     */
    private val TAG = RouteProjectionEngineFactory::class

    /**
     * Creates a [RouteProjectionEngine] instance based on the provided [storeAccessProvider] and [projectionOptions].
     *
     * @param storeAccessProvider The store access provider used by the projection engine.
     * @param projectionOptions The options used to configure the engine.
     */
    @JvmStatic
    fun create(
        storeAccessProvider: StoreAccessProvider,
        projectionOptions: RouteProjectionEngineOptions = RouteProjectionEngineOptions(),
    ): RouteProjectionEngine {
        // Building the service adapts the projector to the provider's store access at once, so
        // store access is read here rather than at the first projection.
        val projectionService = RouteProjectionService(
            storeAccessProvider,
            projectionOptions.projectionLength,
            projectionOptions.windowLength,
            projectionOptions.overlapLength,
            RouteProjectorFactory.create(),
        )

        return UnifiedRouteProjectionEngine(projectionService)
            .also {
                // Checking the level first means the message string is only built when INFO is on.
                if (Logger.isLoggable(LogLevel.INFO)) {
                    Logger.__writeln_internal_do_not_use__(
                        TAG,
                        LogLevel.INFO,
                        "SDK Info: Created $it with $projectionOptions.",
                        null,
                    )
                }
            }
    }
}
