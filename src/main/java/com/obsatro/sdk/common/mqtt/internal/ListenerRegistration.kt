/*
 * Runs once a subscribe succeeds: it records the topic and listener as an active subscription and
 * removes the topic's pending entry from the registry.
 */
package com.obsatro.sdk.common.mqtt.internal

import com.obsatro.sdk.common.mqtt.MqttSubscriptionListener
import com.obsatro.sdk.common.mqtt.MqttTopic

internal class ListenerRegistration(
    private val registry: SubscriptionManager,
    private val topic: String,
    private val listener: MqttSubscriptionListener,
) : () -> Unit {
    override fun invoke() {
        registry.subscriptions.add(MqttTopic(topic) to listener)
        registry.pendingSubscriptions.remove(MqttTopic(topic))
    }
}
