/*
 * Posts a driver profile telemetry event that compares actual energy use on the current leg with
 * the predicted use, then clears the leg tracking. It reads the route session's deviation tracker
 * and takes the timestamp from the telemetry client's time provider. Posting failures are logged
 * as warnings and not rethrown, so the reset at the end still runs.
 */
package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.quantity.Distance
import com.obsatro.quantity.Ratio
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.navigation.telemetry.DriverProfileEvent
import com.obsatro.sdk.telemetry.Telemetry

internal class DriverProfileEventPublisher(
    private val telemetrySession: RouteSession,
    private val navigationTelemetryClient: NavigationTelemetryClient,
) {
    /**
     * For example, an end offset of 1000 m and a tracked distance of 960 m leave 40 m, which is
     * below 50 m, so the event is posted if both consumption values are present.
     */
    fun postDriverProfile() {
        val deviationTracker = telemetrySession.deviationTracker
        val currentDistance = deviationTracker.distance
        val legData = deviationTracker.legData

        // Post only when the remaining distance to the leg end offset is below the minimum distance
        // and the consumption data is available.
        if (currentDistance != null &&
            legData != null &&
            legData.endOffset - currentDistance < minimumDistance &&
            deviationTracker.consumption != null &&
            legData.predictedConsumption != null
        ) {
            // The leg's actual use is the charge at the leg start minus the tracked consumption
            // value; the null checks above come before this throw.
            val currentConsumption =
                legData.chargeAtBeginning - (deviationTracker.consumption ?: throw IllegalArgumentException("Required value was null."))
            val predictedConsumption =
                telemetrySession.deviationTracker.legData?.predictedConsumption ?: throw IllegalArgumentException("Required value was null.")
            // The relative deviation from the prediction goes through Ratio.unitRange and is then
            // given in percent. For example, actual 11 and predicted 10 give (11 - 10) / 10 = 0.1,
            // which is 10 percent.
            val consumptionChangeFromPredicted =
                Ratio.unitRange((currentConsumption - predictedConsumption) / predictedConsumption).inPercent()

            // A telemetry failure is caught here so that it cannot abort the tracker reset that
            // follows.
            runCatching {
                Telemetry.post(
                    DriverProfileEvent(
                        navigationTelemetryClient.timeProvider.currentTimeMillis(),
                        consumptionChangeFromPredicted,
                    ),
                )
            }.onFailure { exc ->
                if (Logger.isLoggable(LogLevel.WARN)) {
                    Logger.__writeln_internal_do_not_use__(
                        NavigationTelemetryClient::class,
                        LogLevel.WARN,
                        "Failed to post DriverProfileEvent: ${exc.message}",
                        null,
                    )
                }
            }
        }

        // Reset the tracked leg data.
        deviationTracker.apply {
            // The reset runs whether or not an event was posted, so the next leg starts from an
            // empty tracker.
            this.legData = null
            consumption = null
            distance = null
        }
    }

    companion object {
        /**
         * The remaining distance must be strictly below this value before an event is posted.
         */
        val minimumDistance = Distance.meters(50)
    }
}
