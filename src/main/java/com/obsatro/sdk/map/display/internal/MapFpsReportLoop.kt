/*
 * About once a second, reads and resets the map's draw counter and publishes it as a
 * MapFpsUpdatedEvent on the main dispatcher. The draws counted per interval serve as the frame
 * rate, and the loop runs until the given scope is no longer active.
 */
package com.obsatro.sdk.map.display.internal

import com.obsatro.sdk.map.display.common.coroutines.DispatchersConfig
import com.obsatro.sdk.map.display.telemetry.MapFpsUpdatedEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

internal class MapFpsReportLoop(private val mapLifecycleClient: MapLifecycleClientImpl) {
    suspend fun reportFps(scope: CoroutineScope) {
        var drawCount = 0
        while (scope.isActive) {
            drawCount = mapLifecycleClient.drawCount
            mapLifecycleClient.drawCount = 0
            withContext(DispatchersConfig.main) {
                mapLifecycleClient.mapMetricsEventPublisher.publish(MapFpsUpdatedEvent(drawCount))
            }
            delay(1000L)
        }
    }
}
