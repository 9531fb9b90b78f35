/*
 * Holds what is needed to call an HTTP endpoint for MQTT connections: a request builder for the
 * given URI and key, an OkHttp client with 5-second write, read and connect timeouts, and a
 * telemetry client. handleFailedResponse turns a failed response into an MqttFailure and posts a
 * connection-failure event whose type depends on the response. postConnectionFailure sends that
 * event with the server URI and a status code, leaving the other fields zero or UNKNOWN.
 */
package com.obsatro.sdk.common.mqtt.internal

import android.content.Context
import com.obsatro.sdk.common.functional.Either
import com.obsatro.sdk.common.functional.left
import com.obsatro.sdk.common.mqtt.ApiKeyFailure
import com.obsatro.sdk.common.mqtt.HttpFailure
import com.obsatro.sdk.common.mqtt.MqttFailure
import com.obsatro.sdk.common.mqtt.MqttTelemetryClient
import com.obsatro.sdk.http.client.SharedOkHttpClientFactory
import com.obsatro.sdk.navigation.horizon.telemetry.MqttClientLibraryType
import com.obsatro.sdk.navigation.horizon.telemetry.MqttConnectionClientType
import com.obsatro.sdk.navigation.horizon.telemetry.MqttConnectionFailureType
import java.net.URI
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Response

internal class MqttTokenClient(
    context: Context,
    apiKey: String,
    uri: URI,
    val mqttServerUriHeaderName: String,
    val sdkVersion: String?,
    val platform: String?,
    val mqttClientIdHeaderName: String? = null,
    val mqttUserHeaderName: String? = null,
) {
    val requestBuilder = ApiRequestBuilder(apiKey, uri)
    private val uriString = uri.toString()
    internal val telemetryClient = MqttTelemetryClient()
    val httpClient: OkHttpClient =
        SharedOkHttpClientFactory.createOkHttpBuilder(context)
            .writeTimeout(5, TimeUnit.SECONDS)
            .readTimeout(5, TimeUnit.SECONDS)
            .connectTimeout(5, TimeUnit.SECONDS)
            .build()

    /**
     * use closes the body after it is read. For example, a 500 response with an error page and no
     * matching header yields HttpFailure(500, page text).
     */
    fun handleFailedResponse(response: Response): Either<MqttFailure, Nothing> {
        val failure: MqttFailure =
            response.body?.use {
                // Only header values are compared, so any header whose value is exactly this
                // string yields ApiKeyFailure, whatever its name.
                if (response.headers.any { h -> h.second == "Account Inactive" }) {
                    postConnectionFailure(MqttConnectionFailureType.API_KEY_FAILURE, response.code)
                    ApiKeyFailure()
                } else {
                    postConnectionFailure(
                        MqttConnectionFailureType.AUTH_SERVICE_CONNECTION_FAILURE,
                        response.code,
                    )
                    HttpFailure(response.code, it.string())
                }
            } ?: run {
                // Reached only when the response has no body, so the status message becomes the
                // failure text.
                postConnectionFailure(
                    MqttConnectionFailureType.CONNECTION_TOKEN_RETRIEVAL_FAILURE,
                    response.code,
                )
                HttpFailure(response.code, response.message)
            }
        return failure.left()
    }

    /**
     * httpStatusCode defaults to 0 for callers that have no HTTP response to report.
     */
    fun postConnectionFailure(
        failureType: MqttConnectionFailureType,
        httpStatusCode: Int = 0,
    ) {
        telemetryClient.postConnectionFailureEvent(
            failureType = failureType,
            type = MqttConnectionClientType.UNKNOWN,
            libraryType = MqttClientLibraryType.UNKNOWN,
            serverUrl = uriString,
            connectTimeout = 0,
            reconnectTimer = 0,
            statusCode = httpStatusCode,
            tokenTimeInSeconds = 0,
        )
    }
}
