package com.obsatro.sdk.navigation.navigation.internal

/**
 * Groups the session writer with the arrival and departure handlers.
 */
internal class WaypointProcessors(
    private val engineInvoker: NavigationSessionWriter,
    private val waypointArrivalProcessor: WaypointArrivalHandler,
    private val waypointDepartureProcessor: WaypointDepartureHandler,
) {
    companion object {
        private val logClass = WaypointProcessors::class
    }
}
