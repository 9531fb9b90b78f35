package com.obsatro.sdk.location.position

import com.obsatro.quantity.Distance
import com.obsatro.sdk.location.AlphaExtendedLocationApi
import com.obsatro.sdk.location.GeoPoint
import kotlin.ranges.ClosedRange

/**
 * 2D or 3D Position emitted by Location Provider.
 *
 * If altitude is not null, [Position] contains valid 3D position.
 *
 * @property point A geographical coordinates with latitude and longitude.
 * @property type The type of position.
 * @property horizontalError An estimated total horizontal error in meters of the point coordinates.
 * Valid range: 0..Double.MAX_VALUE meters. Values out of this range should be treated as invalid.
 *
 * @property altitude A 3d position
 * If the device cannot estimate a full 3d position then this value is `null`.
 * @see [com.obsatro.sdk.location.position.Altitude] for more details.
 */
@AlphaExtendedLocationApi
public class Position(
    public val point: GeoPoint,
    public val horizontalError: Distance? = null,
    public val altitude: Altitude? = null
) {
    /**
     * Stays Default unless the constructor taking a type is used.
     */
    private var _type: Type = Type.Default

    public val type: Type
        get() = _type

    public constructor(
        point: GeoPoint,
        type: Type,
        horizontalError: Distance? = null,
        altitude: Altitude? = null
    ) : this(point, horizontalError, altitude) {
        // This is assigned after the primary constructor and init have run, so the horizontalError
        // check never sees the type.
        _type = type
    }

    private companion object {
        /**
         * Valid range of horizontal error.
         */
        val ERROR_RANGE: ClosedRange<Distance> =
            Distance.meters(0)..Distance.meters(Double.MAX_VALUE)
    }

    init {
        // A null error is allowed. A negative one throws IllegalArgumentException.
        require(horizontalError == null || horizontalError in ERROR_RANGE) {
            "If specified, horizontal position error must be in range 0..Double.MAX_VALUE"
        }
    }

    /**
     * type takes no part here, nor in hashCode or toString, so positions that differ only in type
     * are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Position) return false

        if (point != other.point) return false
        if (horizontalError != other.horizontalError) return false
        if (altitude != other.altitude) return false

        return true
    }

    override fun hashCode(): Int {
        var result = point.hashCode()
        // Null fields contribute 0 to the hash, which matches equals treating two nulls as equal.
        result = 31 * result + (horizontalError?.hashCode() ?: 0)
        result = 31 * result + (altitude?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Position(point=$point, horizontalError=$horizontalError, altitude=$altitude)"
    }
}
