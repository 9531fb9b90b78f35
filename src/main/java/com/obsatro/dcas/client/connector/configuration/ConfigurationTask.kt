/*
 * Fetches the device configuration from the server as a background Callable and reports the result
 * to the ConfigurationServerResponse callback. It checks connectivity first, then serializes a
 * request built from DeviceState and posts it through the shared HTTP client; each path hands
 * onResponse either a response or an exception.
 */
package com.obsatro.dcas.client.connector.configuration

import com.google.gson.Gson
import com.obsatro.dcas.client.connector.DevicePlatformContext
import com.obsatro.dcas.client.connector.connectivity.DcasRoute
import com.obsatro.dcas.client.connector.connectivity.HttpMethod
import java.util.concurrent.Callable

internal class ConfigurationTask(
    private val platformContext: DevicePlatformContext,
    private val deviceState: DeviceState,
    private val onResponse: ConfigurationServerResponse
) : Callable<Unit> {

    override fun call() {
        if (isNetworkAvailable()) {
            try {
                val body = Gson().toJson(
                    ConfigurationRequestModel(
                        deviceId = deviceState.deviceStorable.parentId
                            ?: deviceState.dcasConfig.deviceId,
                        countryCode = deviceState.dcasConfig.countryCode,
                        environment = deviceState.dcasConfig.environment?.value
                    )
                )
                val response = deviceState.httpUrlClient.sendRequest(DcasRoute.DEVICE_CONFIGURATION, HttpMethod.POST, body)
                onResponse.onResponse(deviceState, response, null)
            } catch (e: Exception) {
                onResponse.onResponse(deviceState, null, e)
            }
        } else {
            onResponse.onResponse(
                deviceState,
                null,
                RuntimeException("PlatformContext check failed. Reason: Network unavailable.")
            )
        }
    }

    /**
     * Any exception from the connectivity provider counts as offline, so call() reports a network
     * error instead of throwing.
     */
    private fun isNetworkAvailable(): Boolean = try {
        platformContext.networkConnectivityProvider().isConnected()
    } catch (e: Exception) {
        false
    }
}
