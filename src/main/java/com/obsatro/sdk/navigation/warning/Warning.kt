package com.obsatro.sdk.navigation.warning

import com.obsatro.quantity.Distance
import com.obsatro.sdk.navigation.announcement.WarningAnnouncement

/** Represents a warning that occurs while driving the route. */
public class Warning(
    /** The distance from the current navigation position to the warning position. */
    val distanceToWarning: Distance,
    /** The phase of the warning. For details, see [WarningPhase]. */
    val currentPhase: WarningPhase,
    /**
     * The announcement for the current phase. It can be `null`.
     */
    val announcement: WarningAnnouncement?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes rather than using `is` keeps equals symmetric if a subclass
        // ever compares against a Warning.
        if (javaClass != other?.javaClass) return false

        other as Warning

        if (distanceToWarning != other.distanceToWarning) return false
        if (currentPhase != other.currentPhase) return false
        if (announcement != other.announcement) return false

        return true
    }

    /**
     * Hashes the same three fields that equals compares, using the usual 31 multiplier. A null
     * announcement contributes 0, so warnings that are equal always hash equally.
     */
    override fun hashCode(): Int {
        var result = distanceToWarning.hashCode()
        result = 31 * result + currentPhase.hashCode()
        result = 31 * result + (announcement?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "Warning(distanceToWarning=$distanceToWarning, currentPhase=$currentPhase, announcement=$announcement)"
}
