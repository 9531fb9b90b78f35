package com.obsatro.sdk.location.perception

import com.obsatro.quantity.Angle
import com.obsatro.quantity.Distance
import com.obsatro.quantity.Speed

/**
 * Represents a nearby object detected by the vehicle's perception sensors.
 * Objects can be classified according to their type and are represented in the horizontal (xy) plane.
 *
 * @property timestampOffset The timestamp offset associated with the information about the object. <br>
 *                           Millis of the day - based on the device time.
 * @property type The type of the object.
 * @property lateralPosition The lateral position (y-coordinate) of the object.
 *                           0 is the centre of the lane occupied by the ego vehicle. <br>
 *                           Negative value := left, positive value := right.
 * @property lateralPositionError The error in the lateral position of the object. <br>
 *                                If specified, it must be greater than or equal to zero.
 * @property longitudinalPosition The longitudinal position (x-coordinate) of the object. <br>
 *                                0 := the ego vehicle. <br>
 *                                Negative value := behind, positive value := front.
 * @property longitudinalPositionError The error in the longitudinal position of the object. <br>
 *                                     If specified, it must be greater than or equal to zero.
 * @property verticalPosition The vertical position (z-coordinate) of the object. <br>
 *                            Negative value := below, positive value := above.
 * @property verticalPositionError The error in the vertical position of the object. <br>
 *                                 If specified, it must be greater than or equal to zero.
 * @property height The height of the object.
 * @property length The length of the object. <br>
 *                  If specified, it must be greater than or equal to zero.
 * @property width The width of the object. <br>
 *                 If specified, it must be greater than or equal to zero.
 * @property yaw The yaw of the object. <br>
 *               For mobile objects, 0 is the heading of the ego vehicle. <br>
 *               For stationary objects, 0 is the direction of the relevant map segment from the ego vehicle. <br>
 *               It must be non-negative and less than 360 degrees.
 * @property lateralVelocity The lateral velocity of the object. <br>
 *                           It must be greater than or equal to zero.
 * @property longitudinalVelocity The longitudinal velocity of the object. <br>
 *                                It must be greater than or equal to zero.
 * @property speed The speed of the object.
 * @property laneOccupied The lane occupied by the object. <br>
 *                        0 is the lane occupied by the ego vehicle. <br>
 *                        If specified, it must be non-negative.
 * @property dynamics The dynamics of the object.
 */
