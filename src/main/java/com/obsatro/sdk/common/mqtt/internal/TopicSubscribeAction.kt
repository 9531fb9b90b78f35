/*
 * Starts a background resubscribe loop for a topic unless one is already pending. It holds the
 * registry's mutex so that concurrent calls for the same topic start at most one loop.
 */
package com.obsatro.sdk.common.mqtt.internal

import com.obsatro.sdk.common.mqtt.MqttSubscriptionListener
import com.obsatro.sdk.common.mqtt.MqttTopic
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock

internal class TopicSubscribeAction(
    private val registry: SubscriptionManager,
    private val topic: String,
    private val listener: MqttSubscriptionListener,
) {
    suspend fun subscribe() {
        with(registry) {
            mutex.withLock {
                if (!pendingSubscriptions.containsKey(MqttTopic(topic))) {
                    // A pending unsubscription for the same topic is cancelled and removed first,
                    // so the two jobs do not run for the topic at once.
                    if (pendingUnsubscriptions.containsKey(MqttTopic(topic))) {
                        pendingUnsubscriptions[MqttTopic(topic)]?.cancel()
                        pendingUnsubscriptions.remove(MqttTopic(topic))
                    }
                    // The job is stored before the lock is released; ListenerRegistration removes
                    // this entry once the subscribe succeeds.
                    pendingSubscriptions[MqttTopic(topic)] =
                        scope.launch(dispatchers.backgroundDispatcher) {
                            ResubscribeLoop(
                                registry,
                                MqttTopic(topic),
                                listener,
                            ).resubscribe()
                        }
                }
            }
        }
    }
}
