/*
 * Runs device enrollment on one scheduled thread. registerDevice schedules a ConfigurationTask,
 * whose result comes back through onResponse. onResponse updates the retry delay, stores the
 * assigned parent id and connection strings, then schedules an OpenConnectionTask. A failed
 * request, a missing device id, a parse error or an empty list of connection strings schedules
 * another ConfigurationTask after dcasConfig.enrollmentRetryDelaySeconds. Tasks talk through the
 * shared DeviceState and the two futures, and stopDevice closes the client, cancels both futures
 * and shuts the executor down for good.
 */
package com.obsatro.dcas.client.connector.configuration

import com.google.gson.Gson
import com.obsatro.dcas.client.connector.DevicePlatformContext
import com.obsatro.dcas.client.connector.connectivity.Response
import com.obsatro.dcas.client.core.store.Collections
import com.obsatro.dcas.client.core.store.Storage
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import mu.KotlinLogging

/**
 * Service handles device configuration and lifecycle.
 * @param storage implementation 'Storage'
 * @param deviceState object keeps current device state
 */
class ConfigurationService(
    private var storage: Storage,
    private val deviceState: DeviceState
) {

    private val logger = KotlinLogging.logger {}

    /**
     * There is one worker thread, so configuration and open-connection tasks run one at a time in
     * the order their delays expire.
     */
    private val configurationExecutor = Executors.newSingleThreadScheduledExecutor()
    /**
     * Pending or running configuration task; null, done or cancelled lets registerDevice schedule
     * a new one.
     */
    private var deviceRegistrationRequestFuture: Future<Unit>? = null
    /**
     * Latest open-connection task; each scheduleOpenConnection call replaces it.
     */
    private var deviceIdOpenConnectionTask: ScheduledFuture<*>? = null

    /**
     * Synchronized so that two callers cannot both see no active task and schedule twice. If a
     * task is still pending, the call does nothing and its delay is ignored: registerDevice(5)
     * during a pending task with delay 0 adds nothing.
     */
    @Synchronized
    fun registerDevice(delaySeconds: Long = 0) {
        // If not in progress, schedule new configuration
        if (deviceRegistrationRequestFuture == null || deviceRegistrationRequestFuture!!.isDone || deviceRegistrationRequestFuture!!.isCancelled) {
            logger.info { "ConfigurationService: Schedule configuration for device id ${deviceState.deviceStorable.id} with delay $delaySeconds seconds" }
            deviceRegistrationRequestFuture = configurationExecutor.schedule(
                ConfigurationTask(deviceState.platformContext, deviceState, onResponse),
                delaySeconds,
                TimeUnit.SECONDS
            ) as Future<Unit>
        }
    }

    /**
     * Stops all tasks executed by the service.
     */
    fun stopDevice() {
        logger.trace("Shutting down ConfigurationService")
        // Only a connected device is closed and reported. If close throws
        // UnsupportedOperationException, the client and the connected flag keep their values and
        // no state change is sent.
        if (deviceState.connected) {
            try {
                deviceState.deviceClient?.close()
                deviceState.deviceClient = null
                deviceState.connected = false
                deviceStateChange()
            } catch (e: UnsupportedOperationException) {
                logger.error { "Close device connection exception. Error: ${e.message}" }
            }
        }
        // cancel(true) also interrupts a task that is already running.
        deviceRegistrationRequestFuture?.cancel(true)
        deviceRegistrationRequestFuture = null
        deviceIdOpenConnectionTask?.cancel(true)
        deviceIdOpenConnectionTask = null
        // After this the executor rejects every schedule call.
        configurationExecutor.shutdownNow()
    }

    /**
     * Stops the scheduled open connection task.
     * @see OpenConnectionTask
     */
    fun stopOpenConnectionTask() {
        // Unlike scheduleOpenConnection, this interrupts an open attempt that is already running.
        deviceIdOpenConnectionTask?.cancel(true)
        deviceIdOpenConnectionTask = null
    }

    /**
     * Records a communications error that occurred during the running connection.
     */
    fun notifyIoTHubResponse(iotHubErrorString: String?) {
        // Only records the error text; it neither closes the connection nor schedules a retry.
        deviceState.iotHubError = iotHubErrorString
        logger.error { "IotHub communications errors during the running connection." }
    }

    @Synchronized
    fun scheduleOpenConnection(delaySeconds: Long = 0) {
        // cancel(false) drops a pending open task but lets a running one finish, so at most one
        // open task stays pending.
        deviceIdOpenConnectionTask?.cancel(false)
        try {
            deviceIdOpenConnectionTask = configurationExecutor.schedule(
                OpenConnectionTask(deviceState, this@ConfigurationService),
                delaySeconds,
                TimeUnit.SECONDS
            )
        } catch (e: RejectedExecutionException) {
            // Reached when stopDevice has already shut the executor down.
            logger.info { "ConfigurationService was closed while trying to schedule open connection task." }
        }
    }

    /**
     * Replaces the configuration future with a new task delayed by the current
     * enrollmentRetryDelaySeconds, which onResponse updates before calling this.
     */
    private fun rescheduleDeviceConfigurationTask(
        platformContext: DevicePlatformContext,
        deviceState: DeviceState,
        configurationServerResponse: ConfigurationServerResponse
    ) {
        deviceRegistrationRequestFuture?.cancel(false)
        deviceRegistrationRequestFuture = configurationExecutor.schedule(
            ConfigurationTask(platformContext, deviceState, configurationServerResponse),
            deviceState.dcasConfig.enrollmentRetryDelaySeconds,
            TimeUnit.SECONDS
        ) as Future<Unit>
    }

    private fun deviceStateChange() {
        // Reports the stored parent id and the connected flag to the listener, if one is set.
        deviceState.deviceStateChange?.onStateChange(
            deviceState.deviceStorable.parentID(),
            deviceState.connected
        )
    }

    /**
     * Callback given to each ConfigurationTask; it decides between a retry and opening a
     * connection.
     */
    private val onResponse = object : ConfigurationServerResponse {
        override fun onResponse(deviceState: DeviceState, response: Response?, exception: Exception?) {
            logger.info { "ConfigurationService: Callback after communication with configuration services. Client id ${deviceState.deviceStorable.id}" }
            // read Retry-After
            deviceState.dcasConfig.enrollmentRetryDelaySeconds = response?.getRetryAfterValueOrNull() ?: deviceState.dcasConfig.enrollmentRetryDelaySeconds

            // No response means the request failed, and the exception holds the cause.
            if (response == null) {
                // Exception happened
                // Schedule new task
                rescheduleDeviceConfigurationTask(deviceState.platformContext, deviceState, this)
                logger.error { "ConfigurationService: Exception happened while requesting configuration service. Exception: $exception" }
                return
            }

            try {
                val model: ConfigurationResponseModel =
                    Gson().fromJson(response.body, ConfigurationResponseModel::class.java)
                val serviceRequestedRetryDelaySeconds = model.enrollmentDelay
                // Applied after Retry-After, so the body's value wins: Retry-After 60 with
                // enrollmentDelay 10 gives a retry in 10 seconds.
                if (serviceRequestedRetryDelaySeconds != null) {
                    deviceState.dcasConfig.enrollmentRetryDelaySeconds = serviceRequestedRetryDelaySeconds
                }
                // Without a device id nothing is stored, and only the retry is scheduled.
                if (model.deviceId == null) {
                    // Schedule new task
                    rescheduleDeviceConfigurationTask(deviceState.platformContext, deviceState, this)
                    logger.info {
                        "ConfigurationService: No device id provided in response, scheduled new task to retry"
                    }
                    return
                }
                val connectionStrings = model.connections
                // The device id is still stored and a connection is still scheduled after this
                // retry, because the code falls through below.
                if (connectionStrings.isNullOrEmpty()) {
                    // Schedule new task
                    rescheduleDeviceConfigurationTask(deviceState.platformContext, deviceState, this)
                    logger.info {
                        "ConfigurationService: Successfully received device id, scheduled to receive connection strings"
                    }
                } else {
                    // Each string is paired with the same device id, replacing the previous list.
                    deviceState.connectionStrings = connectionStrings.map { connection ->
                        ConnectionString(
                            deviceId = model.deviceId,
                            connectionString = connection
                        )
                    }
                    logger.info { "ConfigurationService: Successfully received device id with connection strings" }
                }
                // Store device id in the local storage
                deviceState.deviceStorable.parentId = model.deviceId
                // Persists the device id in the DEVICE collection.
                storage.store(deviceState.deviceStorable, Collections.DEVICE.value)
                // With delay 0 this runs on the same thread once the current task yields it.
                scheduleOpenConnection()
                deviceStateChange()
            } catch (e: Exception) {
                logger.info { "ConfigurationService: Working with response throws exception, scheduled task to repeat. Message: ${e.message}" }

                // Exception happened
                // Schedule new task
                rescheduleDeviceConfigurationTask(deviceState.platformContext, deviceState, this)
            }
        }
    }
}
