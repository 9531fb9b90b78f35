/*
 * Fills the network-traffic part of a log message from a NetworkTraffic value, covering
 * connectivity type and carrier, byte counts, optional metadata and a start and end time. It
 * writes through the logBuilder that Log sets up, and each nested builder is built and then
 * assigned back to its parent.
 */
package com.obsatro.dcas.client.core.messages.cloud

import com.obsatro.dcas.client.core.GenericSerializer
import com.obsatro.dcas.cloud.ConnectivityType

class LogNetworkTraffic(
    level: Log.Level = Log.Level.DEBUG,
    networkTraffic: NetworkTraffic,
    module: String? = null,
    fsid: String? = null
) : Log(module, level, fsid) {

    private val genericSerializer = GenericSerializer()

    init {
        logBuilder.networkTrafficBuilder.apply {
            connectivityBuilder.apply {
                // Maps by the integer code, so Connectivity.Type WIFI(2) selects the wire constant
                // numbered 2.
                setType(ConnectivityType.forNumber(networkTraffic.connectivityType.type))
                carrier = networkTraffic.carrier
            }.also {
                connectivity = it.build()
            }
            // Null counts and null metadata leave their fields unset rather than zero.
            networkTraffic.uploaded?.let { uploaded = it.toInt() }
            networkTraffic.downloaded?.let { downloaded = it.toInt() }
            networkTraffic.metadata?.let {
                metadata = genericSerializer.toProtoStruct(it)
            }
            timeBuilder.apply {
                startBuilder.apply {
                    // Integer division drops the sub-second part, so a time of 1999 gives 1
                    // second.
                    seconds = networkTraffic.time.start.time / 1000
                }.also {
                    start = it.build()
                }
                endBuilder.apply {
                    seconds = networkTraffic.time.end.time / 1000
                }.also {
                    end = it.build()
                }
            }.also {
                time = it.build()
            }
        }
    }
}
