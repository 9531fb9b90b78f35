package com.obsatro.sdk.navigation.horizon

import com.obsatro.quantity.Distance
import com.obsatro.sdk.navigation.horizon.elements.HorizonElement
import com.obsatro.sdk.navigation.horizon.elements.HorizonElementType
import com.obsatro.sdk.navigation.horizon.elements.pathgeometry.PathGeometryElement
import java.util.Objects

/**
 * A path of the horizon: its place in the path tree, its geometry and its elements.
 *
 * @property pathId The id of the path.
 * @property parentPathId The id of the path this path branches off, or 0 for a root path.
 * @property geometry The points of the path geometry, in offset order.
 * @param offsetFromParentPathStart The offset on the parent path where this path branches off.
 * @param elements The elements of the path by their type.
 */
public class HorizonPath(
    public val pathId: Int,
    public val parentPathId: Int,
    offsetFromParentPathStart: Distance?,
    public val geometry: List<PathGeometryElement>,
    elements: Map<HorizonElementType, List<HorizonElement>>,
) {
    private val elementsByType: Map<HorizonElementType, List<HorizonElement>> = elements

    /**
     * The offset on the parent path where this path branches off, if known.
     */
    public val offsetOnParentPath: Distance? = offsetFromParentPathStart

    /**
     * All elements of the path, grouped by type.
     */
    public val elements: List<HorizonElement> = elements.values.flatten()

    /**
     * Returns the elements of the given type; an empty list if the path has none.
     */
    public fun getElements(type: HorizonElementType): List<HorizonElement> = elementsByType[type].orEmpty()

    /**
     * Returns the elements of any of the given types, grouped in the order of the types.
     */
    public fun getElements(types: List<HorizonElementType>): List<HorizonElement> = types.flatMap { getElements(it) }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as HorizonPath
        return pathId == other.pathId &&
            parentPathId == other.parentPathId &&
            offsetOnParentPath == other.offsetOnParentPath &&
            geometry == other.geometry &&
            elementsByType == other.elementsByType
    }

    override fun hashCode(): Int = Objects.hash(pathId, parentPathId, offsetOnParentPath, geometry, elementsByType)

    override fun toString(): String =
        "HorizonPath(pathId=$pathId, parentPathId=$parentPathId, offsetOnParentPath=$offsetOnParentPath, " +
            "geometry=$geometry, elements=$elementsByType)"
}
