package com.obsatro.sdk.hazards.online

import android.content.Context
import com.obsatro.sdk.common.mqtt.MqttDataProvider
import com.obsatro.sdk.hazards.common.Hazards
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import java.net.URI

/**
 * A factory for creating OnlineHazards instances.
 */
object OnlineHazardsFactory {

    /**
     * This matches the OnlineHazards tag, so both log under one name.
     */
    private const val TAG = "@Hazards"

    /**
     * Creates an instance of [OnlineHazards].
     *
     * @param context The context to create [OnlineHazards].
     * @param apiKey Interactive API key.
     * @param authenticationServerUri URL to the authentication server. Pass on null to use
     *     default one.
     * @return Instance of [OnlineHazards].
     */
    @JvmStatic
    fun create(context: Context, apiKey: String, authenticationServerUri: URI? = null): Hazards =
        if (authenticationServerUri != null) {
            // The URI is passed positionally as the third constructor argument.
            OnlineHazards(context = context, apiKey = apiKey, authenticationServerUri)
        } else {
            // A null URI falls back to the constructor's default AUTHENTICATION_URI.
            OnlineHazards(context = context, apiKey = apiKey)
        }.also {
            // When the default is used, the log shows the URI as null rather than the default
            // address.
            if (Logger.isLoggable(LogLevel.VERBOSE)) {
                Logger.__writeln_internal_do_not_use__(
                    TAG,
                    LogLevel.VERBOSE,
                    "OnlineHazardsFactory creating Hazards with URI $authenticationServerUri",
                    null,
                )
            }
        }

    /**
     * Creates an instance of [OnlineHazards].
     *
     * @param mqttDataProvider The MQTT data provider.
     * @return Instance of [OnlineHazards].
     */
    @JvmStatic
    fun create(mqttDataProvider: MqttDataProvider): Hazards =
        OnlineHazards(mqttDataProvider = mqttDataProvider)
}
