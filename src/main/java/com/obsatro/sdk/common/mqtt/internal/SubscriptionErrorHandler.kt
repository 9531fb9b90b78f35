/*
 * Logs a failed subscription at WARN level, naming the collector's runtime class, the topic, the
 * listener and the exception. It neither rethrows nor notifies the listener.
 */
package com.obsatro.sdk.common.mqtt.internal

import com.obsatro.sdk.common.mqtt.MqttSubscriptionListener
import com.obsatro.sdk.common.mqtt.MqttTopic
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import kotlinx.coroutines.flow.FlowCollector

internal class SubscriptionErrorHandler(
    private val topic: String,
    private val listener: MqttSubscriptionListener,
) {
    fun handle(
        collector: FlowCollector<*>,
        ex: Throwable,
    ) {
        // simpleName is null for anonymous classes and then appears as "null" in the message.
        val fromClass = collector::class.simpleName

        val fromMethod = "subscribeAndListenForMessages(topic: ${MqttTopic(topic)}, listener: $listener"

        val msg = "Subscribe failed: $ex"
        val level = LogLevel.WARN
        if (Logger.isLoggable(level)) {
            Logger.__writeln_internal_do_not_use__(
                "MqttLogger",
                level,
                "Source class: -$fromClass, method: -$fromMethod, msg: $msg} ",
                null,
            )
        }
    }
}
