package com.obsatro.sdk.common.mqtt.domain

import com.obsatro.sdk.common.functional.Either
import com.obsatro.sdk.common.mqtt.MqttResponse
import com.obsatro.sdk.common.mqtt.internal.ListenerRegistration
import kotlinx.coroutines.flow.Flow

/**
 * Interface representing the MQTT client.
 */
internal interface MqttClient {
    /**
     * Connects to the MQTT broker with the provided options.
     */
    fun connect(options: MqttConnectionOptions): Either<Throwable, Unit>

    /**
     * Disconnects from the MQTT broker.
     */
    fun disconnect()

    /**
     * Subscribes to a topic.
     */
    fun subscribe(
        topic: String,
        listener: ListenerRegistration,
    ): Flow<MqttResponse>

    /**
     * Unsubscribes from a topic.
     */
    fun unsubscribe(topic: String): Either<Throwable, Unit>

    /**
     * Indicates whether the client is connected to the MQTT broker.
     */
    fun isConnected(): Boolean
}
