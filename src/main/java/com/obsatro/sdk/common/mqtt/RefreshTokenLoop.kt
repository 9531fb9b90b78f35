/*
 * Wakes on a fixed interval and, while holding tokenMutex, calls connect() once a connected
 * client's token nears expiry. The loop ends only when its coroutine is cancelled.
 */
package com.obsatro.sdk.common.mqtt

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.sync.withLock

internal suspend fun TomTomMqttDataProvider.refreshTokenLoop() {
    while (currentCoroutineContext().isActive) {
        delay(TomTomMqttDataProvider.expiryCheckIntervalMillis)
        // subscribeTopics and unsubscribeTopics take this same mutex, so the check and connect()
        // never interleave with them.
        tokenMutex.withLock {
            val currentTokenExpiresAtMillis = tokenExpiresAtMillis
            // Reconnect when the current token is about to expire.
            val shouldRefresh = mqttClient.isConnected() &&
                currentToken != null &&
                currentTokenExpiresAtMillis != null &&
                timeProvider.currentTimeMillis() >
                // With an expiry of 10,000 ms and a 2,000 ms buffer, a reconnect starts once the
                // clock passes 8,000.
                currentTokenExpiresAtMillis - TomTomMqttDataProvider.expiryBufferMillis

            if (currentCoroutineContext().isActive &&
                shouldRefresh
            ) {
                connect()
            }
        }
    }
}
