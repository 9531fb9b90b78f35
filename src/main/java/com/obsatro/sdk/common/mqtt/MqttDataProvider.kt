package com.obsatro.sdk.common.mqtt

import com.obsatro.sdk.common.Cancellable

/**
 * Provides the messages of MQTT topics, managing the connection to the broker.
 */
public interface MqttDataProvider : AutoCloseable {
    /**
     * Subscribes [listener] to [mqttTopics]. Connecting and subscribing happen in the background;
     * failures are reported to the listener.
     *
     * @return A [Cancellable] that unsubscribes from the topics.
     * @throws IllegalStateException if the provider has been closed.
     */
    public fun subscribe(mqttTopics: List<MqttTopic>, listener: MqttSubscriptionListener): Cancellable
}
