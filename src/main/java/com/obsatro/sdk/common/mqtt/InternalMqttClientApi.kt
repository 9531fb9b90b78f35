package com.obsatro.sdk.common.mqtt

/**
 * Marks MQTT client API that is internal to the SDK and may change without notice.
 */
@RequiresOptIn(message = "This MQTT client API is internal to the SDK.", level = RequiresOptIn.Level.ERROR)
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY)
public annotation class InternalMqttClientApi
