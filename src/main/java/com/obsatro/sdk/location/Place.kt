/*
 * Describes a place as a coordinate with an optional name, address and entry points, plus a set of
 * personal location types and a point of interest that are reachable only through experimental
 * opt-in APIs. Both constructors fill the same fields, and both copy overloads rebuild through the
 * full constructor, so types and poi survive copying. Equality, hashing and the string form share
 * one field list, and poi is not in it.
 */
package com.obsatro.sdk.location

import com.obsatro.sdk.location.poi.Poi

/**
 * Extra attributes for a place like coordinate, name, type, address, Point (Poi).
 *
 * @property coordinate a geographic point representation.
 * @property poi optional associated Point.
 * @property name name of the position.
 * @property address detailed reverse geo coded address information of the location.
 * @property entryPoints list of entry points of this place.
 * @property types types of the location.
 */
class Place {
    /**
     * Backing field for types. It starts empty, so a place built with the plain constructor
     * reports no types.
     */
    private var _types: Set<PersonalLocationType> = emptySet()
    val coordinate: GeoPoint
    val name: String
    val address: Address?
    val entryPoints: List<EntryPoint>
    /**
     * Stays null unless it is passed to the experimental constructor or carried over by copy.
     */
    private var _poi: Poi? = null

    constructor(
        coordinate: GeoPoint,
        name: String = "",
        address: Address? = null,
        entryPoints: List<EntryPoint> = listOf(),
    ) {
        this.coordinate = coordinate
        this.name = name
        this.address = address
        this.entryPoints = entryPoints
        _types = emptySet()
    }

    @ExperimentalLocationApi
    @ExperimentalPoiInPlaceApi
    constructor(
        coordinate: GeoPoint,
        name: String = "",
        address: Address? = null,
        entryPoints: List<EntryPoint> = listOf(),
        types: Set<PersonalLocationType> = setOf(),
        poi: Poi? = null,
    ) {
        this.coordinate = coordinate
        this.name = name
        this.address = address
        this.entryPoints = entryPoints
        _types = types
        _poi = poi
    }

    /**
     * The setter replaces the set on this same instance, so a later change also changes what
     * equals, hashCode and toString return for it.
     */
    @ExperimentalLocationApi
    var types: Set<PersonalLocationType>
        get() = _types
        set(types) {
            _types = types
        }

    @ExperimentalPoiInPlaceApi
    val poi: Poi?
        get() = _poi

    /**
     * poi is never compared, so two places that differ only in poi are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Place) return false

        if (coordinate != other.coordinate) return false
        if (name != other.name) return false
        if (address != other.address) return false
        if (entryPoints != other.entryPoints) return false
        if (types != other.types) return false

        return true
    }

    override fun hashCode(): Int {
        var result = coordinate.hashCode()
        result = 31 * result + name.hashCode()
        // A null address adds 0, which matches equals treating two null addresses as equal.
        result = 31 * result + (address?.hashCode() ?: 0)
        result = 31 * result + entryPoints.hashCode()
        result = 31 * result + types.hashCode()
        return result
    }

    override fun toString(): String {
        var toString =
            "Place(coordinate=$coordinate, name='$name', address=$address, entryPoints=$entryPoints)"
        // Reopens the string before its closing parenthesis, so "Place(..., entryPoints=[])"
        // becomes "Place(..., entryPoints=[], types=[Home])". With no types the string is left
        // unchanged.
        if (types.isNotEmpty()) toString = toString.dropLast(1) + ", types=$types)"
        return toString
    }

    /**
     * This overload keeps the current types and poi of this place.
     */
    fun copy(
        coordinate: GeoPoint = this.coordinate,
        name: String = this.name,
        address: Address? = this.address,
        entryPoints: List<EntryPoint> = this.entryPoints,
    ) = Place(
        coordinate = coordinate,
        name = name,
        address = address,
        entryPoints = entryPoints,
        types = this.types,
        poi = _poi,
    )

    @ExperimentalLocationApi
    @ExperimentalPoiInPlaceApi
    fun copy(
        coordinate: GeoPoint = this.coordinate,
        name: String = this.name,
        address: Address? = this.address,
        entryPoints: List<EntryPoint> = this.entryPoints,
        types: Set<PersonalLocationType> = this.types,
        poi: Poi? = this.poi,
    ) = Place(
        coordinate = coordinate,
        name = name,
        address = address,
        entryPoints = entryPoints,
        types = types,
        poi = poi,
    )
}
