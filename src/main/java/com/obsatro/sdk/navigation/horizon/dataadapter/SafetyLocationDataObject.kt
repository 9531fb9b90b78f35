/*
 * Pairs a SafetyLocation with its coordinates as a DataObject, with equality and hashing over both
 * fields.
 */
package com.obsatro.sdk.navigation.horizon.dataadapter

import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.safetylocations.model.SafetyLocation
import java.util.Objects

internal class SafetyLocationDataObject(
    val safetyLocation: SafetyLocation,
    val coordinates: List<GeoPoint>,
) : DataObject {
    /**
     * Coordinate lists compare element by element in order, so the same points in a different
     * order are unequal.
     */
    override fun equals(other: Any?): Boolean =
        other != null && other is SafetyLocationDataObject &&
            safetyLocation == other.safetyLocation &&
            coordinates == other.coordinates

    override fun hashCode(): Int = Objects.hash(safetyLocation, coordinates)

    override fun toString(): String =
        "SafetyLocationDataObject(safetyLocation=$safetyLocation, coordinates=$coordinates)"
}
