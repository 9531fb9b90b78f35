package com.obsatro.sdk.navigation.horizon.telemetry

/**
 * Why an MQTT connection failed, as reported in telemetry.
 */
enum class MqttConnectionFailureType {
    UNKNOWN,
    NETWORK_FAILURE,
    API_KEY_FAILURE,
    AUTH_SERVICE_CONNECTION_FAILURE,
    CONNECTION_TOKEN_RETRIEVAL_FAILURE,
    PUSH_SERVICE_CONNECTION_FAILURE,
    CONNECTION_UNAUTHORIZED_FAILURE,
    CONNECTION_DISCONNECT_FAILURE,
    CONNECTION_TOPIC_SUBSCRIPTION_FAILURE,
}
