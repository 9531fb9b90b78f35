/*
 * Replays simulated positions in real time: each one is pulled from the provider's iterator on the
 * provider's background dispatcher, held until its scheduled moment, then passed to
 * notifyLocation; notifyComplete follows once the loop condition fails.
 */
package com.obsatro.sdk.location.simulation.internal

import com.obsatro.sdk.common.SystemClock
import com.obsatro.sdk.location.simulation.SimulationLocationProvider
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

class PositionEmissionLambda(val provider: SimulationLocationProvider) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(
        scope: CoroutineScope
    ) {
        // Schedule anchor in milliseconds since boot; each delay is added onto it, so time spent
        // fetching or notifying shortens later waits instead of adding drift.
        var elapsedTime = TimeUnit.NANOSECONDS.toMillis(SystemClock.elapsedRealtimeNanos())
        while (provider.locationIterator.hasNext() && scope.isActive) {
            val simulatedPosition =
                withContext(provider.backgroundDispatcher) {
                    provider.locationIterator.next()
                }
            elapsedTime += simulatedPosition.delay.inWholeMilliseconds
            val millisSinceSystemBoot = TimeUnit.NANOSECONDS.toMillis(SystemClock.elapsedRealtimeNanos())
            val difference = elapsedTime - millisSinceSystemBoot
            if (difference > 0) {
                delay(difference)
            }
            provider.notifyLocation(simulatedPosition)
        }
        provider.notifyComplete()
    }
}
