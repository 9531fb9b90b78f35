package com.obsatro.dcas.client.connector.configuration

import com.obsatro.dcas.client.core.device.Profile

/**
 * The parts of a device's state that DIH session code requests need.
 */
interface DcasDeviceState {
    /**
     * Server-side id of the device; null until the device is registered.
     */
    val deviceId: String?

    /**
     * The profile messages are currently sent for.
     */
    val activeProfile: Profile
}
