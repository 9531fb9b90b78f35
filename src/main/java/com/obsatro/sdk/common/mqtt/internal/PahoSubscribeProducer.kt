/*
 * Feeds messages from a Paho topic subscription into a coroutine producer channel. produce
 * subscribes with a listener. If the subscribe fails, it reports telemetry, closes the channel
 * with the error and returns. If it succeeds, it runs the ListenerRegistration and suspends until
 * the channel closes. Each message with non-blank text is sent into the channel as an
 * MqttResponse, and a failed send is reported and logged.
 */
package com.obsatro.sdk.common.mqtt.internal

import com.obsatro.sdk.common.functional.Either
import com.obsatro.sdk.common.functional.toEither
import com.obsatro.sdk.common.mqtt.MqttResponse
import com.obsatro.sdk.common.mqtt.infrastructure.PahoMqttClient
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.navigation.horizon.telemetry.MqttConnectionFailureType
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.onFailure
import kotlinx.coroutines.channels.trySendBlocking
import org.eclipse.paho.client.mqttv3.IMqttMessageListener
import org.eclipse.paho.client.mqttv3.MqttMessage

internal class PahoSubscribeProducer(
    private val client: PahoMqttClient,
    private val topic: String,
    private val onSubscribed: ListenerRegistration,
) {
    suspend fun produce(producerScope: ProducerScope<MqttResponse>) {
        val listener =
            IMqttMessageListener { t, m ->
                forwardMessage(producerScope, client, t, m)
            }

        // Subscribes with QoS 2 (exactly once)
        val subscribeResult =
            runCatching {
                // The !! throws when the wrapper holds no client; runCatching turns that, like any
                // subscribe exception, into Either.Left.
                client.client!!.subscribe(topic, 2, listener)
            }.toEither()

        if (subscribeResult is Either.Left) {
            val error = subscribeResult.leftValue
            client.reportConnectionFailure(error, MqttConnectionFailureType.CONNECTION_TOPIC_SUBSCRIPTION_FAILURE)
            producerScope.close(error)
            // Returning skips awaitClose, so the producer ends right after closing the channel.
            return
        }

        // Registration happens only after subscribe returned without throwing.
        onSubscribed()
        producerScope.awaitClose()
    }

    companion object {
        private fun forwardMessage(
            scope: ProducerScope<MqttResponse>,
            client: PahoMqttClient,
            topic: String,
            message: MqttMessage,
        ) {
            // Messages whose text is empty or whitespace are dropped without being sent.
            val messageText = message.toString().takeIf { it.isNotBlank() } ?: return

            scope.trySendBlocking(MqttResponse(topic, messageText))
                .onFailure { error ->
                    error?.let {
                        client.reportConnectionFailure(error, MqttConnectionFailureType.CONNECTION_TOPIC_SUBSCRIPTION_FAILURE)
                    }
                    // The log names the scope's runtime class and a fixed method label, not this
                    // class; the error may be null when the channel closed without a cause.
                    val fromClass = scope::class.simpleName
                    val fromMethod = "flowForSubscription(topic: $topic)"
                    val msg = "Could not send message $error."
                    val level = LogLevel.ERROR
                    if (Logger.isLoggable(level)) {
                        Logger.__writeln_internal_do_not_use__(
                            "MqttLogger",
                            level,
                            "Source class: -$fromClass, method: -$fromMethod, msg: $msg ",
                            null,
                        )
                    }
                }
        }
    }
}
