/*
 * Per-device runtime state: connection data, client handles, filter wrappers and a running
 * sent-byte count that is checked against the configured send limit.
 */
package com.obsatro.dcas.client.connector.configuration

import com.obsatro.dcas.client.connector.DevicePlatformContext
import com.obsatro.dcas.client.connector.DeviceProperties
import com.obsatro.dcas.client.connector.DeviceStateChange
import com.obsatro.dcas.client.connector.connectivity.HttpUrlClient
import com.obsatro.dcas.client.connector.iothub.DcasDeviceClient
import com.obsatro.dcas.client.connector.iothub.IotHubClientFactory
import com.obsatro.dcas.client.connector.iothub.IotHubProtocol
import com.obsatro.dcas.client.core.device.Device
import com.obsatro.dcas.client.core.device.Profile
import javax.net.ssl.SSLContext

/**
 * Holds current state of specified Device instance.
 */
class DeviceState(
    var deviceStorable: Device,
    val dcasConfig: DcasConfig,
    val platformContext: DevicePlatformContext,
    var iotHubProtocol: IotHubProtocol,
    var iotHubClientFactory: IotHubClientFactory,
    val httpUrlClient: HttpUrlClient,
    var sslContext: SSLContext? = null,
    val deviceProperties: DeviceProperties = DeviceProperties(),
    var connected: Boolean = false,
    var connectionStrings: List<ConnectionString> = emptyList(),
    var deviceClient: DcasDeviceClient? = null,
    var iotConnectionAttempts: Int = 0,
    var deviceStateChange: DeviceStateChange? = null,
    var filters: List<FilterWrapper>,
    var sentDataBytes: Int = 0
) :
    DcasDeviceState {

    var iotHubError: String? = null

    /**
     * Setting a value pushes the same map into every filter wrapper and marks all of their batch
     * wrappers inactive before storing it.
     */
    var messagesExtension: Map<String, Map<String, String>>? = null
        set(value) {
            filters.forEach {
                it.messagesExtension = value
                it.batchWrappers.forEach { batchWrapper -> batchWrapper.isActive = false }
            }
            field = value
        }

    /**
     * Only this method takes the lock; other reads of sentDataBytes do not.
     */
    @Synchronized
    fun plusSentBytes(bytesSize: Int) {
        // Additions stop once the count reaches 1073741824, but the last addition can pass it:
        // 1073741800 plus 1000 still gets added.
        if (bytesSize > 0 && sentDataBytes < 1073741824) {
            sentDataBytes += bytesSize
        }
    }

    /**
     * Remaining budget can go negative, e.g. a limit of 1000 with 1200 sent gives -200; without a
     * limit the result is Int.MAX_VALUE.
     */
    fun bytesAvailableToSent(): Int {
        return when {
            dcasConfig.limitSendDataBytes > 0 -> dcasConfig.limitSendDataBytes - sentDataBytes
            else -> Int.MAX_VALUE
        }
    }

    /**
     * Limits from 1 to 50 never count as reached here, even though bytesAvailableToSent uses them:
     * a limit of 40 with 100 sent reports false while the budget is -60.
     */
    fun isSentDataSizeLimitReached(): Boolean =
        when {
            dcasConfig.limitSendDataBytes > 50 -> sentDataBytes >= dcasConfig.limitSendDataBytes
            else -> false // case with dcas unlimited bandwidth
        }

    /**
     * This returns the parent id, the global id given to DeviceFactory, not the internal id.
     */
    override val deviceId: String?
        get() = deviceStorable.parentId

    /**
     * first() throws NoSuchElementException if the device has no profiles.
     */
    override val activeProfile: Profile
        get() = deviceStorable.profiles.first()
}
