/*
 * Holds the texts of a road sign, at least one of exit number, exit name or toward name, plus an
 * optional exit icon. The icon can only be given through the secondary constructor, which first
 * runs the primary checks and then requires an exit number alongside any icon. Equality and
 * hashing cover all four values, the icon included.
 */
package com.obsatro.sdk.routing.route

import com.obsatro.sdk.location.IconReference
import com.obsatro.sdk.routing.route.instruction.TextWithPhonetics

/**
 * Holds Signpost attributes.
 *
 * @property exitNumber exit number text with phonetics.
 * @property exitName exit name text with phonetics.
 * @property exitIconReference exit icon reference.
 * @property towardName text describing the direction the sign points toward.
 */
class Signpost(
    val exitNumber: TextWithPhonetics? = null,
    val exitName: TextWithPhonetics? = null,
    val towardName: TextWithPhonetics? = null,
) {
    /**
     * Set only by the secondary constructor; stays null when the primary constructor is used.
     */
    private var _exitIconReference: IconReference? = null

    val exitIconReference: IconReference?
        get() = _exitIconReference

    init {
        // Also runs for the secondary constructor, since it delegates here, so an icon alone never
        // makes a Signpost valid.
        require(
            !(
                exitNumber == null &&
                    exitName == null &&
                    towardName == null
            ),
        ) {
            "At least one of exitNumber, exitName or towardName should be provided."
        }
    }

    constructor(
        exitNumber: TextWithPhonetics? = null,
        exitName: TextWithPhonetics? = null,
        exitIconReference: IconReference? = null,
        towardName: TextWithPhonetics? = null,
    ) : this(exitNumber, exitName, towardName) {
        _exitIconReference = exitIconReference
        // Checked after delegation, so a signpost with only exitName and an icon passes the first
        // check but fails here.
        require(
            !(exitIconReference != null && exitNumber == null),
        ) {
            "Exit icon without exit number is not allowed."
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Signpost) return false

        return exitNumber == other.exitNumber &&
            exitName == other.exitName &&
            towardName == other.towardName &&
            exitIconReference == other.exitIconReference
    }

    /**
     * Uses the same four values as equals, each null counted as 0, so equal signposts hash
     * equally.
     */
    override fun hashCode(): Int {
        var result = exitNumber?.hashCode() ?: 0
        result = 31 * result + (exitName?.hashCode() ?: 0)
        result = 31 * result + (towardName?.hashCode() ?: 0)
        result = 31 * result + (exitIconReference?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Signpost(" +
            "exitNumber=$exitNumber, " +
            "exitName=$exitName, " +
            "exitIconReference=$exitIconReference, " +
            "towardName=$towardName" +
            ")"
    }
}
