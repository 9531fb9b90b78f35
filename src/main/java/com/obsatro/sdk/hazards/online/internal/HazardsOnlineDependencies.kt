/*
 * Bundles what the online hazard code shares: the MQTT data provider, the background dispatcher,
 * the coroutine scope, the tile subscription cache, the telemetry sender and one JSON
 * configuration.
 */
package com.obsatro.sdk.hazards.online.internal

import com.obsatro.sdk.common.Cancellable
import com.obsatro.sdk.common.morton.MortonTile
import com.obsatro.sdk.common.mqtt.MqttDataProvider
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

internal class HazardsOnlineDependencies(
    val mqttDataProvider: MqttDataProvider,
    val backgroundDispatcher: CoroutineDispatcher,
    val cache: TileSubscriptions,
    val coroutineScope: CoroutineScope,
    val telemetryTransmitter: HazardTelemetryTransmitter,
) {
    val jsonHolder: JsonHolder = JsonHolder()
    /**
     * Maps each tile to its cancellable request. The concurrent map lets several threads put and
     * remove entries without an extra lock.
     */
    val requests = ConcurrentHashMap<MortonTile, Cancellable>()
}
