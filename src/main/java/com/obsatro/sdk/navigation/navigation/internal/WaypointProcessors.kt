/*
 * Holds the session writer and the waypoint arrival and departure handlers as one group.
 */
package com.obsatro.sdk.navigation.navigation.internal

internal class WaypointProcessors(
    val engineInvoker: NavigationSessionWriter,
    val waypointArrivalProcessor: WaypointArrivalHandler,
    val waypointDepartureProcessor: WaypointDepartureHandler,
) {
    companion object {
        private val logClass = WaypointProcessors::class
    }
}
