/*
 * Bundles two dispatchers; backgroundDispatcher runs the resubscribe loops.
 */
package com.obsatro.sdk.common.mqtt.internal

import kotlinx.coroutines.CoroutineDispatcher

internal class MqttDispatchers(
    val postDispatcher: CoroutineDispatcher,
    val backgroundDispatcher: CoroutineDispatcher,
)
