package com.obsatro.sdk.safetylocations.model

import com.obsatro.quantity.Speed
import com.obsatro.sdk.location.GeoPoint
import java.util.Objects

/**
 * A safety location represents a fixed speed limit changed area.
 *
 * @property id The unique identifier of a safety location.
 * @property speedLimit The associated speed limit of a safety location, if any.
 * @property startLocation The start location where the safety location starts to affect automotive driving.
 * @property endLocation The end location where the safety location stops to affect automotive driving. Defaults to the start location.
 * @property type The type of a safety location.
 *
 */
public class SafetyLocation(
    val id: SafetyLocationId,
    val speedLimit: Speed?,
    val startLocation: GeoPoint,
    val endLocation: GeoPoint = startLocation,
    val type: SafetyLocationType,
) {
    /**
     * Equality is by value over all five properties, so two instances with the same id but a
     * different speed limit or end point are not equal.
     */
    override fun equals(other: Any?): Boolean =
        other is SafetyLocation &&
            id == other.id &&
            speedLimit == other.speedLimit &&
            startLocation == other.startLocation &&
            endLocation == other.endLocation &&
            type == other.type

    /**
     * Hashes the same five properties that equals compares, so equal instances always hash alike.
     */
    override fun hashCode(): Int = Objects.hash(id, speedLimit, startLocation, endLocation, type)

    override fun toString(): String =
        "SafetyLocation(id=$id, speedLimit=$speedLimit, startLocation=$startLocation, " +
            "endLocation=$endLocation, type=$type)"
}
