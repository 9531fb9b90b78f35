/*
 * Holds a device orientation as four optional angle readings, each a value with an optional
 * uncertainty. The init block checks each non-null reading and each non-null error against fixed
 * degree bounds and throws IllegalArgumentException through require on the first one out of range,
 * so a constructed Attitude holds only in-range angles. equals and hashCode compare the four
 * readings field by field, so instances with equal readings behave as equal keys in hash-based
 * collections.
 */
package com.obsatro.sdk.location.attitude

import com.obsatro.quantity.Angle
import com.obsatro.sdk.location.AlphaExtendedLocationApi

/**
 * Attitude - Represents the orientation of a device in 3D space.
 *
 * @property course The direction of travel.
 * @property yaw The yaw angle, representing rotation around the vertical axis.
 * @property pitch The pitch angle, representing rotation around the lateral axis.
 * @property roll The roll angle, representing rotation around the longitudinal axis.
 */
@AlphaExtendedLocationApi
class Attitude(
    val course: Data?,
    val yaw: Data? = null,
    val pitch: Data? = null,
    val roll: Data? = null
) {
    /**
     * The bounds are compared as Angle values built with Angle.degrees, and the error messages
     * reach them through the implicit Companion name.
     */
    private companion object {
        @Deprecated("")
        const val DEGREES_360 = 360

        @Deprecated("")
        const val DEGREES_180 = 180

        @Deprecated("")
        const val DEGREES_MINUS_180 = -180
    }

    init {
        course?.let {
            // Both ends are inclusive, so a course of exactly 0 or 360 degrees passes and 361
            // throws.
            require(it.value >= Angle.ZERO && it.value <= Angle.degrees(DEGREES_360)) {
                "Course must be non-negative and less than ${Companion.DEGREES_360} degrees"
            }
        }

        course?.error?.let {
            // The closed range makes 0 and 360 acceptable errors; a null error skips this check.
            require(it in(Angle.ZERO..Angle.degrees(DEGREES_360))) {
                "If specified, course error must be non-negative and less than ${Companion.DEGREES_360} degrees"
            }
        }

        pitch?.let {
            // Pitch, like roll below, uses a signed range, so -180 and 180 both pass while -181
            // throws.
            require(it.value >= Angle.degrees(DEGREES_MINUS_180) && it.value <= Angle.degrees(DEGREES_180)) {
                "Pitch must be between ${Companion.DEGREES_MINUS_180} and ${Companion.DEGREES_180} degrees"
            }
        }

        pitch?.error?.let {
            // Pitch and roll errors are capped at 180 degrees, half the limit allowed for course
            // and yaw errors.
            require(it in(Angle.ZERO..Angle.degrees(DEGREES_180))) {
                "If specified, pitch error must be non-negative and less than ${Companion.DEGREES_180} degrees"
            }
        }

        yaw?.let {
            require(it.value >= Angle.ZERO && it.value <= Angle.degrees(DEGREES_360)) {
                "Yaw must be non-negative and less than ${Companion.DEGREES_360} degrees"
            }
        }

        yaw?.error?.let {
            require(it in(Angle.ZERO..Angle.degrees(DEGREES_360))) {
                "If specified, yaw error must be non-negative and less than ${Companion.DEGREES_360} degrees"
            }
        }

        roll?.let {
            require(it.value >= Angle.degrees(DEGREES_MINUS_180) && it.value <= Angle.degrees(DEGREES_180)) {
                "If specified, roll must be between ${Companion.DEGREES_MINUS_180} and ${Companion.DEGREES_180} degrees"
            }
        }

        roll?.error?.let {
            require(it in(Angle.ZERO..Angle.degrees(DEGREES_180))) {
                "If specified, roll error must be non-negative and less than ${Companion.DEGREES_180} degrees"
            }
        }
    }

    /**
     * Data class representing a value and its associated uncertainty.
     *
     * @property value The value.
     * @property error The estimated uncertainty.
     */
    @AlphaExtendedLocationApi
    data class Data(val value: Angle, val error: Angle? = null)

    /**
     * Data is a data class, so each field check compares value and error structurally.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Attitude) return false
        if (course != other.course) return false
        if (yaw != other.yaw) return false
        if (pitch != other.pitch) return false
        if (roll != other.roll) return false
        return true
    }

    override fun hashCode(): Int {
        // Null fields count as 0, so an Attitude with all four fields null hashes to 0; swapping
        // two readings between fields usually changes the hash.
        var result = course?.hashCode() ?: 0
        result = 31 * result + (yaw?.hashCode() ?: 0)
        result = 31 * result + (pitch?.hashCode() ?: 0)
        result = 31 * result + (roll?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "Attitude(course=$course, yaw=$yaw, pitch=$pitch, roll=$roll)"
}
