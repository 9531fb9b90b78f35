/*
 * Given a set of evicted open location reference strings, it marks as changed every bounding box
 * that holds a location with a matching reference.
 */
package com.obsatro.sdk.navigation.horizon.dataadapter.safetylocations.online

import kotlin.concurrent.withLock

internal class LocationDecoderCacheListener(
    private val adapter: OnlineSafetyLocationsDataAdapter,
) : (Set<String>) -> Unit {

    override fun invoke(evictedOpenLocationReferences: Set<String>) {
        // The adapter lock is the one the notify loop takes while it drains the changed boxes.
        adapter.lock.withLock {
            evictedOpenLocationReferences.forEach { olr ->
                adapter.locationsByBoundingBox
                    .filter { it.value.any { loc -> loc.openLocationReference == olr } }
                    .forEach { adapter.changedBoundingBoxes.add(it.key) }
            }
        }
    }
}
