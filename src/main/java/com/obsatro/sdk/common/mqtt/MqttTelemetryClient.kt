package com.obsatro.sdk.common.mqtt

import com.obsatro.sdk.common.time.SystemClockTimeProvider
import com.obsatro.sdk.navigation.horizon.telemetry.MqttClientLibraryType
import com.obsatro.sdk.navigation.horizon.telemetry.MqttConnectionClientType
import com.obsatro.sdk.navigation.horizon.telemetry.MqttConnectionFailureEvent
import com.obsatro.sdk.navigation.horizon.telemetry.MqttConnectionFailureType
import com.obsatro.sdk.navigation.horizon.telemetry.MqttTimeToConnectEvent
import com.obsatro.sdk.telemetry.Telemetry

/**
 * Posts the MQTT clients' connection telemetry: connection failures and the time taken to connect.
 * Each event is stamped with the current time.
 */
internal class MqttTelemetryClient {
    private val timeProvider = SystemClockTimeProvider()

    /**
     * Posts a [MqttConnectionFailureEvent].
     *
     * @param failureType What failed.
     * @param type The kind of client that failed.
     * @param libraryType The MQTT library in use.
     * @param serverUrl The broker's address.
     * @param connectTimeout The connect timeout, in seconds.
     * @param reconnectTimer The reconnect (keep-alive) interval, in seconds.
     * @param statusCode The reason or status code of the failure.
     * @param tokenTimeInSeconds When the access token expires.
     */
    @Suppress("LongParameterList")
    fun postConnectionFailureEvent(
        failureType: MqttConnectionFailureType,
        type: MqttConnectionClientType,
        libraryType: MqttClientLibraryType,
        serverUrl: String,
        connectTimeout: Int,
        reconnectTimer: Int,
        statusCode: Int,
        tokenTimeInSeconds: Long,
    ) {
        Telemetry.post(
            MqttConnectionFailureEvent(
                timestamp = timeProvider.currentTimeMillis(),
                failureType = failureType,
                clientType = type,
                endpointUri = serverUrl,
                clientTimeout = connectTimeout,
                keepAliveInterval = reconnectTimer,
                reasonCode = statusCode,
                tokenExpirationDate = tokenTimeInSeconds,
                clientLibraryType = libraryType,
            ),
        )
    }

    /**
     * Posts a [MqttTimeToConnectEvent].
     *
     * @param type The MQTT library in use.
     * @param serverUrl The broker's address.
     * @param connectTimeout The connect timeout, in seconds.
     * @param connectTime How long the connection took, in milliseconds.
     */
    fun postTimeToConnectEvent(
        type: MqttClientLibraryType,
        serverUrl: String,
        connectTimeout: Int,
        connectTime: Long,
    ) {
        Telemetry.post(
            MqttTimeToConnectEvent(
                timestamp = timeProvider.currentTimeMillis(),
                endpointUri = serverUrl,
                timeout = connectTimeout,
                timeToConnectInterval = connectTime.toInt(),
                clientLibraryType = type,
            ),
        )
    }
}
