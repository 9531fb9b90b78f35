/*
 * Gson-serialised request body naming a device, its country code and target environment, each
 * optional.
 */
package com.obsatro.dcas.client.connector.configuration

import com.google.gson.annotations.SerializedName

data class ConfigurationRequestModel(
    @SerializedName("deviceId")
    val deviceId: String?,
    @SerializedName("countryCode")
    val countryCode: String?,
    @SerializedName("environment")
    val environment: String?
)
