/*
 * Models a street stretch of a horizon path, with district, block, street and neighborhood names,
 * road numbers and an optional intersection name. The primary constructor leaves the intersection
 * name null. Only the secondary constructor sets it: it first delegates to the primary constructor
 * and then assigns the private backing field. Equality and hashing cover just the nine properties
 * of the primary constructor.
 */
package com.obsatro.sdk.navigation.horizon.elements.street

import com.obsatro.quantity.Distance
import com.obsatro.sdk.navigation.horizon.annotation.BetaStreetIntersectionNameApi
import com.obsatro.sdk.navigation.horizon.elements.HorizonElement
import java.util.Objects

class StreetElement(
    override val id: Int,
    override val pathId: Int,
    override val startOffset: Distance,
    override val endOffset: Distance,
    val cityDistrict: String,
    val cityBlock: String,
    val streetName: String,
    val roadNumbers: List<String>,
    val neighborhood: String,
) : HorizonElement {

    /**
     * Backing field for intersectionName; it stays null unless the secondary constructor ran, and
     * the shown code never writes it afterwards.
     */
    private var _intersectionName: String? = null

    @BetaStreetIntersectionNameApi
    val intersectionName: String?
        get() = _intersectionName

    @BetaStreetIntersectionNameApi
    constructor(
        id: Int,
        pathId: Int,
        startOffset: Distance,
        endOffset: Distance,
        cityDistrict: String,
        cityBlock: String,
        streetName: String,
        roadNumbers: List<String>,
        neighborhood: String,
        intersectionName: String,
    ) : this(id, pathId, startOffset, endOffset, cityDistrict, cityBlock, streetName, roadNumbers, neighborhood) {
        // Runs after the delegated primary constructor, so the field holds the given name once
        // construction ends.
        _intersectionName = intersectionName
    }

    // The intersection name takes no part in equality, hashing or the string form.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as StreetElement

        if (id != other.id) return false
        if (pathId != other.pathId) return false
        if (startOffset != other.startOffset) return false
        if (endOffset != other.endOffset) return false
        if (cityDistrict != other.cityDistrict) return false
        if (cityBlock != other.cityBlock) return false
        if (streetName != other.streetName) return false
        if (roadNumbers != other.roadNumbers) return false
        if (neighborhood != other.neighborhood) return false

        return true
    }

    /**
     * Hashes the same nine properties that equals compares, so equal elements hash alike.
     * Instances that differ only in intersection name count as one key in hash sets and maps.
     */
    override fun hashCode(): Int = Objects.hash(
        id,
        pathId,
        startOffset,
        endOffset,
        cityDistrict,
        cityBlock,
        streetName,
        roadNumbers,
        neighborhood,
    )

    override fun toString(): String =
        "StreetElement(id=$id, pathId=$pathId, startOffset=$startOffset, endOffset=$endOffset, " +
            "cityDistrict=$cityDistrict, cityBlock=$cityBlock, streetName=$streetName, " +
            "roadNumbers=$roadNumbers, neighborhood=$neighborhood)"
}
