package com.obsatro.sdk.common.mqtt.internal

import com.obsatro.sdk.common.mqtt.MqttSubscriptionListener
import com.obsatro.sdk.common.mqtt.MqttTopic
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.cancellable
import kotlin.jvm.internal.Ref
import kotlin.math.pow

/**
 * Manages the subscription process to an MQTT topic and handles resubscription.
 * This class attempts to subscribe to the given topic and keeps resubscribing until a response has been received.
 * It listens for responses using a [ResponseCollector] and catches errors using a [SubscriptionErrorHandler].
 *
 * @property manager The subscription manager handling MQTT subscriptions and connections.
 * @property topic The MQTT topic to subscribe to.
 * @property listener The listener to handle subscription events.
 */
internal class ResubscribeLoop(
    private val manager: SubscriptionManager,
    private val topic: MqttTopic,
    private val listener: MqttSubscriptionListener,
) {
    suspend fun resubscribe() {
        val done = Ref.BooleanRef()
        var attempt = SubscriptionManager.INITIAL_ATTEMPT
        while (true) {
            // Ends only after a response has been collected. A flow that completes or fails
            // without emitting leads to another attempt.
            if (done.element) break
            // While disconnected, no subscribe is tried, but the backoff below still applies.
            if (manager.client.isConnected()) {
                manager.client.subscribe(
                    topic = topic.topic,
                    listener = ListenerRegistration(manager, topic.topic, listener),
                )
                    .catch { SubscriptionErrorHandler(topic.topic, listener).handle(this, it) }
                    .cancellable()
                    .collect(ResponseCollector(manager, done, listener))
            }
            if (!done.element) {
                // Exponential backoff, capped at the maximum resubscribe delay.
                delay(minOf((2.0.pow(attempt.toDouble()) * 10L).toLong(), SubscriptionManager.MAX_RESUBSCRIBE_DELAY.inWholeMilliseconds))
                // Never reset inside one call, so once the delay reaches the cap it stays there.
                attempt += 1
            }
        }
    }
}
