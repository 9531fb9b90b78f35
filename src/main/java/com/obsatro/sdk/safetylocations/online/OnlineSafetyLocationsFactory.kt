package com.obsatro.sdk.safetylocations.online

import android.content.Context
import com.obsatro.sdk.common.mqtt.MqttDataProvider
import com.obsatro.sdk.safetylocations.common.SafetyLocations
import java.net.URI
import kotlin.jvm.JvmStatic

/**
 * An online source for SafetyLocations.
 *
 * [OnlineSafetyLocationsFactory] creates safety locations instances that allow to subscribe to updates from safety locations.
 *
 * The library uses the MQTT protocol for data exchange.
 * [com.obsatro.sdk.safetylocations.common.SafetyLocations.provide]
 * provides the safety locations previously received.
 */
public object OnlineSafetyLocationsFactory {
    /**
     *  Creates an online safety locations instance
     * @param context Application context.
     * @param apiKey An API key.
     * @param authenticationServerUri An URI to override the server URI for authentication token provider.
     * @return An online safety locations object.
     */
    @JvmStatic
    public fun create(
        context: Context,
        apiKey: String,
        authenticationServerUri: URI? = null
    ): SafetyLocations {
        // A null URI falls back to the constructor's default authentication URI instead of passing
        // null on.
        return authenticationServerUri?.let {
            OnlineSafetyLocations(context, apiKey, authenticationServerUri)
        } ?: run {
            OnlineSafetyLocations(context, apiKey)
        }
    }

    /**
     * The returned instance closes the given MQTT provider when it is closed, so the provider
     * should not be shared with other users.
     */
    @JvmStatic
    public fun create(
        mqttDataProvider: MqttDataProvider,
    ): SafetyLocations {
        return OnlineSafetyLocations(mqttDataProvider)
    }
}
