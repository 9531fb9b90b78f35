/*
 * Appends points to the driven-track history on each call, using the time state in the factory
 * context, and does nothing until a route plan and a map-matching result both exist. Each point's
 * travelled distance and travel time are the previous point's totals plus this step, so calls must
 * arrive in location order. A point is added after at least 20 m of movement, or earlier when a
 * route change makes the on-route pattern or a standstill call for it.
 */
package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.quantity.Distance
import com.obsatro.quantity.Speed
import com.obsatro.sdk.common.event.Event
import com.obsatro.sdk.common.event.EventPublisher
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.navigation.HistoryChargingStop
import com.obsatro.sdk.navigation.HistoryPoint
import com.obsatro.sdk.navigation.NavigationSnapshot
import com.obsatro.sdk.navigation.arrival.WaypointState
import java.util.concurrent.TimeUnit
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

internal class NavigationHistoryUpdateAction(
    private val historyHandler: NavigationHistoryHandler,
) :
    (NavigationSnapshotFactory, NavigationSnapshot, EventPublisher<Event>) -> Unit {

    override fun invoke(
        factory: NavigationSnapshotFactory,
        oldSnapshot: NavigationSnapshot,
        publisher: EventPublisher<Event>
    ) {
        with(factory.context) {
            // Nothing is logged or recorded until both inputs exist.
            if (routePlanState.routePlan == null || snapshot.mapMatchingResult == null) {
                return
            }
            val progressTracker = timeState
            if (Logger.isLoggable(LogLevel.VERBOSE)) {
                Logger.__writeln_internal_do_not_use__(
                    NavigationHistoryHandler.logClass,
                    LogLevel.VERBOSE,
                    "Handle navigation history",
                    null,
                )
            }
            val currentPoint = requireNotNull(snapshot.mapMatchingResult).matchedLocation.location
            // Read before any append, so it is the point from an earlier call; null means the
            // history is empty.
            val lastTimestamp = progressTracker.timestamps.lastOrNull()
            val routeChanged = routePlanState.routeChanged
            // Logs the latest departed charging waypoint once: the id check against the last
            // distances entry stops it being re-added on every later call.
            routePlanState.waypointTracker.waypointStatuses
                .lastOrNull { status ->
                    status.waypoint.chargingInformation != null &&
                        status.state == WaypointState.Departed
                }?.let { chargingStopStatus ->
                    if (
                        progressTracker.distances.lastOrNull()?.id != chargingStopStatus.waypoint.id
                    ) {
                        progressTracker.distances.add(
                            HistoryChargingStop(
                                id = chargingStopStatus.waypoint.id,
                                timestamp =
                                    progressTracker.timeProvider.currentTimeMillis(),
                                coordinate = chargingStopStatus.waypoint.place.coordinate,
                            ),
                        )
                    }
                }
            // First point
            if (lastTimestamp == null) {
                // Starts the totals at zero and returns, since there is no earlier point to
                // measure from.
                progressTracker.timestamps.add(
                    HistoryPoint(
                        timestamp = progressTracker.timeProvider.currentTimeMillis(),
                        locationRealtimeNanos = currentPoint.elapsedRealtimeNanos,
                        coordinate = currentPoint.position,
                        travelledDistance = Distance.ZERO,
                        travelTime = Duration.ZERO,
                        isOnRoute = !routeChanged,
                    ),
                )
                return
            }
            val distanceFromPrevious =
                lastTimestamp.coordinate.distanceTo(currentPoint.position)
            // After a route change a point is forced in when the last point was on route, when the
            // last point is off route and the one before was on route or is absent, or at zero
            // speed at a new position. Example: history on, off and a sample 5 m away gets added;
            // once it ends off, off, only a standstill or 20 m of movement adds more.
            val nextPointInGuidance = if (routeChanged) {
                val shouldAddPoint =
                    progressTracker.timestamps.last().isOnRoute || (
                        if (progressTracker.timestamps.size > 1) {
                            val lastPoint = progressTracker.timestamps.last()
                            val prevPoint = progressTracker.timestamps[progressTracker.timestamps.lastIndex - 1]
                            !lastPoint.isOnRoute && prevPoint.isOnRoute
                        } else {
                            !progressTracker.timestamps.last().isOnRoute
                        }
                        ) || (
                        currentPoint.speed == Speed.Companion.ZERO &&
                            currentPoint.position != progressTracker.timestamps.lastOrNull()?.coordinate
                        )
                shouldAddPoint
            } else {
                false
            }

            // Stops a slow or stationary vehicle from adding a point on every update.
            if (
                distanceFromPrevious < NavigationHistoryHandler.proximityThreshold &&
                nextPointInGuidance.not()
            ) {
                return
            }

            // Uses the elapsed-realtime clocks, truncated to whole milliseconds; samples 1,500,400
            // ns apart add 1 ms. A previous point without a realtime stamp adds zero.
            val travelTime = lastTimestamp.locationRealtimeNanos?.let { lastRealTime ->
                TimeUnit.NANOSECONDS.toMillis(currentPoint.elapsedRealtimeNanos - lastRealTime)
                    .toDuration(DurationUnit.MILLISECONDS)
            } ?: Duration.ZERO

            // Each point holds running totals; isOnRoute is false whenever this update saw a route
            // change.
            progressTracker.timestamps.add(
                HistoryPoint(
                    timestamp = progressTracker.timeProvider.currentTimeMillis(),
                    locationRealtimeNanos = currentPoint.elapsedRealtimeNanos,
                    coordinate = currentPoint.position,
                    travelledDistance = lastTimestamp.travelledDistance + distanceFromPrevious,
                    travelTime = lastTimestamp.travelTime + travelTime,
                    isOnRoute = !routeChanged,
                ),
            )
        }
    }
}
