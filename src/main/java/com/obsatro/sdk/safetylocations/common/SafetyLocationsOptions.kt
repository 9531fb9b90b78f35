package com.obsatro.sdk.safetylocations.common

import com.obsatro.sdk.location.GeoBoundingBox
import com.obsatro.sdk.safetylocations.model.SafetyLocationType
import java.util.Objects

/**
 * Subscription options for the Safety Locations service.
 *
 * @param boundingBoxes The list of bounding boxes used to define the search areas.
 * @param types The list of safety location types.
 * Default is [SafetyLocationType.allSafetyLocationTypes].
 *
 */
public class SafetyLocationsOptions(
    public val boundingBoxes: List<GeoBoundingBox>,
    public val types: List<SafetyLocationType> = SafetyLocationType.allSafetyLocationTypes
) {
    /**
     * Lists compare element by element and in order. The same boxes or types given in another
     * order make the options unequal.
     */
    override fun equals(other: Any?): Boolean =
        other != null &&
            other is SafetyLocationsOptions &&
            boundingBoxes == other.boundingBoxes &&
            types == other.types

    /**
     * Uses the same two lists as equals, so equal options hash alike.
     */
    override fun hashCode(): Int = Objects.hash(boundingBoxes, types)

    override fun toString(): String = "SafetyLocationsOptions(boundingBoxes=$boundingBoxes, types=$types)"
}
