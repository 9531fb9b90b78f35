/*
 * Subscribes one listener to several topics while holding tokenMutex. It first calls connect()
 * when the client is disconnected, has no token, or its token is inside the expiry buffer, and
 * sends any connect failure to the listener on the post dispatcher. It then launches one
 * TopicSubscribeAction per topic on the subscription manager's background scope.
 */
package com.obsatro.sdk.common.mqtt

import com.obsatro.sdk.common.functional.Either
import com.obsatro.sdk.common.mqtt.internal.TopicSubscribeAction
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal suspend fun TomTomMqttDataProvider.subscribeTopics(
    mqttTopics: List<MqttTopic>,
    listener: MqttSubscriptionListener
) {
    if (!currentCoroutineContext().isActive) return

    tokenMutex.lock()
    try {
        val currentTokenExpiresAtMillis = tokenExpiresAtMillis
        val connected = mqttClient.isConnected() && currentToken != null

        // A missing token forces a reconnect, while a null expiry on a connected client skips it.
        if ((!connected ||
                currentTokenExpiresAtMillis != null &&
                timeProvider.currentTimeMillis() >
                currentTokenExpiresAtMillis - TomTomMqttDataProvider.expiryBufferMillis) &&
            currentCoroutineContext().isActive
        ) {
            val result = connect()
            // Subscribing below still goes ahead after a failed connect, and a closed provider
            // gets no failure callback.
            if (result is Either.Left &&
                !closed
            ) {
                withContext(dispatchersConfig.postDispatcher) {
                    listener.onFailure(result.leftValue)
                }
            }
        }

        if (currentCoroutineContext().isActive) {
            if (subscriptionManager.closed) {
                error("Instance has been closed.")
            }

            // The launches are not awaited, so the mutex is released before any subscription
            // finishes.
            mqttTopics.forEach { topic ->
                subscriptionManager.scope.launch(
                    subscriptionManager.dispatchers.backgroundDispatcher,
                ) {
                    TopicSubscribeAction(
                        registry = subscriptionManager,
                        topic = topic.topic,
                        listener = listener
                    ).subscribe()
                }
            }
        }
    } finally {
        tokenMutex.unlock()
    }
}
