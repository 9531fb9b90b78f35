/*
 * Builds a DeviceState for the connector, either by registering a device or by restoring one from
 * Storage by its local id. Registration reuses a stored Device or creates one and stores it, then
 * pairs it with filter wrappers that are restored from storage or created from the config's
 * filters. Restoring loads a stored Device and copies its parent id, country code and environment
 * back into the caller's DcasConfig. Both paths use the one Storage, which is shared with the
 * FilterService, and both end by bundling the device, config, transport objects and filters into a
 * DeviceState.
 */
package com.obsatro.dcas.client.connector.configuration

import com.google.protobuf.InvalidProtocolBufferException
import com.obsatro.dcas.client.connector.DevicePlatformContext
import com.obsatro.dcas.client.connector.connectivity.HttpUrlClient
import com.obsatro.dcas.client.connector.iothub.IotHubClientFactory
import com.obsatro.dcas.client.connector.iothub.IotHubProtocol
import com.obsatro.dcas.client.core.device.Device
import com.obsatro.dcas.client.core.store.Collections
import com.obsatro.dcas.client.core.store.Storage
import java.util.UUID
import javax.net.ssl.SSLContext

/**
 * Factory class responsible for creating/restoring DeviceState instances.
 */
@Suppress("UNCHECKED_CAST")
internal class DeviceStateFactory(val dcasStorage: Storage) {

    /**
     * Built on the same Storage, so the filters it stores and restores sit beside the devices
     * stored by this factory.
     */
    private val filterService = FilterService(dcasStorage)

    @Throws(InvalidProtocolBufferException::class)
    fun registerDevice(
        dcasConfig: DcasConfig,
        platformContext: DevicePlatformContext,
        upsert: Boolean,
        iotHubProtocol: IotHubProtocol,
        iotHubClientFactory: IotHubClientFactory,
        sslContext: SSLContext?,
        httpClient: HttpUrlClient
    ): DeviceState {
        val device: Device
        val filterWrappers: List<FilterWrapper>
        // With upsert, a stored device is looked up and reused. Without it, no lookup is made and
        // a new device is created and stored on every call.
        if (upsert) {
            when (val parentDeviceId = dcasConfig.deviceId) {
                null -> {
                    // With no deviceId in the config, whatever restoreFirst returns is reused. A
                    // random UUID becomes the id only when nothing is returned.
                    val deviceById = dcasStorage.restoreFirst(Collections.DEVICE.value) as Device?
                    if (deviceById == null) {
                        val uuid = UUID.randomUUID().toString()
                        device = DeviceFactory.create(uuid, dcasConfig)
                        dcasStorage.store(device, Collections.DEVICE.value)
                        filterWrappers = filterService.createFilters(device.id, dcasConfig.filters)
                    } else {
                        device = deviceById
                        val restoredFilters = filterService.restoreFilters(device.id)
                        // A reused device with no stored filters gets the config's filters created
                        // and stored, instead of starting with an empty list.
                        filterWrappers = restoredFilters.ifEmpty { filterService.createFilters(device.id, dcasConfig.filters) }
                    }
                }

                else -> {
                    // With a deviceId set, the lookup is by parent id, and a new device gets that
                    // same value as both its id and its parent id.
                    val existingDevice = dcasStorage.restoreByParentId(parentDeviceId, Collections.DEVICE.value)
                    if (existingDevice.isEmpty()) {
                        device = DeviceFactory.create(parentDeviceId, dcasConfig, parentDeviceId) as Device
                        dcasStorage.store(device, Collections.DEVICE.value)
                        filterWrappers = filterService.createFilters(device.id, dcasConfig.filters)
                    } else {
                        // If several stored devices share the parent id, the first one returned is
                        // used.
                        device = existingDevice.first() as Device
                        val restoredFilters = filterService.restoreFilters(device.id)
                        filterWrappers = restoredFilters.ifEmpty { filterService.createFilters(device.id, dcasConfig.filters) }
                    }
                }
            }

        } else {
            // Without upsert, a missing deviceId falls back to a random UUID.
            val deviceId = dcasConfig.deviceId ?: UUID.randomUUID().toString()
            device = DeviceFactory.create(deviceId, dcasConfig)
            dcasStorage.store(device, Collections.DEVICE.value)
            filterWrappers = filterService.createFilters(device.id, dcasConfig.filters)
        }

        return DeviceState(
            deviceStorable = device,
            dcasConfig = dcasConfig,
            platformContext = platformContext,
            iotHubProtocol = iotHubProtocol,
            iotHubClientFactory = iotHubClientFactory,
            httpUrlClient = httpClient,
            sslContext = sslContext,
            filters = filterWrappers
        )
    }

    @Throws(InvalidProtocolBufferException::class)
    fun restoreDevice(
        dcasConfig: DcasConfig,
        platformContext: DevicePlatformContext,
        localDeviceId: String,
        iotHubProtocol: IotHubProtocol,
        iotHubClientFactory: IotHubClientFactory,
        sslContext: SSLContext?,
        httpClient: HttpUrlClient
    ): DeviceState {
        // An unknown localDeviceId throws IllegalArgumentException before the config is changed.
        val device = dcasStorage.restoreById(localDeviceId, Collections.DEVICE.value) as Device?
            ?: throw IllegalArgumentException("Device with localDeviceId doesn't exists")
        // Config fields are overwritten with the stored device's values, so the restored state
        // follows the device rather than what the caller passed in.
        dcasConfig.deviceId = device.parentId
        dcasConfig.countryCode = device.countryCode()
        // The stored name is uppercased to match an enum constant, so "prod" becomes PROD. A value
        // that matches no constant makes valueOf throw IllegalArgumentException, and a null value
        // leaves the config's environment unchanged.
        device.environment()?.let { dcasConfig.environment = Environment.valueOf(it.uppercase()) }
        // Unlike registerDevice, an empty result is kept as it is and is not refilled from the
        // config's filters.
        val filterWrappers = filterService.restoreFilters(localDeviceId)
        return DeviceState(
            deviceStorable = device,
            dcasConfig = dcasConfig,
            platformContext = platformContext,
            iotHubProtocol = iotHubProtocol,
            iotHubClientFactory = iotHubClientFactory,
            httpUrlClient = httpClient,
            sslContext = sslContext,
            filters = filterWrappers
        )
    }
}
