package com.obsatro.sdk.common.mqtt

/**
 * Receives the messages and the failures of an MQTT subscription.
 */
public interface MqttSubscriptionListener {
    /**
     * Called for each message received on a subscribed topic.
     */
    public fun onReceived(response: MqttResponse)

    /**
     * Called when connecting or subscribing fails.
     */
    public fun onFailure(failure: MqttFailure)
}
