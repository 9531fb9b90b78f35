/*
 * Builds a core Device from an internal id and the config, copying country code, environment value
 * and profiles; an optional global id becomes the Device's parentId.
 */
package com.obsatro.dcas.client.connector.configuration

import com.obsatro.dcas.client.core.device.Device

class DeviceFactory {
    companion object {
        fun create(
            internalId: String,
            dcasConfig: DcasConfig,
            globalId: String? = null
        ): Device = Device(
            id = internalId,
            parentId = globalId,
            countryCode = dcasConfig.countryCode,
            environment = dcasConfig.environment?.value,
            profiles = dcasConfig.profiles
        )
    }
}
