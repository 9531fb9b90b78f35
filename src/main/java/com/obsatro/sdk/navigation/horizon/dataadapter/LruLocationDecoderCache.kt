/*
 * Keeps decoded locations keyed by location id in an LRU map of at most cacheLimit entries,
 * evicting the least recently used one when full. removeInvalidEntries checks each entry against
 * the data store while holding its lock, drops those whose map references are no longer valid, and
 * returns their ids.
 */
package com.obsatro.sdk.navigation.horizon.dataadapter

import com.obsatro.sdk.datamanagement.datastore.StoreAccessProvider
import com.obsatro.sdk.datamanagement.locationdecoder.DecodedLocation
import com.obsatro.sdk.mapreferences.unified.UnifiedMapReferences
import org.apache.commons.collections4.map.LRUMap

internal class LruLocationDecoderCache(
    updateLocations: (Set<String>) -> Unit,
    private val dataStore: StoreAccessProvider,
    cacheLimit: Int = 1000,
) : LocationDecoderCache(updateLocations) {

    private val cache = LRUMap<String, DecodedLocation>(cacheLimit)

    override fun get(location: String): DecodedLocation? {
        return cache[location]
    }

    override fun put(location: String, decodedLocation: DecodedLocation) {
        cache[location] = decodedLocation
    }

    override fun remove(location: String) {
        cache.remove(location)
    }

    override fun removeInvalidEntries(): Set<String> {
        val invalidIds = mutableSetOf<String>()
        dataStore.storeAccess.lock().use { access ->
            cache.forEach {
                val locationId = it.key
                // Assumes every cached entry holds UnifiedMapReferences; any other type throws
                // ClassCastException.
                val mapReferences = it.value.mapReferences as UnifiedMapReferences

                if (!access.isValidMapReferences(mapReferences)) {
                    invalidIds.add(locationId)
                }
            }

            // Removal waits until the scan ends, since removing inside forEach would modify the
            // map while iterating it.
            invalidIds.forEach { cache.remove(it) }
        }
        return invalidIds
    }

    override fun reset() {
        cache.clear()
    }
}
