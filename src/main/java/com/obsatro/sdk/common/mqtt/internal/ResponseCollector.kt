package com.obsatro.sdk.common.mqtt.internal

import com.obsatro.sdk.common.mqtt.MqttResponse
import com.obsatro.sdk.common.mqtt.MqttSubscriptionListener
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

/**
 * Collects and forwards [MqttResponse]s from a subscription to the registered [MqttSubscriptionListener].
 * Responses are dispatched on the post dispatcher unless the [SubscriptionManager] has been closed.
 *
 * @property manager The [SubscriptionManager] overseeing the subscription.
 * @property done Set to true once a response has been collected.
 * @property listener A listener for operation-related events.
 */
internal class ResponseCollector(
    private val manager: SubscriptionManager,
    private val done: Ref.BooleanRef,
    private val listener: MqttSubscriptionListener?,
) : FlowCollector<MqttResponse> {
    /**
     * Runs the listener on the post dispatcher, and skips it once the manager is closed.
     */
    override suspend fun emit(value: MqttResponse) {
        if (!manager.closed) {
            withContext(manager.dispatchers.postDispatcher) {
                listener?.onReceived(value)
            }
        }
        // Set even when the manager is closed, so the resubscribe loop stops instead of retrying
        // after closure.
        done.element = true
    }
}
