/*
 * Mutable settings bag for the device client, consumed by DeviceFactory and DeviceState; a
 * limitSendDataBytes of 0 means DeviceState applies no send budget.
 */
package com.obsatro.dcas.client.connector.configuration

import com.obsatro.dcas.client.connector.DataTransferDirection
import com.obsatro.dcas.client.connector.connectivity.Interceptor
import com.obsatro.dcas.client.core.device.Filter
import com.obsatro.dcas.client.core.device.Profile

/**
 * The var fields can be changed after construction; copy() shares the same interceptor and filter
 * lists.
 */
data class DcasConfig(
    var environment: Environment? = null,
    var countryCode: String? = null,
    var deviceId: String? = null,
    val interceptors: MutableList<Interceptor> = mutableListOf(),
    val filters: MutableList<Filter> = mutableListOf(),
    val profiles: List<Profile>,
    val limitSendDataBytes: Int = 0,
    val bandwidthBytes: Int = 0,
    var enrollmentRetryDelaySeconds: Long = 90,
    val iotHubRetryMaxTimeLimit: Long? = null,
    val iotHubRetryMaxTriesLimit: Int? = null,
    val iotHubRetryDelay: Long? = null,
    val mqttDataTransferListener: (DataTransferDirection, Int) -> Unit = { _, _ -> }
)
