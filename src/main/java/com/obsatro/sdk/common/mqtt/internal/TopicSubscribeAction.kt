package com.obsatro.sdk.common.mqtt.internal

import com.obsatro.sdk.common.mqtt.MqttSubscriptionListener
import com.obsatro.sdk.common.mqtt.MqttTopic
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock

/**
 * Launches a subscription job for a topic unless one is already pending for it.
 */
internal class TopicSubscribeAction(
    private val registry: SubscriptionManager,
    private val topic: String,
    private val listener: MqttSubscriptionListener,
) {
    suspend fun subscribe() {
        val t = topic
        val l = listener
        with(registry) {
            // The lock makes the pending check and insert atomic, so concurrent calls for the same
            // topic launch one job.
            mutex.withLock {
                if (!pendingSubscriptions.containsKey(MqttTopic(t))) {
                    // A pending unsubscription is cancelled so that it does not undo this
                    // subscription.
                    if (pendingUnsubscriptions.containsKey(MqttTopic(t))) {
                        pendingUnsubscriptions[MqttTopic(t)]?.cancel()
                        pendingUnsubscriptions.remove(MqttTopic(t))
                    }
                    // The job stays in pendingSubscriptions until ListenerRegistration removes it
                    // after a successful subscribe.
                    pendingSubscriptions[MqttTopic(t)] =
                        scope.launch(dispatchers.backgroundDispatcher) {
                            ResubscribeLoop(
                                registry,
                                MqttTopic(t),
                                l,
                            ).resubscribe()
                        }
                }
            }
        }
    }
}
