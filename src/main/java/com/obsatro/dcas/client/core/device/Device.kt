/*
 * Holds a device record whose state lives in a protobuf Device builder, which body serializes for
 * storage and restore merges back. Parent id, country code and environment map to string fields
 * where empty means null, and connection strings and profiles map to repeated fields. Profiles are
 * also kept as a list of Profile objects beside the builder. The synchronized methods change both
 * together, and the profiles getter rebuilds the list from the builder when their sizes differ.
 */
package com.obsatro.dcas.client.core.device

import com.obsatro.dcas.client.core.store.Collections
import com.obsatro.dcas.client.core.store.Storable

class Device(
    id: String,
    parentId: String? = null,
    countryCode: String? = null,
    environment: String? = null,
    connectionStrings: List<String> = emptyList(),
    profiles: List<Profile> = emptyList(),
): Storable(id, parentId) {
    /**
     * Source of truth for body(); editing it directly bypasses the profile list until the counts
     * differ.
     */
    val deviceBuilder: com.obsatro.dcas.client.Device.Builder = com.obsatro.dcas.client.Device.newBuilder()

    private val _profiles = mutableListOf<Profile>()

    /**
     * The parent id is stored in the builder's deviceId field and the getter reads it back from
     * there, so the backing field is only written; an empty id reads as null.
     */
    override var parentId: String? = parentId
        get() = deviceBuilder.deviceId.let { if (it.isEmpty()) null else it }
        set(value) {
            // Protobuf string setters do not accept null, so null is stored as the empty string.
            deviceBuilder.deviceId = value ?: ""
            field = value
        }

    override fun collection() = Collections.DEVICE.value

    override fun body(): ByteArray {
        return deviceBuilder.build().toByteArray()
    }

    override fun parentID() = if (deviceBuilder.deviceId.isEmpty()) null else deviceBuilder.deviceId

    fun connectionStrings(): List<String> {
        return deviceBuilder.connectionStringsList.toList()
    }

    fun setConnectionStrings(connections: List<String>) {
        // Replaces the connection strings rather than appending to them.
        deviceBuilder.clearConnectionStrings()
        deviceBuilder.addAllConnectionStrings(connections)
    }

    fun countryCode() = if (deviceBuilder.countryCode.isEmpty()) null else deviceBuilder.countryCode

    fun environment() = if (deviceBuilder.environment.isEmpty()) null else deviceBuilder.environment

    val profiles: List<Profile>
        @Synchronized get() {
        // Only the counts are compared, so the list is rebuilt only when they differ; the inner
        // mutable list itself is returned.
        if (_profiles.size != deviceBuilder.profilesList.size) {
            restoreInnerProfiles()
        }
        return _profiles
    }

    @Synchronized
    fun updateProfiles(profiles: List<Profile>) {
        // Both the list and the builder are cleared, so addProfile leaves them with the same
        // count.
        _profiles.clear()
        deviceBuilder.clearProfiles()
        profiles.forEach {
            addProfile(it)
        }
    }

    @Synchronized
    fun addProfile(profile: Profile) {
        // Copies the anonymous flag and each id's value and type into a new repeated entry, then
        // keeps the given Profile object itself in the list.
        val profileBuilder = deviceBuilder.addProfilesBuilder()
        profileBuilder.anonymous = profile.anonymous
        profile.protoIds.forEach { id ->
            with(profileBuilder.addIdsBuilder()) {
                value = id.value
                type = id.type
            }
        }
        _profiles.add(profile)
    }

    /**
     * Decodes each id value as UTF-8 and maps its type by enum name; valueOf throws
     * IllegalArgumentException for a name that ID.Type lacks.
     */
    private fun restoreInnerProfiles() {
        _profiles.clear()
        deviceBuilder.profilesList.forEach { profileBuilder ->
            _profiles.add(
                Profile(
                    profileBuilder.anonymous,
                    profileBuilder.idsList.map { idBuilder ->
                        com.obsatro.dcas.client.core.messages.ID(
                            idBuilder.value.toStringUtf8(),
                            com.obsatro.dcas.client.core.messages.ID.Type.valueOf(idBuilder.type.name)
                        )
                    }
                )
            )
        }
    }

    init {
        // Runs after the properties above are set up and writes the constructor arguments into the
        // builder, with nulls stored as empty strings.
        deviceBuilder.deviceId = parentId ?: ""
        deviceBuilder.countryCode = countryCode ?: ""
        deviceBuilder.environment = environment ?: ""
        deviceBuilder.addAllConnectionStrings(connectionStrings)
        profiles.forEach { addProfile(it) }
    }

    companion object {
        fun restore(id: String, parentId: String?, body: ByteArray): Device {
            // The constructor writes parentId into deviceId, then mergeFrom lays the stored body
            // over it. A fresh device has no repeated entries yet, so connection strings and
            // profiles are not duplicated.
            val device = Device(id, parentId)
            device.deviceBuilder.mergeFrom(body)
            // mergeFrom fills only the builder, so the Profile list is built here at once.
            device.restoreInnerProfiles()
            return device
        }
    }
}
