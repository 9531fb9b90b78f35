/*
 * Represents a ferry crossing on a route as a value holding location, route offset and length.
 * Only location and length decide equality and hashing, while toString also prints routeOffset.
 */
package com.obsatro.sdk.routing.route.section.ferry

import com.obsatro.quantity.Distance
import com.obsatro.sdk.routing.route.section.Section
import com.obsatro.sdk.routing.route.section.SectionLocation

/**
 * The ferry section.
 */
public class FerrySection internal constructor(
    public override val sectionLocation: SectionLocation,
    public override val routeOffset: Distance,
    public override val length: Distance,
) : Section {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as FerrySection

        if (sectionLocation != other.sectionLocation) return false
        if (length != other.length) return false

        return true
    }

    /**
     * Folds in the same fields that equals compares, plus the simple class name, with the
     * multiplier 31, so equal ferry sections always produce equal hashes.
     */
    override fun hashCode(): Int {
        var result = sectionLocation.hashCode()
        result = 31 * result + length.hashCode()
        result = 31 * result + this::class.simpleName.hashCode()
        return result
    }

    override fun toString(): String {
        return "FerrySection(" +
            "sectionLocation=$sectionLocation, " +
            "routeOffset=$routeOffset, " +
            "length=$length" +
            ")"
    }
}
