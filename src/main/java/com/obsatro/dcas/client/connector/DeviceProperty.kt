package com.obsatro.dcas.client.connector

/**
 * A desired property of the device twin, as delivered by the IoT Hub.
 *
 * @property name the property name, for example "rules"
 * @property value the property value as parsed from the twin
 */
data class DeviceProperty(
    val name: String,
    val value: Any
)
