package com.obsatro.sdk.personaldata

import com.obsatro.sdk.location.poi.CategoryId
import com.obsatro.sdk.location.poi.PoiId

/**
 * Alpha API! Can be used only if [AlphaPoiInPersonalLocationApi] is opted in.
 *
 * Metadata related to POI based on POI search result
 *
 * @property id Identifier of a POI as referenced in the TomTom POI database and/or map display.
 * @property names Localized names of the POI which can be represented by different ways depending on instead of location.
 * @property categories POI categories that describe type of POI.
 */
@AlphaPoiInPersonalLocationApi
class PoiInfo(
    val id: PoiId,
    val names: Set<String> = emptySet(),
    val categories: Set<CategoryId> = emptySet()
) {
    /**
     * Equal only when id, names and categories all match. Set comparison ignores element order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PoiInfo

        if (id != other.id) return false
        if (names != other.names) return false
        if (categories != other.categories) return false

        return true
    }

    /**
     * Combines the same three fields as equals with factor 31, so equal objects get equal hashes.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + names.hashCode()
        result = 31 * result + categories.hashCode()
        return result
    }

    override fun toString(): String {
        return "PoiInfo(id=$id, names=$names, categories=$categories)"
    }
}
