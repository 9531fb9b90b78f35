/*
 * Runnable that tries to open an IoT Hub device client from the connection strings held in a
 * shared DeviceState. It tries each connection string in order and stops at the first one that
 * opens. It marks the device as connected and notifies the state listener. When no string opens,
 * it either reschedules itself through ConfigurationService with a growing delay or falls back to
 * device registration. The attempt counter kept in DeviceState carries this backoff across runs.
 */
package com.obsatro.dcas.client.connector.configuration

import com.obsatro.dcas.client.connector.DevicePlatformContext
import com.obsatro.dcas.client.connector.iothub.IotHubProtocol
import com.obsatro.dcas.client.connector.iothub.OpenConnectionException
import mu.KotlinLogging

internal class OpenConnectionTask(
    private val deviceState: DeviceState,
    private val configurationService: ConfigurationService
) : Runnable {
    private val logger = KotlinLogging.logger {}

    override fun run() {
        // An already connected device is left untouched, so no second client is opened.
        if (deviceState.connected) {
            logger.debug { "OpenConnectionTask: Device was connected during the task run." }
            return
        }

        // A missing network only reschedules the task, and the attempt counter is not incremented,
        // so this case does not use up a retry.
        if (!isNetworkAvailable(deviceState.platformContext)) {
            logger.trace { "OpenConnectionTask: PlatformContext no connection available." }
            rescheduleOpenConnection(deviceState.dcasConfig, deviceState.iotConnectionAttempts)
            return
        }

        // Without connection strings there is nothing to open, so the task goes straight to
        // registration.
        if (deviceState.connectionStrings.isEmpty()) {
            logger.warn { "OpenConnectionTask: Device cannot connect due to missing connection strings." }
            configurationService.registerDevice()
            return
        }

        // true when at least one connection attempt failed with a recoverable open connection error
        var isRecoverable = false
        for (connectionString in deviceState.connectionStrings) {
            try {
                val client =
                    deviceState.iotHubClientFactory.create(
                        connectionString,
                        deviceState.iotHubProtocol,
                        deviceState.sslContext
                    )
                client.setConnectionStatusChangeCallback(
                    ConnectionChangeCallback(
                        deviceState,
                        configurationService
                    )
                )
                // The client is stored before open(); if open or the property setup throws, the
                // catch blocks set it back to null and clear connected.
                deviceState.deviceClient = client
                deviceState.deviceClient!!.open()

                // Device properties are set up only for non-HTTPS protocols.
                if (deviceState.iotHubProtocol != IotHubProtocol.HTTPS) {
                    deviceState.deviceProperties.setupDeviceProperties(deviceState.deviceClient!!)
                }

                deviceState.connected = true
                // Resetting the counter makes the next run of failures start again at the first
                // backoff step.
                deviceState.iotConnectionAttempts = 0
                break
            } catch (oce: OpenConnectionException) {
                logger.error(
                    "OpenConnectionTask: Device instantiation and open connection exception",
                    oce
                )
                // The flag becomes true if any attempt was recoverable; failures that throw any
                // other exception leave it unchanged.
                isRecoverable = isRecoverable || oce.recoverable
                deviceState.connected = false
                deviceState.deviceClient = null
            } catch (e: Exception) {
                logger.error(
                    "OpenConnectionTask: IoT Hub client factory threw an exception during init of device client implementation",
                    e
                )
                deviceState.connected = false
                deviceState.deviceClient = null
            }
        }

        if (deviceState.connected) {
            deviceState.deviceStateChange?.onStateChange(
                deviceState.deviceStorable.parentId,
                deviceState.connected
            )
        } else {
            // With no config limit the limit is 4. The fifth straight failure makes the count 5,
            // which exceeds the limit and triggers the fallback.
            deviceState.iotConnectionAttempts++

            val retryMaxCount = deviceState.dcasConfig.iotHubRetryMaxTriesLimit ?: 4
            // If every failure was non-recoverable, registration happens at once, even on the
            // first failed round.
            if (deviceState.iotConnectionAttempts > retryMaxCount || !isRecoverable) {
                logger.info { "OpenConnectionTask: Fallback to configuration task." }
                deviceState.iotConnectionAttempts = 0
                deviceState.deviceClient = null

                // Recoverable exhaustion calls registerDevice without a delay argument, while
                // non-recoverable failure passes enrollmentRetryDelaySeconds.
                if (isRecoverable) {
                    configurationService.registerDevice()
                } else {
                    configurationService.registerDevice(deviceState.dcasConfig.enrollmentRetryDelaySeconds)
                }
            } else {
                rescheduleOpenConnection(deviceState.dcasConfig, deviceState.iotConnectionAttempts)
            }
        }
    }

    private fun rescheduleOpenConnection(dcasConfig: DcasConfig, failsCount: Int) {
        val timeToWait = getTimeToWaitInSeconds(dcasConfig, failsCount)

        logger.info { "OpenConnectionTask: Device cannot establish connection, rerun device open connection task after $timeToWait seconds" }

        configurationService.scheduleOpenConnection(timeToWait)
    }

    private fun isNetworkAvailable(platformContext: DevicePlatformContext): Boolean {
        return try {
            platformContext.networkConnectivityProvider().isConnected()
        } catch (e: Exception) {
            logger.error("OpenConnectionTask: PlatformContext implementation throws exception.", e)
            false
        }
    }

    /**
     * With the defaults (delay 15, limit 4): 0 fails gives 15 seconds, 3 fails gives 3 * 15 = 45
     * seconds, and 5 fails exceeds the limit and gives a fixed 60 seconds.
     */
    private fun getTimeToWaitInSeconds(dcasConfig: DcasConfig, failsCount: Int): Long {
        val iotHubRetryDelay: Long = dcasConfig.iotHubRetryDelay ?: 15

        return if ((dcasConfig.iotHubRetryMaxTriesLimit ?: 4) < failsCount) {
            60L
        } else if (failsCount > 0) {
            failsCount * iotHubRetryDelay
        } else {
            iotHubRetryDelay
        }
    }
}
