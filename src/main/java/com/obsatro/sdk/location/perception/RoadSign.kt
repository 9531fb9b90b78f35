/*
 * Describes one detected road sign. It has an optional timestamp offset, an identifier, a position
 * on three axes each with an error, a height, a width and a text value. Every field defaults to
 * null. Construction rejects negative errors, height or width, while positions may take any sign.
 * Equality, hashing and the string form cover all eleven fields, so two signs match only when each
 * field is equal or both are null.
 */
package com.obsatro.sdk.location.perception

import com.obsatro.quantity.Distance

class RoadSign(
    val timestampOffset: Long? = null,
    val roadSignId: String? = null,
    val lateralPosition: Distance? = null,
    val lateralPositionError: Distance? = null,
    val longitudinalPosition: Distance? = null,
    val longitudinalPositionError: Distance? = null,
    val verticalPosition: Distance? = null,
    val verticalPositionError: Distance? = null,
    val height: Distance? = null,
    val width: Distance? = null,
    val value: String? = null
) {
    /**
     * Each check passes on null, so a sign built with no arguments is valid. A value below
     * Distance.ZERO, such as a negative width, throws IllegalArgumentException with the matching
     * message.
     */
    init {
        // The test is greater than or equal, so an error of exactly Distance.ZERO passes.
        require(lateralPositionError == null || lateralPositionError >= Distance.ZERO) {
            "If specified, lateralPositionError must be greater than or equal to zero"
        }

        require(longitudinalPositionError == null || longitudinalPositionError >= Distance.ZERO) {
            "If specified, longitudinalPositionError must be greater than or equal to zero"
        }

        require(verticalPositionError == null || verticalPositionError >= Distance.ZERO) {
            "If specified, verticalPositionError must be greater than or equal to zero"
        }

        require(height == null || height >= Distance.ZERO) {
            "If specified, height must be greater than or equal to zero"
        }

        require(width == null || width >= Distance.ZERO) {
            "If specified, width must be greater than or equal to zero"
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RoadSign) return false

        // Every field is compared, including the offset. Two readings with the same roadSignId but
        // different timestamp offsets are therefore unequal.
        if (timestampOffset != other.timestampOffset) return false
        if (roadSignId != other.roadSignId) return false
        if (lateralPosition != other.lateralPosition) return false
        if (lateralPositionError != other.lateralPositionError) return false
        if (longitudinalPosition != other.longitudinalPosition) return false
        if (longitudinalPositionError != other.longitudinalPositionError) return false
        if (verticalPosition != other.verticalPosition) return false
        if (verticalPositionError != other.verticalPositionError) return false
        if (height != other.height) return false
        if (width != other.width) return false
        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        // Starts from the offset's hash, or 0 when it is null, and folds in each later field with
        // the factor 31, so field order affects the result. An offset of 1 with all else null
        // gives 1 multiplied by 31 ten times, wrapped by Int overflow.
        var result = timestampOffset?.hashCode() ?: 0
        result = 31 * result + (roadSignId?.hashCode() ?: 0)
        result = 31 * result + (lateralPosition?.hashCode() ?: 0)
        result = 31 * result + (lateralPositionError?.hashCode() ?: 0)
        result = 31 * result + (longitudinalPosition?.hashCode() ?: 0)
        result = 31 * result + (longitudinalPositionError?.hashCode() ?: 0)
        result = 31 * result + (verticalPosition?.hashCode() ?: 0)
        result = 31 * result + (verticalPositionError?.hashCode() ?: 0)
        result = 31 * result + (height?.hashCode() ?: 0)
        result = 31 * result + (width?.hashCode() ?: 0)
        result = 31 * result + (value?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Lists every field in declaration order and prints null for any field left unset.
        return "RoadSign(" +
                "timestampOffset=$timestampOffset, " +
                "roadSignId=$roadSignId, " +
                "lateralPosition=$lateralPosition, " +
                "lateralPositionError=$lateralPositionError, " +
                "longitudinalPosition=$longitudinalPosition, " +
                "longitudinalPositionError=$longitudinalPositionError, " +
                "verticalPosition=$verticalPosition, " +
                "verticalPositionError=$verticalPositionError, " +
                "height=$height, " +
                "width=$width, " +
                "value=$value" +
                ")"
    }
}
