package com.obsatro.sdk.common.mqtt.internal

import com.obsatro.sdk.common.functional.Either
import com.obsatro.sdk.common.mqtt.MqttSubscriptionListener
import com.obsatro.sdk.common.mqtt.MqttTopic
import com.obsatro.sdk.common.mqtt.domain.MqttClient
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.pow
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Manages MQTT subscriptions and unsubscriptions.
 *
 * @param mqttClient The [MqttClient] used for connecting and managing subscriptions.
 * @param coroutineScope The coroutine scope in which subscription-related operations are executed.
 * @param dispatchersConfig The dispatchers used for different coroutine operations.
 */
internal class SubscriptionManager(
    mqttClient: MqttClient,
    coroutineScope: CoroutineScope,
    dispatchersConfig: MqttDispatchers,
) : AutoCloseable {
    val client = mqttClient
    val scope = coroutineScope
    val dispatchers = dispatchersConfig
    /**
     * Keyed by topic, so each topic holds at most one pending subscribe job and one pending
     * unsubscribe job.
     */
    val pendingSubscriptions = ConcurrentHashMap<MqttTopic, Job>()
    val pendingUnsubscriptions = ConcurrentHashMap<MqttTopic, Job>()
    val subscriptions = CopyOnWriteArrayList<Pair<MqttTopic, MqttSubscriptionListener>>()
    /**
     * Set only as the last step of close. ResponseCollector reads it to skip listener callbacks.
     */
    var closed = false
    /**
     * Serializes the per-topic checks and updates of the pending maps done by the coroutines that
     * close launches.
     */
    val mutex = Mutex()

    /**
     * Closes the [SubscriptionManager], unsubscribing from all topics and disconnecting the client
     * if it is connected, and cancelling all pending subscriptions and unsubscriptions.
     * The object is marked as closed after cleanup.
     */
    override fun close() {
        // A second call does nothing.
        if (closed) return
        if (client.isConnected()) {
            // map copies the topics, so removals from subscriptions during unsubscribe do not
            // change this iteration.
            val topics = subscriptions
                .map {
                    it.first
                }
            check(!closed) { "Instance has been closed." }
            topics.forEach { topic ->
                scope.launch(dispatchers.backgroundDispatcher) { SubscribeTask(this@SubscriptionManager, topic)() }
            }
            client.disconnect()
        }
        // Runs whether or not the client was connected.
        pendingSubscriptions.values.forEach { it.cancel() }
        pendingUnsubscriptions.values.forEach { it.cancel() }
        closed = true
    }

    internal companion object {
        /**
         * Starting backoff exponent, which makes the first retry delay 2^0 * 10 = 10 ms.
         */
        const val INITIAL_ATTEMPT = 0

        /** The maximum delay between attempts to resubscribe to the topics. */
        val MAX_RESUBSCRIBE_DELAY = 10.seconds

        /** The maximum delay between attempts to unsubscribe from the topics. */
        val MAX_UNSUBSCRIBE_DELAY = 20.seconds
    }
}
