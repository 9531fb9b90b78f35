package com.obsatro.sdk.common.mqtt.internal

import android.content.Context
import java.io.File
import org.eclipse.paho.client.mqttv3.persist.MqttDefaultFilePersistence

/**
 * Paho persistence that keeps the in-flight messages of a non-clean session in the "mqtt"
 * directory of the app's private files.
 */
internal class ContextMqttPersistence(context: Context) :
    MqttDefaultFilePersistence(File(context.filesDir, "mqtt").also { it.mkdirs() }.absolutePath)