public class NearbyObject(
    public val timestampOffset: Long,
    public val type: ObjectType? = null,
    public val lateralPosition: Distance? = null,
    public val lateralPositionError: Distance? = null,
    public val longitudinalPosition: Distance? = null,
    public val longitudinalPositionError: Distance? = null,
    public val verticalPosition: Distance? = null,
    public val verticalPositionError: Distance? = null,
    public val height: Distance? = null,
    public val length: Distance? = null,
    public val width: Distance? = null,
    public val yaw: Angle? = null,
    public val lateralVelocity: Speed? = null,
    public val longitudinalVelocity: Speed? = null,
    public val speed: Speed? = null,
    public val laneOccupied: Int? = null,
    public val dynamics: ObjectDynamics? = null,
) {
    /**
     * Each require throws IllegalArgumentException with its message, so construction fails at the
     * first violated rule in this order. Positions and height may be negative because their sign
     * carries direction, so they are not checked. Speed is not checked either.
     */
    init {
        require(lateralPositionError == null || lateralPositionError >= Distance.ZERO) {
            "If specified, lateralPositionError must be greater than or equal to zero"
        }
        require(longitudinalPositionError == null || longitudinalPositionError >= Distance.ZERO) {
            "If specified, longitudinalPositionError must be greater than or equal to zero"
        }
        require(verticalPositionError == null || verticalPositionError >= Distance.ZERO) {
            "If specified, verticalPositionError must be greater than or equal to zero"
        }
        require(length == null || length >= Distance.ZERO) {
            "If specified, length must be greater than or equal to zero"
        }
        require(width == null || width >= Distance.ZERO) {
            "If specified, width must be greater than or equal to zero"
        }
        // The bound is built from DEGREES_360, so that constant must stay while this check uses
        // it.
        require(yaw == null || yaw in Angle.ZERO..Angle.degrees(DEGREES_360)) {
            "If specified, yawDegrees must be non-negative and less than $DEGREES_360 degrees"
        }
        // Both velocity components must be non-negative, so their sign cannot carry direction.
        require(lateralVelocity == null || lateralVelocity >= Speed.ZERO) {
            "If specified, lateralVelocity must be greater than or equal to zero"
        }
        require(longitudinalVelocity == null || longitudinalVelocity >= Speed.ZERO) {
            "If specified, longitudinalVelocity must be greater than or equal to zero"
        }
        // Lane 0 is the ego vehicle's lane. Negative lanes are rejected.
        require(laneOccupied == null || laneOccupied >= 0) {
            "If specified, laneOccupied must be non-negative"
        }
    }

    /**
     * Two objects are equal only when all seventeen properties match, including nulls in the same
     * places. Any property added to the class must be added here, in hashCode and in toString.
     */
    final override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NearbyObject) return false

        // Comparing the cheap primitive first lets most unequal objects exit early.
        if (timestampOffset != other.timestampOffset) return false
        if (type != other.type) return false
        if (lateralPosition != other.lateralPosition) return false
        if (lateralPositionError != other.lateralPositionError) return false
        if (longitudinalPosition != other.longitudinalPosition) return false
        if (longitudinalPositionError != other.longitudinalPositionError) return false
        if (verticalPosition != other.verticalPosition) return false
        if (verticalPositionError != other.verticalPositionError) return false
        if (height != other.height) return false
        if (length != other.length) return false
        if (width != other.width) return false
        if (yaw != other.yaw) return false
        if (lateralVelocity != other.lateralVelocity) return false
        if (longitudinalVelocity != other.longitudinalVelocity) return false
        if (speed != other.speed) return false
        if (laneOccupied != other.laneOccupied) return false
        if (dynamics != other.dynamics) return false

        return true
    }

    /**
     * Must stay consistent with equals: every property compared there is folded in here, with null
     * contributing 0. The fold order fixes the hash value, so reordering changes hashes but not
     * correctness.
     */
    final override fun hashCode(): Int {
        // Each step multiplies by 31 and adds the next hash. For example, hashes 1 and 2 fold to
        // 31 × 1 + 2 = 33.
        var result = timestampOffset.hashCode()
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (lateralPosition?.hashCode() ?: 0)
        result = 31 * result + (lateralPositionError?.hashCode() ?: 0)
        result = 31 * result + (longitudinalPosition?.hashCode() ?: 0)
        result = 31 * result + (longitudinalPositionError?.hashCode() ?: 0)
        result = 31 * result + (verticalPosition?.hashCode() ?: 0)
        result = 31 * result + (verticalPositionError?.hashCode() ?: 0)
        result = 31 * result + (height?.hashCode() ?: 0)
        result = 31 * result + (length?.hashCode() ?: 0)
        result = 31 * result + (width?.hashCode() ?: 0)
        result = 31 * result + (yaw?.hashCode() ?: 0)
        result = 31 * result + (lateralVelocity?.hashCode() ?: 0)
        result = 31 * result + (longitudinalVelocity?.hashCode() ?: 0)
        result = 31 * result + (speed?.hashCode() ?: 0)
        // An Int's hash is its own value, so the lane number is added directly.
        result = 31 * result + (laneOccupied ?: 0)
        result = 31 * result + (dynamics?.hashCode() ?: 0)
        return result
    }

    /**
     * Lists every property in declaration order, so logs show all fields, including nulls.
     */
    final override fun toString(): String {
        return "NearbyObject(" +
            "timestampOffset=$timestampOffset, " +
            "type=$type, " +
            "lateralPosition=$lateralPosition, " +
            "lateralPositionError=$lateralPositionError, " +
            "longitudinalPosition=$longitudinalPosition, " +
            "longitudinalPositionError=$longitudinalPositionError, " +
            "verticalPosition=$verticalPosition, " +
            "verticalPositionError=$verticalPositionError, " +
            "height=$height, " +
            "length=$length, " +
            "width=$width, " +
            "yaw=$yaw, " +
            "lateralVelocity=$lateralVelocity, " +
            "longitudinalVelocity=$longitudinalVelocity, " +
            "speed=$speed, " +
            "laneOccupied=$laneOccupied, " +
            "dynamics=$dynamics" +
            ")"
    }

    /**
     * Deprecated, but the yaw check in init and its message still read this value.
     */
    public companion object {
        /**
         * Constant for 360 degrees.
         */
        @Suppress("MagicNumber")
        @Deprecated("")
        public const val DEGREES_360: Int = 360
    }
}
