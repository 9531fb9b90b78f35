package com.obsatro.sdk.navigation.horizon.dataadapter

import com.obsatro.sdk.datamanagement.locationdecoder.DataVersion
import com.obsatro.sdk.datamanagement.locationdecoder.DecodedLocation

/**
 * Caches decoded locations by their location reference for one version of the decoder's data.
 * When the data version changes, entries that are no longer valid on the map are dropped and
 * [updateLocations] is called with their location references.
 */
internal abstract class LocationDecoderCache(
    private val updateLocations: (Set<String>) -> Unit,
) {
    /**
     * The data version the entries were decoded with; null until the first version is known.
     */
    private var version: DataVersion? = null

    abstract fun get(location: String): DecodedLocation?

    abstract fun put(location: String, decodedLocation: DecodedLocation)

    abstract fun remove(location: String)

    /**
     * Removes the entries that are no longer valid and returns their location references.
     */
    abstract fun removeInvalidEntries(): Set<String>

    abstract fun reset()

    /**
     * Returns the cached decoded location, or null when there is none or it was decoded with
     * another data version.
     */
    operator fun get(version: DataVersion, key: String): DecodedLocation? =
        if (version == this.version) get(key) else null

    /**
     * Stores a decoded location. A location decoded with another data version than the cache's is
     * not stored; before any version is known, the first one is taken.
     */
    fun put(version: DataVersion, key: String, decodedLocation: DecodedLocation) {
        if (this.version == null) {
            this.version = version
        }
        if (version == this.version) {
            put(key, decodedLocation)
        }
    }

    /**
     * Moves the cache to a new data version. Entries no longer valid on the map are dropped, and
     * their location references are reported.
     */
    fun updateToVersion(version: DataVersion) {
        if (this.version == version) {
            return
        }
        val previous = this.version
        this.version = version
        if (previous != null) {
            val invalidLocations = removeInvalidEntries()
            if (invalidLocations.isNotEmpty()) {
                updateLocations(invalidLocations)
            }
        }
    }
}
