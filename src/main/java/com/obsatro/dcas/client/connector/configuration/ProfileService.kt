package com.obsatro.dcas.client.connector.configuration

import com.obsatro.dcas.client.core.device.Device
import com.obsatro.dcas.client.core.device.Profile
import com.obsatro.dcas.client.core.store.Collections
import com.obsatro.dcas.client.core.store.Storage

/**
 * It provides profile methods add, remove or put.
 *
 */
internal class ProfileService(
    private val storage: Storage,
    private val deviceState: DeviceState
) {
    /**
     * It updates and reorders list of profiles in storage.
     *
     * The profile put to the first position. If the profile exists, it is moved to the first position.
     *
     * @param clientDeviceId [Device.clientDeviceId]
     * @param profile [Profile]
     * @return updated [Device]
     */
    fun putFirst(
        clientDeviceId: String,
        profile: Profile
    ): Device {
        val device = storage.restoreById(
            clientDeviceId,
            Collections.DEVICE.value
        ) as Device

        // A profile that is already first returns without writing to storage.
        if (device.profiles.firstOrNull() == profile) {
            return device
        }

        val updatedProfiles = mutableListOf<Profile>()
        updatedProfiles.add(profile)
        // Every entry equal to profile is dropped, so it appears once. For example, [A, C, B, C]
        // with C becomes [C, A, B].
        updatedProfiles.addAll(
            device.profiles.filter { p -> p != profile }
        )

        device.updateProfiles(updatedProfiles)
        storage.store(device, Collections.DEVICE.value)
        // Keeps the in-memory device the same as the stored one.
        deviceState.deviceStorable = device
        return device
    }

    /**
     * It adds new profile to list of device profiles in the storage.
     *
     * @param clientDeviceId [Device.clientDeviceId]
     * @param profile [Profile]
     * @return updated [Device]
     */
    fun addProfile(
        clientDeviceId: String,
        profile: Profile
    ): Device {
        val storable = storage.restoreById(
            clientDeviceId,
            Collections.DEVICE.value
        )

        val device = storable as Device

        // Adding a duplicate does nothing and skips the storage write.
        if (device.profiles.none { p -> p == profile }) {
            device.addProfile(profile)
            storage.store(device, Collections.DEVICE.value)
            deviceState.deviceStorable = device
        }
        return device
    }

    /**
     * It removes profile from list of device profiles in the storage.
     *
     * @param clientDeviceId [Device.clientDeviceId]
     * @param profile [Profile]
     * @return updated [Device]
     */
    fun removeProfile(
        clientDeviceId: String,
        profile: Profile
    ): Device {
        val storable = storage.restoreById(
            clientDeviceId,
            Collections.DEVICE.value
        )

        val device = storable as Device

        // Every matching entry is removed. The device is stored even when nothing matched.
        val remainingProfiles = device.profiles.filter {
            it != profile
        }

        device.updateProfiles(remainingProfiles)
        storage.store(device, Collections.DEVICE.value)
        deviceState.deviceStorable = device
        return device
    }
}
