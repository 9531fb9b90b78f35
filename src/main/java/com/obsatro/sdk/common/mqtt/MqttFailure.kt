package com.obsatro.sdk.common.mqtt

/**
 * The reason an MQTT connection or subscription failed.
 *
 * @property message The description of the failure.
 */
public abstract class MqttFailure(public val message: String) {
    override fun toString(): String = "${this::class.simpleName}($message)"
}
