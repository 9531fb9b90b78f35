/*
 * Groups a session writer, a route session and a telemetry client. It also defines a log class and
 * a default distance threshold and limit, both two kilometres.
 */
package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.quantity.Distance

internal class TelemetryReporter(
    val engineInvoker: NavigationSessionWriter,
    val telemetrySession: RouteSession,
    val navigationTelemetryClient: RouteTelemetryReporter,
) {
    internal companion object {
        val logClass = TelemetryReporter::class

        val defaultDistanceThreshold = Distance.kilometers(2)
        val defaultDistanceLimit = Distance.kilometers(2)
    }
}
