package com.obsatro.sdk.navigation.horizon

import com.obsatro.quantity.Distance
import com.obsatro.sdk.location.GeoLocation
import java.util.Objects

/**
 * The horizon position containing the pathId and the position offset on that path.
 *
 * @property location The detected location projected on this [Horizon] path.
 * @property pathId The horizon path id where the location is on.
 * @property offset The location offset on the path with [pathId].
 * @property isOnRoad indicates if the current position is considered as being on the road
 */
public class HorizonPosition(
    public val pathId: Int,
    public val offset: Distance,
    public val isOnRoad: Boolean,
    public val location: GeoLocation,
) {
    /**
     * Equality covers pathId, offset, isOnRoad and location; hashCode uses the same fields, so
     * equal positions hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as HorizonPosition

        if (pathId != other.pathId) return false
        if (offset != other.offset) return false
        if (isOnRoad != other.isOnRoad) return false
        if (location != other.location) return false

        return true
    }

    override fun hashCode(): Int {
        return Objects.hash(pathId, offset, isOnRoad, location)
    }

    override fun toString(): String {
        return "HorizonPosition(" +
            "pathId=$pathId, " +
            "offset=$offset, " +
            "isOnRoad=$isOnRoad, " +
            "location=$location)"
    }
}
