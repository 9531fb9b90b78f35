package com.obsatro.sdk.hazards.common

import com.obsatro.sdk.hazards.model.Hazard
import com.obsatro.sdk.hazards.model.HazardLocation
import com.obsatro.sdk.location.GeoBoundingBox
import com.obsatro.sdk.location.GeoEllipse
import com.obsatro.sdk.location.GeoLineSegment
import com.obsatro.sdk.openlr.binding.decodeEllipses
import java.util.Objects

/**
 * The hazard with optional OpenLocationReference that is required for the linear spatial feature.
 *
 * @param hazard The hazard containing properties applicable to all hazard types.
 * @param openLocationReference The optional linear location reference that is base64 encoded.
 */
public class EncodedHazard internal constructor(
    public val hazard: Hazard,
    public val openLocationReference: String? = null,
) {

    /**
     * The decoded list bounding ellipses of the hazard.
     */
    public val ellipses: List<GeoEllipse> by lazy {
        // Only linear hazards carry a location reference worth decoding, so spot and area hazards
        // get no ellipses even if a reference string is set.
        if (hazard.location !is HazardLocation.Linear) return@lazy emptyList()
        // Decoded once on first access and then cached by lazy; a null reference gives an empty
        // list.
        openLocationReference?.let { it.decodeEllipses() } ?: emptyList()
    }

    /**
     * Equality covers only the hazard and the reference string; ellipses are derived from the
     * reference and so left out.
     */
    override fun equals(other: Any?): Boolean =
        other is EncodedHazard &&
                openLocationReference == other.openLocationReference &&
                hazard == other.hazard

    /**
     * Hashes the same two fields that equals compares, so equal instances hash alike.
     */
    override fun hashCode(): Int = Objects.hash(hazard, openLocationReference)

    /**
     * Checks if hazard bounding box overlaps with the specified bounding box.
     *
     * Returns true if the hazard bounding box intersects or is located inside this bounding box;
     * otherwise false.
     */
    public fun overlapsWith(boundingBox: GeoBoundingBox): Boolean =
        when (val location = hazard.location) {
            is HazardLocation.Spot ->
                boundingBox.contains(location.coordinate)
            is HazardLocation.Linear ->
                location.coordinates.any { boundingBox.contains(it) } ||
                location.coordinates.windowed(2)
                    .any { (position1, position2) ->
                        boundingBox.intersectsWith(GeoLineSegment(position1, position2))
                    }
            is HazardLocation.Area -> boundingBox.overlapsWith(location.area)
            else -> false
        }

    override fun toString(): String =
        "Hazard(hazard=$hazard, openLocationReference='$openLocationReference')"
}
