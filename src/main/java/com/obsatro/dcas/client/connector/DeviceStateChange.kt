/*
 * Callback for device connection changes, with a possibly null device id.
 */
package com.obsatro.dcas.client.connector

interface DeviceStateChange {
    fun onStateChange(deviceId: String?, connected: Boolean)
}
