/*
 * Bundles the shared dependencies of the online safety-locations client: the MQTT provider, a
 * background dispatcher, the tile cache, a coroutine scope and telemetry. It also holds one
 * decoder instance and a concurrent map from each tile to its cancellable subscription.
 */
package com.obsatro.sdk.safetylocations.online.internal

import com.obsatro.sdk.common.Cancellable
import com.obsatro.sdk.common.morton.MortonTile
import com.obsatro.sdk.common.mqtt.MqttDataProvider
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

internal class ClientContext(
    val mqttDataProvider: MqttDataProvider,
    val backgroundDispatcher: CoroutineDispatcher,
    val cache: TileCache,
    val coroutineScope: CoroutineScope,
    val telemetryTransmitter: TelemetryTransmitter,
) {
    val decoder: MessageDecoder = MessageDecoder()

    val subscriptions: ConcurrentHashMap<MortonTile, Cancellable> = ConcurrentHashMap()
}
