/*
 * Gson model of a configuration service reply: status, message, assigned device id, connection
 * strings and an optional enrollment retry delay.
 */
package com.obsatro.dcas.client.connector.configuration

import com.google.gson.annotations.SerializedName

data class ConfigurationResponseModel(
    @SerializedName("statusCode")
    val statusCode: Int?,

    @SerializedName("message")
    val message: String?,

    @SerializedName("deviceId")
    val deviceId: String?,

    @SerializedName("connectionStrings")
    val connections: List<String>?,

    @SerializedName("enrollmentDelay")
    val enrollmentDelay: Long?
)
