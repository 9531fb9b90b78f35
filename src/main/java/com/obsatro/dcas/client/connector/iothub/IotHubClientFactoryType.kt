package com.obsatro.dcas.client.connector.iothub

/**
 * The IoT Hub client implementations a device can be built with.
 */
enum class IotHubClientFactoryType {
    /**
     * [PurePahoMQTTIotHubClientFactory]: MQTT only, on Eclipse Paho.
     */
    PurePahoMQTT,

    /**
     * [AzureIotHubSDKIotHubClientFactory]: on the Azure IoT device SDK.
     */
    AzureIotHubSDK
}
