package com.obsatro.sdk.hazards.common

import com.obsatro.sdk.hazards.model.HazardType
import com.obsatro.sdk.location.GeoBoundingBox
import java.util.Objects

/**
 * Options that define filters for hazardous events.
 *
 * @property boundingBoxes The bounding boxes to filter around specific areas in
 * which hazards are retrieved.
 * @property types Filter on [Hazard.type]. An arbitrary amount of types can be filtered at once.
 * Defaults to [HazardType.allHazardTypes] except [HazardType.Roadworks].
 *
 * @see Hazard
 */
public class HazardsOptions internal constructor(
    public val boundingBoxes: List<GeoBoundingBox>,
    public val types: List<HazardType> =
        HazardType.allHazardTypes.filter { it != HazardType.Roadworks },
) {
    // List equality depends on order, so the same boxes or types listed in another order make the
    // options unequal.
    override fun equals(other: Any?): Boolean = other is HazardsOptions &&
            boundingBoxes == other.boundingBoxes &&
            types == other.types

    // Uses the same fields as equals, keeping hash codes consistent with it.
    override fun hashCode(): Int = Objects.hash(boundingBoxes, types)

    override fun toString(): String = "HazardsOptions(" +
            "boundingBoxes=$boundingBoxes, " +
            "types=$types" +
            ")"
}
