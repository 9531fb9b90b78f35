package com.obsatro.sdk.search.reversegeocoder

import com.obsatro.quantity.Angle
import com.obsatro.quantity.Distance
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.search.reversegeocoder.model.information.AreaType
import java.util.Locale

/**
 * It provides options for the reverse geocode request.
 *
 * @property position The geographic position to start searching for addresses.
 * @property heading Direction of reverse geocoding expressed in degrees,
 * ranging from -360 to 360 degrees.
 * @property radius Radius of the circular area within which addresses are searched.
 * Its value must be between 1m and 5000m. Default value is 500m.
 * @property areaTypes The area types for the request.
 * @property locale The language in which search results should be returned, as defined by IETF RFC 5646.
 * @property preferClosestAccurateAddress Flag that permits/forbids finding nearest address point or street.
 * @property fetchGeometry Permits fetching base geometry for found address.
 */
public class ReverseGeocoderOptions(
    public val position: GeoPoint,
    public val heading: Angle? = null,
    public val radius: Distance = DEFAULT_RADIUS,
    public val areaTypes: Set<AreaType> = emptySet(),
    public val locale: Locale = Locale.getDefault(),
    public val preferClosestAccurateAddress: Boolean = false,
    public val fetchGeometry: Boolean = false,
) {

    init {
        // Both ends are inclusive, so 1 m and 5000 m pass, while 0.5 m or 5001 m throw
        // IllegalArgumentException.
        require(radius in MIN_RADIUS..MAX_RADIUS) {
            "Radius must be in the range ${MIN_RADIUS.inMeters()}m and ${MAX_RADIUS.inMeters()}m"
        }
        // A null heading is not checked; otherwise both -360 and 360 degrees pass.
        heading?.let {
            require(it.inDegrees() in MIN_ANGLE_DEGREES..MAX_ANGLE_DEGREES) {
                "Heading must be in the range ${MIN_ANGLE_DEGREES}degrees and $MAX_ANGLE_DEGREES degrees"
            }
        }
    }

    /**
     * Goes through the constructor, so the init checks run again and an out-of-range radius or
     * heading throws here too.
     */
    public fun copy(
        position: GeoPoint = this.position,
        heading: Angle? = this.heading,
        radius: Distance = this.radius,
        areaTypes: Set<AreaType> = this.areaTypes,
        locale: Locale = this.locale,
        preferClosestAccurateAddress: Boolean = this.preferClosestAccurateAddress,
        fetchGeometry: Boolean = this.fetchGeometry,
    ): ReverseGeocoderOptions = ReverseGeocoderOptions(
        position,
        heading,
        radius,
        areaTypes,
        locale,
        preferClosestAccurateAddress,
        fetchGeometry,
    )

    /**
     * Written by hand because this is not a data class; equals is not overridden, so options with
     * equal values still compare by identity.
     */
    override fun toString(): String =
        "ReverseGeocoderOptions(position=$position, heading=$heading, radius=$radius, areaTypes=$areaTypes, " +
            "locale=$locale, preferClosestAccurateAddress=$preferClosestAccurateAddress, fetchGeometry=$fetchGeometry)"

    public companion object {
        private const val MIN_ANGLE_DEGREES = -360.0
        private const val MAX_ANGLE_DEGREES = 360.0
        private val MIN_RADIUS = Distance.meters(1)
        private val MAX_RADIUS = Distance.meters(5000)
        /**
         * Used as the radius default and lies within MIN_RADIUS..MAX_RADIUS, so the default always
         * passes init.
         */
        public val DEFAULT_RADIUS: Distance = Distance.meters(500)
    }
}
