package com.obsatro.sdk.routing.route.section.lane

import com.obsatro.quantity.Distance
import com.obsatro.sdk.routing.common.ExperimentalManeuverLaneSectionApi
import com.obsatro.sdk.routing.route.section.Section
import com.obsatro.sdk.routing.route.section.SectionLocation

/**
 * Defines a subset of a [com.obsatro.sdk.routing.route.Route] where information about available lanes and directions are requested.
 *
 * @property sectionLocation The location that this section applies to. See [SectionLocation]
 * @property routeOffset Distance from the route start to this section
 * @property length Length of this section
 * @property lanes List of lanes information of the section
 * @property laneSeparators List of lane separators information of the section
 */
public class LaneSection private constructor(
    override val sectionLocation: SectionLocation,
    override val routeOffset: Distance,
    override val length: Distance,
    public val lanes: List<Lane>,
    public val laneSeparators: List<LaneSeparator>,
) : Section {

    /**
     * Whether section can be used for maneuver lane guidance.
     *
     * Return [Boolean.true] if this `LaneSection` might represent maneuver-specific
     * lane guidance. This means that, under certain conditions, the section can
     * be used as lane guidance for an upcoming maneuver and must be displayed as such.
     *
     * Return [Boolean.false] if this `LaneSection` is guaranteed *not* to represent
     * maneuver-specific lane guidance. In this case, it cannot be used as a maneuver
     * lane information source.
     */
    @ExperimentalManeuverLaneSectionApi
    public var isManeuver: Boolean = true
        /**
         * Defaults to true; only the secondary constructor can set it to false.
         */
        private set

    @ExperimentalManeuverLaneSectionApi
    public constructor(
        sectionLocation: SectionLocation,
        routeOffset: Distance,
        length: Distance,
        lanes: List<Lane>,
        laneSeparators: List<LaneSeparator>,
        isManeuver: Boolean = true,
    ) : this(
        sectionLocation = sectionLocation,
        routeOffset = routeOffset,
        length = length,
        lanes = lanes,
        laneSeparators = laneSeparators,
    ) {
        // Set after delegating, because the private primary constructor leaves it at true.
        this.isManeuver = isManeuver
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same runtime class, so this never equals a section of another type.
        if (javaClass != other?.javaClass) return false

        other as LaneSection

        // routeOffset and isManeuver are not compared, so sections differing only in those are
        // equal.
        if (sectionLocation != other.sectionLocation) return false
        if (length != other.length) return false
        if (lanes != other.lanes) return false
        if (laneSeparators != other.laneSeparators) return false

        return true
    }

    override fun hashCode(): Int {
        var result = sectionLocation.hashCode()
        result = 31 * result + length.hashCode()
        result = 31 * result + lanes.hashCode()
        result = 31 * result + laneSeparators.hashCode()
        // Adding the class name keeps the hash tied to the class check in equals. A section of
        // another type with the same location and length still hashes differently.
        result = 31 * result + (this::class.simpleName?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "LaneSection(" +
            "sectionLocation=$sectionLocation, " +
            "routeOffset=$routeOffset, " +
            "length=$length," +
            "lanes=$lanes, " +
            "laneSeparators=$laneSeparators)"
    }
}
