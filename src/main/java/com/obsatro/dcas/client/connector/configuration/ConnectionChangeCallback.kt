/*
 * Reacts to connection status changes by updating the connected flag in the shared DeviceState and
 * notifying its optional state listener. Only DISCONNECTED schedules a reconnect through
 * ConfigurationService, while CLIENT_CLOSE marks the device offline without retrying.
 */
package com.obsatro.dcas.client.connector.configuration

import com.obsatro.dcas.client.connector.iothub.DcasConnectionStatus
import com.obsatro.dcas.client.connector.iothub.DcasConnectionStatusChangeCallback
import mu.KotlinLogging

/**
 * [DcasConnectionStatusChangeCallback] implementation.
 */
internal class ConnectionChangeCallback constructor(
    val deviceState: DeviceState,
    val configurationService: ConfigurationService
) : DcasConnectionStatusChangeCallback {

    private val logger = KotlinLogging.logger {}

    /**
     * It will be called every time that the connection changes its status.
     */
    override fun onChange(status: DcasConnectionStatus) {
        when (status) {
            DcasConnectionStatus.CONNECTED -> {
                deviceState.connected = true
                logger.info("The connection was successfully established. Can send messages.")
            }
            DcasConnectionStatus.DISCONNECTED -> {
                deviceState.connected = false
                // Asks for a reopen after TIME_TO_WAIT_AFTER_DISCONNECTED (10);
                // scheduleOpenConnection decides the time unit.
                configurationService.scheduleOpenConnection(TIME_TO_WAIT_AFTER_DISCONNECTED)
                logger.info("The connection was lost, and will be re-established if status change reason is not CLIENT_CLOSE.")
            }
            DcasConnectionStatus.CLIENT_CLOSE -> {
                deviceState.connected = false
                logger.info("Device client initiate connection closing. Do nothing.")
            }
            else -> { }
        }
        // This runs for every status, including unhandled ones that leave connected unchanged, so
        // the listener always gets the current flag with the parent id.
        deviceState.deviceStateChange?.onStateChange(
            deviceState.deviceStorable.parentId,
            deviceState.connected
        )
    }
}
