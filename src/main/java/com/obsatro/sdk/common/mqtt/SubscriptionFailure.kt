package com.obsatro.sdk.common.mqtt

/**
 * Subscribing to a topic failed.
 */
public class SubscriptionFailure(message: String) : MqttFailure(message)
