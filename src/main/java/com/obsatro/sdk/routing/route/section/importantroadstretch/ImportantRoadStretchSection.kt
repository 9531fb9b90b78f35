/*
 * Describes a route stretch flagged as important, named by a street name, a list of road numbers
 * or both, plus an index and the shared location, offset and length. The init block requires at
 * least one name and rejects an empty list, and the copy extension rebuilds through this
 * constructor, so a copy goes through the same checks.
 */
package com.obsatro.sdk.routing.route.section.importantroadstretch

import com.obsatro.quantity.Distance
import com.obsatro.sdk.routing.common.ExperimentalImportantRoadStretchSectionApi
import com.obsatro.sdk.routing.route.section.Section
import com.obsatro.sdk.routing.route.section.SectionLocation

/**
 * A section that contains an important road stretch.
 *
 * The important road stretch is described by streetName and/or roadNumbers, at least one of those
 * fields must be set.
 */
@ExperimentalImportantRoadStretchSectionApi
public class ImportantRoadStretchSection(
    override val sectionLocation: SectionLocation,
    override val routeOffset: Distance,
    override val length: Distance,
    public val importantRoadStretchIndex: Int,
    public val streetName: ImportantRoadStretchStreetName?,
    public val roadNumbers: List<ImportantRoadStretchRoadNumber>?,
) : Section {
    /**
     * Worked cases: both null fails the first require; a street name with an empty list fails the
     * second with "roadNumbers cannot be empty"; a null list with a street name passes.
     */
    init {
        require(streetName != null || roadNumbers != null) { "streetName and/or roadNumbers must be set" }
        require(roadNumbers == null || roadNumbers.isNotEmpty()) { "roadNumbers cannot be empty" }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ImportantRoadStretchSection

        if (sectionLocation != other.sectionLocation) return false
        if (length != other.length) return false
        if (importantRoadStretchIndex != other.importantRoadStretchIndex) return false
        if (streetName != other.streetName) return false
        if (roadNumbers != other.roadNumbers) return false

        return true
    }

    /**
     * Nullable fields hash through Kotlin's Any?.hashCode, which gives 0 for null, and the list
     * hashes element by element; the index is added as its raw Int value.
     */
    override fun hashCode(): Int {
        var result = sectionLocation.hashCode()
        result = 31 * result + length.hashCode()
        result = 31 * result + importantRoadStretchIndex
        result = 31 * result + streetName.hashCode()
        result = 31 * result + roadNumbers.hashCode()
        result = 31 * result + this::class.simpleName.hashCode()
        return result
    }

    override fun toString(): String {
        return "ImportantRoadStretchSection(" +
            "sectionLocation=$sectionLocation, " +
            "routeOffset=$routeOffset, " +
            "length=$length, " +
            "importantRoadStretchIndex=$importantRoadStretchIndex, " +
            "streetName=$streetName, " +
            "roadNumbers=$roadNumbers" +
            ")"
    }
}
