/*
 * Holds a mutable elapsed duration, starting at zero, alongside a SystemClockTimeProvider.
 */
package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.sdk.common.time.SystemClockTimeProvider
import kotlin.time.Duration

internal class RouteTimeTracker(
    val timeProvider: SystemClockTimeProvider,
) {

    var elapsedTime: Duration = Duration.ZERO
}
