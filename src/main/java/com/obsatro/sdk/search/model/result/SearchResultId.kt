/*
 * SearchResultId is an identifier for one search result that behaves like a data class: an id and
 * Source are required, and position plus four optional detail ids default to null. The componentN
 * functions and copy keep destructuring and copying available. equals and hashCode both cover all
 * seven properties in the same order. Because position is a var, reassigning it changes the
 * instance's equality and hash.
 */
package com.obsatro.sdk.search.model.result

import com.obsatro.sdk.location.poi.Source
import com.obsatro.sdk.search.common.model.result.EvChargingAvailabilityId
import com.obsatro.sdk.search.common.model.result.FuelPriceId
import com.obsatro.sdk.search.common.model.result.GeometryId
import com.obsatro.sdk.search.common.model.result.ParkingDetailId

/**
 * A unique identifier of a result returned by a search query.
 *
 * @property id Unique id of the result.
 * @property source The source of the result.
 * @property position Position of the result in the list of all search results.
 * @property fuelPriceId Fuel pricing id if the search result contains a gas station.
 * @property evChargingAvailabilityId EV charging availability id if the search result contains a charging station.
 * @property parkingDetailId [ParkingDetailId] if the search result contains a parking lot.
 * @property geometryId [GeometryId] if the search result contains geometry id information.
 */
public class SearchResultId(
    public val id: String,
    public val source: Source,
    public var position: Int? = null,
    public val fuelPriceId: FuelPriceId? = null,
    public val evChargingAvailabilityId: EvChargingAvailabilityId? = null,
    public val parkingDetailId: ParkingDetailId? = null,
    public val geometryId: GeometryId? = null,
) {
    /**
     * component1 to component7 follow constructor order, so `val (id, source, position) = result`
     * still destructures.
     */
    @Deprecated(
        message = "This will be removed from future releases after 2025-12-16.",
        replaceWith = ReplaceWith("id"),
    )
    public operator fun component1(): String = id

    @Deprecated(
        message = "This will be removed from future releases after 2025-12-16.",
        replaceWith = ReplaceWith("source"),
    )
    public operator fun component2(): Source = source

    @Deprecated(
        message = "This will be removed from future releases after 2025-12-16.",
        replaceWith = ReplaceWith("position"),
    )
    public operator fun component3(): Int? = position

    @Deprecated(
        message = "This will be removed from future releases after 2025-12-16.",
        replaceWith = ReplaceWith("fuelPriceId"),
    )
    public operator fun component4(): FuelPriceId? = fuelPriceId

    @Deprecated(
        message = "This will be removed from future releases after 2025-12-16.",
        replaceWith = ReplaceWith("evChargingAvailabilityId"),
    )
    public operator fun component5(): EvChargingAvailabilityId? = evChargingAvailabilityId

    @Deprecated(
        message = "This will be removed from future releases after 2025-12-16.",
        replaceWith = ReplaceWith("parkingDetailId"),
    )
    public operator fun component6(): ParkingDetailId? = parkingDetailId

    @Deprecated(
        message = "This will be removed from future releases after 2025-12-16.",
        replaceWith = ReplaceWith("geometryId"),
    )
    public operator fun component7(): GeometryId? = geometryId

    @Deprecated(
        message = "This will be removed from future releases after 2025-12-16.",
        replaceWith = ReplaceWith(
            "SearchResultId(id, source, position, fuelPriceId, evChargingAvailabilityId, parkingDetailId, geometryId)",
        ),
    )
    /**
     * Each parameter defaults to the current value, so copy(position = 3) returns a new instance
     * that differs only in position and leaves this one unchanged.
     */
    public fun copy(
        id: String = this.id,
        source: Source = this.source,
        position: Int? = this.position,
        fuelPriceId: FuelPriceId? = this.fuelPriceId,
        evChargingAvailabilityId: EvChargingAvailabilityId? = this.evChargingAvailabilityId,
        parkingDetailId: ParkingDetailId? = this.parkingDetailId,
        geometryId: GeometryId? = this.geometryId,
    ): SearchResultId = SearchResultId(
        id,
        source,
        position,
        fuelPriceId,
        evChargingAvailabilityId,
        parkingDetailId,
        geometryId,
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // This rejects null, because other?.javaClass is then null, and rejects any other type.
        // Since the class is final, only exact SearchResultId instances get past this check.
        if (javaClass != other?.javaClass) return false

        // This cast cannot fail because the class check above already passed. It smart-casts other
        // so its properties can be read below.
        other as SearchResultId

        if (id != other.id) return false
        if (source != other.source) return false
        // Nullable fields compare with ==, so two null positions count as equal, while null
        // against any number does not.
        if (position != other.position) return false
        if (fuelPriceId != other.fuelPriceId) return false
        if (evChargingAvailabilityId != other.evChargingAvailabilityId) return false
        if (parkingDetailId != other.parkingDetailId) return false
        if (geometryId != other.geometryId) return false

        return true
    }

    /**
     * This uses the standard 31-multiplier scheme over the same fields as equals, and a null field
     * adds 0. With every optional field null, the result is id.hashCode()·31⁶ +
     * source.hashCode()·31⁵, and Int overflow wraps silently.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + source.hashCode()
        result = 31 * result + (position?.hashCode() ?: 0)
        result = 31 * result + (fuelPriceId?.hashCode() ?: 0)
        result = 31 * result + (evChargingAvailabilityId?.hashCode() ?: 0)
        result = 31 * result + (parkingDetailId?.hashCode() ?: 0)
        result = 31 * result + (geometryId?.hashCode() ?: 0)
        return result
    }

    /**
     * Only id is wrapped in single quotes. The other fields print through their own toString, and
     * absent ones print as null.
     */
    override fun toString(): String =
        "SearchResultId(id='$id', source=$source, position=$position, fuelPriceId=$fuelPriceId, " +
            "evChargingAvailabilityId=$evChargingAvailabilityId, parkingDetailId=$parkingDetailId, " +
            "geometryId=$geometryId)"
}
