/*
 * Feeds messages from a HiveMQ topic subscription into a coroutine producer channel. produce
 * registers a callback consumer and runs the ListenerRegistration if the subscribe succeeds. If it
 * fails, produce reports telemetry and closes the channel with the error. Either way it then
 * suspends until the channel is closed. Each incoming publish becomes an MqttResponse holding its
 * topic and UTF-8 payload and is pushed into the same channel.
 */
package com.obsatro.sdk.common.mqtt.internal

import com.hivemq.client.mqtt.mqtt5.message.publish.Mqtt5Publish
import com.obsatro.sdk.common.functional.Either
import com.obsatro.sdk.common.mqtt.MqttResponse
import com.obsatro.sdk.common.mqtt.infrastructure.HiveMqttClient
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.navigation.horizon.telemetry.MqttConnectionFailureType
import java.util.function.Consumer
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.onFailure
import kotlinx.coroutines.channels.trySendBlocking

internal class HiveSubscribeProducer(
    private val client: HiveMqttClient,
    private val topic: String,
    private val onSubscribed: ListenerRegistration,
) {
    suspend fun produce(producerScope: ProducerScope<MqttResponse>) {
        // The consumer captures producerScope, so callbacks keep sending into this channel until
        // it closes.
        val consumer: Consumer<Mqtt5Publish> = Consumer { forwardPublish(producerScope, client, it) }
        val subscribeResult = HiveMqttClient.subscribeWithCallback(client, topic, consumer)
        if (subscribeResult is Either.Right) {
            onSubscribed()
        }
        if (subscribeResult is Either.Left) {
            val error = subscribeResult.leftValue
            client.reportFailure(error, MqttConnectionFailureType.CONNECTION_TOPIC_SUBSCRIPTION_FAILURE)
            producerScope.close(error)
        }
        // Suspends so the producer stays alive while callbacks arrive; after a failed subscribe
        // the channel is already closed, so this resumes at once.
        producerScope.awaitClose()
    }

    companion object {
        private fun forwardPublish(
            scope: ProducerScope<MqttResponse>,
            client: HiveMqttClient,
            publish: Mqtt5Publish,
        ) {
            val topicStr = publish.topic.toString()
            val message = publish.payloadAsBytes.toString(Charsets.UTF_8)
            // trySendBlocking blocks the callback thread while the buffer is full and fails once
            // the channel is closed; any failure cause is reported and logged.
            scope.trySendBlocking(MqttResponse(topicStr, message))
                .onFailure { e ->
                    e?.let {
                        client.reportFailure(it, MqttConnectionFailureType.CONNECTION_TOPIC_SUBSCRIPTION_FAILURE)
                    }
                    val level = LogLevel.ERROR
                    if (Logger.isLoggable(level)) {
                        Logger.__writeln_internal_do_not_use__(
                            "@HiveMqttClient",
                            level,
                            "Failed to send received message to channel",
                            e,
                        )
                    }
                }
        }
    }
}
