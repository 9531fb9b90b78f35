package com.obsatro.sdk.navigation.tracking

import com.obsatro.quantity.Distance
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import kotlin.jvm.JvmStatic

/**
 * A factory for creating instances of [RouteTrackingEngine].
 */
object RouteTrackingEngineFactory {
    private val TAG = RouteTrackingEngineFactory::class

    /**
     * Default threshold of locations, after which an on-route vehicle will be considered as off-route.
     */
    const val DEFAULT_OFF_ROUTE_LOCATIONS_COUNTER_THRESHOLD: Int = 3

    /**
     * Default threshold of the progress difference between the currently matched position
     * and the new calculated one (as a result of an off-route situation).
     */
    val DEFAULT_OFF_ROUTE_PROGRESS_DIFFERENT_THRESHOLD: Distance = Distance.meters(200)

    /**
     * Creates an instance of [RouteTrackingEngine].
     *
     * @param offRouteLocationsCounterThreshold Threshold of locations, after which an on-route vehicle will be considered as off-route.
     * @param offRouteProgressDifferenceThreshold Threshold of the progress difference; not used by the created engine.
     * @return [RouteTrackingEngine] implementation.
     */
    @JvmStatic
    fun create(
        offRouteLocationsCounterThreshold: Int = DEFAULT_OFF_ROUTE_LOCATIONS_COUNTER_THRESHOLD,
        offRouteProgressDifferenceThreshold: Distance = DEFAULT_OFF_ROUTE_PROGRESS_DIFFERENT_THRESHOLD
    ): RouteTrackingEngine {
        // With the defaults the engine gets a threshold of 3. The progress-difference argument
        // never reaches the engine.
        return DefaultRouteTrackingEngine(offRouteLocationsCounterThreshold).also {
                    // The check avoids building the message string when INFO logging is off.
                    if (Logger.isLoggable(LogLevel.INFO)) {
                        Logger.__writeln_internal_do_not_use__(
                            TAG,
                            LogLevel.INFO,
                            "SDK Info: Created $it with: offRouteLocationsCounterThreshold=$offRouteLocationsCounterThreshold",
                            null
                        )
                    }
        }
    }
}
