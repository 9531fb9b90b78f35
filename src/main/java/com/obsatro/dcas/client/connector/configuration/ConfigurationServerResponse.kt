/*
 * Callback receiving the outcome of one configuration request, either a response or an exception.
 */
package com.obsatro.dcas.client.connector.configuration

import com.obsatro.dcas.client.connector.connectivity.Response

interface ConfigurationServerResponse {
    fun onResponse(deviceState: DeviceState, response: Response?, exception: Exception?)
}
