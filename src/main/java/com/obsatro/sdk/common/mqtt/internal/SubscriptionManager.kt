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
                scope.launch(dispatchers.backgroundDispatcher) {
                    mutex.withLock {
                        // A topic that already has an unsubscribe in progress is skipped, which
                        // keeps one unsubscribe job per topic.
                        if (!pendingUnsubscriptions.containsKey(topic)) {
                            // A pending subscription for the same topic is cancelled first, so it
                            // cannot resubscribe after the unsubscribe.
                            if (pendingSubscriptions.containsKey(topic)) {
                                pendingSubscriptions[topic]?.cancel()
                                pendingSubscriptions.remove(topic)
                            }
                            pendingUnsubscriptions[topic] =
                                scope.launch(dispatchers.backgroundDispatcher) {
                                    var done = false
                                    var attempt = INITIAL_ATTEMPT
                                    // Retries until the client returns Right. While disconnected,
                                    // it only waits out the backoff.
                                    while (!done) {
                                        if (client.isConnected()) {
                                            val response = client.unsubscribe(topic.topic)
                                            if (response is Either.Right) {
                                                // Removes every listener registered for this topic,
                                                // not only one.
                                                subscriptions.removeIf { (configuredTopic, _) ->
                                                    topic == configuredTopic
                                                }
                                                pendingUnsubscriptions.remove(topic)
                                                // Disconnects only when no subscriptions and no
                                                // pending work remain.
                                                if (client.isConnected() &&
                                                    subscriptions.isEmpty() &&
                                                    pendingSubscriptions.isEmpty() &&
                                                    pendingUnsubscriptions.isEmpty()
                                                ) {
                                                    client.disconnect()
                                                }
                                                done = true
                                            }
                                            // A Left is logged and then retried after the backoff
                                            // below.
                                            if (response is Either.Left) {
                                                val simpleName = this::class.simpleName
                                                val method = "tryToUnsubscribe(topic: $topic)"
                                                if (Logger.isLoggable(LogLevel.WARN)) {
                                                    Logger.__writeln_internal_do_not_use__(
                                                        "MqttLogger",
                                                        LogLevel.WARN,
                                                        "Source class: -$simpleName, method: -$method, msg: Failed to unsubscribe.} ",
                                                        null,
                                                    )
                                                }
                                            }
                                        }
                                        // Delay is 2^attempt * 10 ms. Attempt 11 would give 20480
                                        // ms, so it is capped at 20000 ms from then on.
                                        if (!done) {
                                            // Exponential backoff, capped at the maximum unsubscribe delay.
                                            delay(
                                                minOf(
                                                    (2.0.pow(attempt.toDouble()) * 10L).toLong(),
                                                    MAX_UNSUBSCRIBE_DELAY.inWholeMilliseconds,
                                                ),
                                            )
                                            attempt += 1
                                        }
                                    }
                                }
                        }
                    }
                }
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
