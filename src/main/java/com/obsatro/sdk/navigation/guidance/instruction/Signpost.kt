/*
 * Holds the text of a road signpost plus an optional exit icon, with equality over all four
 * values. The public constructor leaves the icon null. The internal one first runs the public
 * constructor, so the init check applies, then sets the icon and checks it against exitNumber.
 */
package com.obsatro.sdk.navigation.guidance.instruction

import com.obsatro.sdk.location.IconReference

/**
 * Contains signpost information.
 *
 * @property exitNumber The exit number located on the signpost.
 * @property exitName The exit name located on the signpost.
 * @property towardName Toward street name.
 */
class Signpost(
    val exitNumber: String = "",
    val exitName: String = "",
    val towardName: String = "",
) {

    /**
     * The icon referenced at the exit's signpost.
     */
    var exitIconReference: IconReference? = null
        /**
         * Only the internal constructor assigns the icon, so it cannot change afterwards.
         */
        private set

    internal constructor(
        exitNumber: String = "",
        exitName: String = "",
        towardName: String = "",
        exitIconReference: IconReference? = null,
    ) : this(exitNumber, exitName, towardName) {
        this.exitIconReference = exitIconReference
        // A reference such as "A1" with an empty exitNumber throws IllegalArgumentException, while
        // a null icon or a blank reference passes.
        require(exitIconReference?.reference.isNullOrBlank() || exitNumber.isNotEmpty()) {
            "Exit icon without exit number is not allowed."
        }
    }

    init {
        // Signpost() with all defaults throws; a single space counts as provided, because only
        // emptiness is checked.
        require(exitNumber.isNotEmpty() || exitName.isNotEmpty() || towardName.isNotEmpty()) {
            "At least one of exitNumber, exitName or towardName should be provided."
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Signpost) return false

        if (exitNumber != other.exitNumber) return false
        if (exitName != other.exitName) return false
        if (towardName != other.towardName) return false
        // Signposts with the same text but different icons are unequal, and hashCode also mixes in
        // the icon, which keeps the two consistent.
        if (exitIconReference != other.exitIconReference) return false

        return true
    }

    override fun hashCode(): Int {
        var result = exitNumber.hashCode()
        result = 31 * result + exitName.hashCode()
        result = 31 * result + towardName.hashCode()
        result = 31 * result + (exitIconReference?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Signpost(exitNumber=$exitNumber, exitName=$exitName, exitIconReference=$exitIconReference, towardName=$towardName)"
    }
}
