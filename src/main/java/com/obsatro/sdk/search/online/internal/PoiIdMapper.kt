package com.obsatro.sdk.search.online.internal

import com.obsatro.sdk.location.poi.PoiId

/**
 * Maps a [PoiId] to a String representation.
 */
internal object PoiIdMapper : (PoiId) -> String {
    /**
     * Maps a [PoiId] to a String representation.
     *
     * @param id The ID of the POI to map.
     * @return The String representation of the ID.
     */
    override fun invoke(id: PoiId): String = id.id
}
