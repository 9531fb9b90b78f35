/*
 * Holds one network usage record: connection type, carrier, time window, optional upload and
 * download counts, and free-form metadata.
 */
package com.obsatro.dcas.client.core.messages.cloud

import com.obsatro.dcas.client.core.messages.Connectivity
import com.obsatro.dcas.client.core.messages.TimeWindow

data class NetworkTraffic(
    val connectivityType: Connectivity.Type,
    val carrier: String = "",
    val time: TimeWindow,
    val uploaded: Int? = null,
    val downloaded: Int? = null,
    val metadata: Map<String, Any>? = null
)
