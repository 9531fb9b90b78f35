/*
 * Works on the shared state of a SubscriptionManager: its mutex, its maps of pending subscribe and
 * unsubscribe jobs, its subscriptions, client, scope and dispatchers. Under the mutex it swaps any
 * pending subscribe job for the topic with a background job that keeps trying to unsubscribe. When
 * the broker accepts, that job drops the topic's subscriptions and pending entry, then disconnects
 * the client once nothing remains. While the client is unconnected or the unsubscribe fails, it
 * waits with a growing delay and tries again, with no cap on attempts.
 */
package com.obsatro.sdk.common.mqtt.internal

import com.obsatro.sdk.common.functional.Either
import com.obsatro.sdk.common.mqtt.MqttTopic
import com.obsatro.sdk.common.mqtt.internal.SubscriptionManager.Companion.INITIAL_ATTEMPT
import com.obsatro.sdk.common.mqtt.internal.SubscriptionManager.Companion.MAX_UNSUBSCRIBE_DELAY
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import kotlin.math.pow
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock

/**
 * Unsubscribes [topic]: one retrying unsubscribe job a topic, launched unless one is already
 * pending, after cancelling a pending subscription to the same topic.
 */
internal class SubscribeTask(
    private val subscriptionManager: SubscriptionManager,
    private val topic: MqttTopic,
) : suspend () -> Unit {
    override suspend fun invoke() {
        with(subscriptionManager) {
            mutex.withLock {
                // A topic that already has an unsubscribe job is left to that job, so repeated
                // calls never start a second loop.
                if (!pendingUnsubscriptions.containsKey(topic)) {
                    if (pendingSubscriptions.containsKey(topic)) {
                        // The pending subscribe job is cancelled and dropped, so the unsubscribe
                        // job is the only work left for this topic.
                        pendingSubscriptions[topic]?.cancel()
                        pendingSubscriptions.remove(topic)
                    }
                    // The job is stored while the lock is held, so a later call sees it and skips
                    // launching another one.
                    pendingUnsubscriptions[topic] =
                        scope.launch(dispatchers.backgroundDispatcher) {
                            var done = false
                            var attempt = INITIAL_ATTEMPT
                            while (!done) {
                                // While the client is not connected, no unsubscribe is sent and
                                // the loop just waits and checks again.
                                if (client.isConnected()) {
                                    val response = client.unsubscribe(topic.topic)
                                    if (response is Either.Right) {
                                        // The launched job runs apart from the caller's locked
                                        // section, so it takes the mutex again before changing the
                                        // shared bookkeeping.
                                        mutex.withLock {
                                        subscriptions.removeIf { (configuredTopic, _) ->
                                            topic == configuredTopic
                                        }
                                        pendingUnsubscriptions.remove(topic)
                                        // The connection is closed only when this was the last
                                        // work: no subscriptions and no pending jobs of either
                                        // kind.
                                        if (client.isConnected() &&
                                            subscriptions.isEmpty() &&
                                            pendingSubscriptions.isEmpty() &&
                                            pendingUnsubscriptions.isEmpty()
                                        ) {
                                            client.disconnect()
                                        }
                                        }
                                        done = true
                                    }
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
                                // For example, attempt 3 waits 2^3 * 10 = 80 ms, and each later
                                // attempt doubles that until MAX_UNSUBSCRIBE_DELAY caps it.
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
}
