package com.obsatro.sdk.common.mqtt

import android.content.Context
import com.obsatro.sdk.common.mqtt.featuretoggle.HivemqMqttClientFeature
import com.obsatro.sdk.common.mqtt.infrastructure.HiveMqttClient
import com.obsatro.sdk.common.mqtt.infrastructure.PahoMqttClient
import com.obsatro.sdk.common.mqtt.internal.MqttDispatchers
import com.obsatro.sdk.common.mqtt.internal.MqttTokenClient
import com.obsatro.sdk.common.net.AppInfoProvider
import com.obsatro.sdk.common.time.SystemClockTimeProvider
import com.obsatro.sdk.featuretoggle.FeatureToggleController
import kotlinx.coroutines.Dispatchers

/**
 * Creates [MqttDataProvider]s.
 */
public object MqttDataProviderFactory {
    private const val PLATFORM = "Android"

    /**
     * Creates a provider that gets its tokens from the authentication service of
     * [serviceConfiguration] and connects with the HiveMQ client when [HivemqMqttClientFeature] is
     * enabled, otherwise with the Eclipse Paho client. Callbacks run on the main thread and the
     * network work in the background.
     */
    @OptIn(InternalMqttClientApi::class)
    public fun create(context: Context, serviceConfiguration: MqttServiceConfiguration): MqttDataProvider =
        TomTomMqttDataProvider(
            authenticationClient = MqttTokenClient(
                context = context,
                apiKey = serviceConfiguration.apiKey,
                uri = serviceConfiguration.authenticationServiceUri,
                mqttServerUriHeaderName = serviceConfiguration.serviceUriHeaderName,
                sdkVersion = AppInfoProvider.clientVersion(),
                platform = PLATFORM,
                mqttClientIdHeaderName = serviceConfiguration.clientIdHeaderName,
                mqttUserHeaderName = serviceConfiguration.userHeaderName,
            ),
            mqttClient = if (FeatureToggleController.isEnabled(HivemqMqttClientFeature)) {
                HiveMqttClient()
            } else {
                PahoMqttClient(context.applicationContext)
            },
            dispatchersConfig = MqttDispatchers(
                postDispatcher = Dispatchers.Main,
                backgroundDispatcher = Dispatchers.IO,
            ),
            timeProvider = SystemClockTimeProvider(),
        )
}
