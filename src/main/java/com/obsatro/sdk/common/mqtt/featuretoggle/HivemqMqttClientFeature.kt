package com.obsatro.sdk.common.mqtt.featuretoggle

import com.obsatro.sdk.common.mqtt.InternalMqttClientApi
import com.obsatro.sdk.featuretoggle.RuntimeFeature

/**
 * Runtime feature toggle for the HiveMQ based MQTT client.
 */
@InternalMqttClientApi
object HivemqMqttClientFeature : RuntimeFeature.Type
