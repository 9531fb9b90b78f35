/*
 * Turns raw location updates into navigation events and restarts the update job when needed. Each
 * accepted location goes to the sink as a LastLocation event. Any running update job is then
 * cancelled, and a new coroutine is launched on the main dispatcher that builds a
 * SoftDeadReckoningLoop. The first location is always accepted. Later locations need speed or
 * course, a changed field and at least minUpdateInterval of elapsed time. Calling stop swaps in a
 * no-op sink and cancels the current job.
 */
package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.sdk.common.time.SystemClockTimeProvider
import com.obsatro.sdk.location.GeoLocation
import com.obsatro.sdk.location.Location
import com.obsatro.sdk.location.OnLocationUpdateListener
import com.obsatro.sdk.location.toLocation
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class StandaloneNavigationTrigger(
    private val timeProvider: SystemClockTimeProvider,
    private val minUpdateInterval: Duration,
    navigationCoroutineConfig: NavigationDispatchers,
) : OnLocationUpdateListener {

    /**
     * Every update job is launched in this scope, so it runs on the main dispatcher.
     */
    val scope = CoroutineScope(
        navigationCoroutineConfig.mainDispatcher + CoroutineName("StandaloneNavigationProcessTrigger"),
    )

    /**
     * Starts as a no-op so events sent before a listener is set are dropped.
     */
    var sink: NavigationEventListener = NavigationEventListener { }

    private var updateJob: Job? = null

    private var lastLocation: Location? = null
    /**
     * Set at construction, but it only matters after the first location has been accepted.
     */
    private var lastUpdateTime: Duration =
        timeProvider.elapsedRealtime().milliseconds

    override fun onLocationUpdate(location: GeoLocation) {
        onLocationUpdate(location.toLocation())
    }

    fun stop() {
        logVerbose("stop")
        sink = NavigationEventListener { }
        updateJob?.cancel()
    }

    override fun onLocationUpdate(location: Location) {
        logVerbose("updateLocation")

        val currentTime = timeProvider.elapsedRealtime().milliseconds

        // The first location skips every filter, including the speed and course check below.
        if (lastLocation == null) {
            runUpdateJob(location, currentTime)
        } else {
            // Locations carrying neither speed nor course are ignored.
            if (location.velocity?.speed == null && location.attitude?.course == null) {
                return
            }

            // The update counts as changed when any of these differs: point, horizontal error,
            // velocity, attitude or UTC timestamp.
            val hasSignificantChange = lastLocation?.let { last ->
                last.position.point != location.position.point ||
                    last.position.horizontalError != location.position.horizontalError ||
                    last.velocity != location.velocity ||
                    last.attitude != location.attitude ||
                    last.time.utcMilliseconds != location.time.utcMilliseconds
            } ?: false
            // With a 1 s interval and the last update at 5000 ms, a location at 5800 ms is skipped
            // and one at 6000 ms passes. If the clock reads earlier than lastUpdateTime, the
            // location is skipped too.
            val isEnoughTimeElapsed =
                lastUpdateTime <= currentTime && currentTime - lastUpdateTime >= minUpdateInterval
            if (hasSignificantChange && isEnoughTimeElapsed) {
                runUpdateJob(location, currentTime)
            }
        }
    }

    /**
     * Time and location are recorded before the event is sent, so later filtering compares against
     * this location. Cancelling the previous job first keeps at most one update job alive.
     */
    private fun runUpdateJob(location: Location, currentTime: Duration) {
        logVerbose("runUpdateJob")
        lastUpdateTime = currentTime
        lastLocation = location
        sink.onEvent(LastLocation(location))
        updateJob?.cancel()
        updateJob = scope.launch {
            SoftDeadReckoningLoop(this@StandaloneNavigationTrigger)
        }
    }

    private fun logVerbose(message: String) {
        if (Logger.isLoggable(LogLevel.VERBOSE)) {
            Logger.__writeln_internal_do_not_use__(logClass, LogLevel.VERBOSE, message, null)
        }
    }

    internal companion object {
        val logClass = StandaloneNavigationTrigger::class
    }
}
