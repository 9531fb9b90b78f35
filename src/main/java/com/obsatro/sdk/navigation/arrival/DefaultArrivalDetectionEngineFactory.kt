package com.obsatro.sdk.navigation.arrival

import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import kotlin.jvm.JvmStatic

/**
 * Factory for creating a [ArrivalDetectionEngine].
 */
public object DefaultArrivalDetectionEngineFactory {
    /**
     * The tag is the factory class, so creation logs are attributed to the factory rather than the
     * engine.
     */
    private val TAG = DefaultArrivalDetectionEngineFactory::class

    /**
     * Creates a [ArrivalDetectionEngine] with the specified options.
     *
     * @param engineOptions The arrival detection engine general setup options.
     * @return The created [ArrivalDetectionEngine] instance.
     */
    @JvmStatic
    public fun create(
        engineOptions: ArrivalDetectionEngineOptions = ArrivalDetectionEngineOptions(),
    ): ArrivalDetectionEngine =
        DefaultArrivalDetectionEngine(
            destinationArrivalDistanceThreshold = engineOptions.destinationArrivalDistanceThreshold,
            destinationArrivalTimeThreshold = engineOptions.destinationArrivalTimeThreshold,
            waypointArrivalDistanceThreshold = engineOptions.waypointArrivalDistanceThreshold,
        ).also {
            // The check avoids building the message, which includes the engine and the options,
            // when INFO logging is off.
            if (Logger.isLoggable(LogLevel.INFO)) {
                Logger.__writeln_internal_do_not_use__(
                    TAG,
                    LogLevel.INFO,
                    "SDK Info: Created $it with $engineOptions.",
                    null,
                )
            }
        }
}
