/*
 * While holding tokenMutex, launches one SubscribeTask per topic on the subscription manager's
 * background scope, then cancels the given job. A closed manager throws before anything is
 * launched.
 */
package com.obsatro.sdk.common.mqtt

import com.obsatro.sdk.common.mqtt.internal.SubscribeTask
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal suspend fun TomTomMqttDataProvider.unsubscribeTopics(
    mqttTopics: List<MqttTopic>,
    job: Job
) {
    tokenMutex.lock()

    try {
        if (subscriptionManager.closed) {
            error("Instance has been closed.")
        }

        mqttTopics.forEach { topic ->
            subscriptionManager.scope.launch(
                subscriptionManager.dispatchers.backgroundDispatcher,
            ) {
                SubscribeTask(
                    subscriptionManager = subscriptionManager,
                    topic = topic
                )()
            }
        }
        // Runs even when the topic list is empty.
        job.cancel()
    } finally {
        tokenMutex.unlock()
    }
}
