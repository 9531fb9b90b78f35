package com.obsatro.sdk.search.model.result

import com.obsatro.sdk.location.Place
import com.obsatro.sdk.location.poi.Poi
import com.obsatro.sdk.location.poi.StandardCategoryId
import com.obsatro.sdk.location.poi.ev.AccessType
import com.obsatro.sdk.search.AlphaNearbyEvSearchApi
import com.obsatro.sdk.search.BetaEvSearchApi
import com.obsatro.sdk.search.model.information.Detour

/**
 * Result returned from EVSearch.
 *
 * @param poi The point of interest of the result.
 * @param place The place of the result.
 * @param accessType The access type which describe the accessibility of the poi.
 * @param detour Detour information of the result.
 */
@BetaEvSearchApi
public class EvSearchResult(
    public val poi: Poi,
    public val place: Place,
    public val accessType: AccessType? = null,
    public val detour: Detour? = null,
) {
    /**
     * Defaults to empty so that results built with the primary constructor report no nearby
     * categories. Only the secondary constructor sets it.
     */
    private var _nearbyPoiCategories: Set<StandardCategoryId> = emptySet()

    /**
     * Creates a result that also carries the categories of POIs near to the EV station.
     */
    @AlphaNearbyEvSearchApi
    public constructor(
        poi: Poi,
        place: Place,
        accessType: AccessType? = null,
        detour: Detour? = null,
        nearbyPoiCategories: Set<StandardCategoryId> = emptySet(),
    ) : this(poi, place, accessType, detour) {
        // Assigned after delegation because the primary constructor has no parameter for it.
        _nearbyPoiCategories = nearbyPoiCategories
    }

    /**
     *  Categories of POIs near to the EV station.
     */
    @AlphaNearbyEvSearchApi
    public val nearbyPoiCategories: Set<StandardCategoryId> get() = _nearbyPoiCategories
    /**
     * Leaves out nearbyPoiCategories, like equals and hashCode.
     */
    override fun toString(): String =
        "EvSearchResult(poi=$poi, place=$place, accessType=$accessType, detour=$detour)"

    /**
     * Equality covers only the four primary-constructor properties. Two results that differ only
     * in nearbyPoiCategories compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as EvSearchResult

        if (poi != other.poi) return false
        if (place != other.place) return false
        if (accessType != other.accessType) return false
        if (detour != other.detour) return false

        return true
    }

    /**
     * Uses the same properties as equals. A null property contributes 0.
     */
    override fun hashCode(): Int {
        var result = poi.hashCode()
        result = 31 * result + place.hashCode()
        result = 31 * result + (accessType?.hashCode() ?: 0)
        result = 31 * result + (detour?.hashCode() ?: 0)
        return result
    }
}
