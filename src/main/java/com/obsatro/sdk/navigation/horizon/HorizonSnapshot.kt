package com.obsatro.sdk.navigation.horizon

import com.obsatro.quantity.Distance
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.navigation.horizon.elements.HorizonElement
import com.obsatro.sdk.navigation.horizon.elements.HorizonElementType
import com.obsatro.sdk.navigation.horizon.elements.pathgeometry.PathGeometryElement
import java.util.Objects
import kotlin.reflect.KClass

/**
 * A class representing a snapshot of the current horizon state.
 * It contains a list of horizon paths.
 */
class HorizonSnapshot(
    /**
     * The horizon paths of the snapshot.
     */
    val paths: List<HorizonPath>,
    /**
     * Property representing the state of Horizon after this snapshot.
     */
    val state: HorizonSnapshotState,
    /**
     * The ID of the main path, if set.
     */
    private val mainPathId: Int?,
) {

    companion object {
        private val TAG = HorizonSnapshot::class
    }

    private fun addElementStartEndPointsIfPossible(
        index: Int,
        allGeometry: List<PathGeometryElement>,
        element: HorizonElement,
        geoPoints: MutableList<GeoPoint>,
    ) {
        if (isPreviousGeoPointBehindOffset(index, allGeometry, element.startOffset)) {
            geoPoints.add(
                interpolateOffsetCoordinate(
                    allGeometry[index - 1],
                    allGeometry[index],
                    element.startOffset,
                ),
            )
        }
        // When the end equals a point already added, that point's offset is not below the end, so
        // it is skipped. When start and end are equal, a single interpolated point is kept.
        if (isPreviousGeoPointBehindOffset(index, allGeometry, element.endOffset) && element.endOffset != element.startOffset) {
            geoPoints.add(
                interpolateOffsetCoordinate(
                    allGeometry[index - 1],
                    allGeometry[index],
                    element.endOffset,
                ),
            )
        }
    }

    private fun addElementStartPointIfPossible(
        index: Int,
        allGeometry: List<PathGeometryElement>,
        element: HorizonElement,
        geoPoints: MutableList<GeoPoint>,
    ) {
        if (isPreviousGeoPointBehindOffset(index, allGeometry, element.startOffset)) {
            geoPoints.add(
                interpolateOffsetCoordinate(
                    allGeometry[index - 1],
                    allGeometry[index],
                    element.startOffset,
                ),
            )
        }
    }

    private fun distanceToElementAhead(traverseResult: TraverseResult, element: HorizonElement, position: HorizonPosition): Distance? {
        val reachedPath = traverseResult.reachedPath
        // A parent id of 0 means the walk hit a root without meeting the position's path, so the
        // element is not on a branch ahead of the position.
        if (reachedPath == null || reachedPath.parentPathId == 0) {
            return null
        }
        val offsetOnParentPath = reachedPath.offsetOnParentPath
        if (offsetOnParentPath == null) {
            Logger.w(TAG) { "Invalid offset on parent path for path with id ${reachedPath.pathId}." }
            return null
        }
        // The element's branch must leave the position's path at or after the position. Example:
        // element at 30 on path 3, path 3 leaves path 2 at 50, path 2 leaves path 1 at 200,
        // position at 120 on path 1: 30 + 50 + 200 - 120 = 160.
        return if (offsetOnParentPath >= position.offset) {
            element.startOffset + traverseResult.traversedDistance + offsetOnParentPath - position.offset
        } else {
            null
        }
    }

    private fun distanceToElementAheadOf(element: HorizonElement, position: HorizonPosition): Distance? {
        val traverseResult = traverse(element.pathId, position.pathId)
        if (traverseResult == null) {
            Logger.i(TAG) { "Cannot traverse the path tree from the horizon element to the position." }
            return null
        }
        return distanceToElementAhead(traverseResult, element, position)
    }

    /**
     * Mirror of distanceToElementAhead with the walk going from the position's path up to the
     * element's path. The result is negated because the element lies behind the position.
     */
    private fun distanceToElementDrivenPast(traverseResult: TraverseResult, element: HorizonElement, position: HorizonPosition): Distance? {
        val parentPath = traverseResult.reachedPath
        if (parentPath == null || parentPath.parentPathId == 0) {
            return null
        }
        val offsetOnParentPath = parentPath.offsetOnParentPath
        if (offsetOnParentPath == null) {
            Logger.w(TAG) { "Invalid offset on parent path for path with id ${parentPath.pathId}." }
            return null
        }
        // Example: element starting at 40 on path 1, position path 2 leaving path 1 at 100,
        // position at 25: -(25 + 0 + 100 - 40) = -85.
        return if (offsetOnParentPath >= element.startOffset) {
            -(position.offset + traverseResult.traversedDistance + offsetOnParentPath - element.startOffset)
        } else {
            null
        }
    }

    private fun distanceToElementDrivenPastOf(element: HorizonElement, position: HorizonPosition): Distance? {
        val traverseResult = traverse(position.pathId, element.pathId)
        if (traverseResult == null) {
            Logger.i(TAG) { "Cannot traverse the path tree from the position to the horizon element." }
            return null
        }
        return distanceToElementDrivenPast(traverseResult, element, position)
    }

    private fun findPath(id: Int): HorizonPath? {
        val path = paths.firstOrNull { it.pathId == id }
        if (path == null) {
            Logger.w(TAG) { "Path with id $id not found in the horizon snapshot." }
        }
        return path
    }

    private fun getElementPath(element: HorizonElement): HorizonPath? {
        val elementPath = paths.firstOrNull { path -> path.pathId == element.pathId } ?: return null
        // The element must be found in its path by equality, not just carry a matching path id.
        if (!elementPath.elements.contains(element)) {
            Logger.w(TAG) { "The given element does not exist in the snapshot." }
            return null
        }
        return elementPath
    }

    private fun getPositionPath(position: HorizonPosition): HorizonPath? {
        // Id 0 is also the "no parent" marker in the path tree, so it never names a real path.
        if (position.pathId == 0) {
            Logger.i(TAG) { "The given position does not have a valid path id." }
            return null
        }
        val positionPath = findPath(position.pathId)
        if (positionPath == null) {
            Logger.i(TAG) { "There is no path in the snapshot with the given position path id." }
        }
        return positionPath
    }

    private fun interpolateOffsetCoordinate(
        geoStart: PathGeometryElement,
        geoEnd: PathGeometryElement,
        offset: Distance,
    ): GeoPoint {
        if ((geoStart.startOffset >= offset) &&
            (geoEnd.startOffset <= offset)
        ) {
            Logger.i(TAG) {
                "Invalid geometry offset. Geometry: $geoStart, $geoEnd. Cannot interpolate element coordinates. Return geometry start coordinates."
            }
            return geoStart.coordinate
        }
        val offsetRatio = offset - geoStart.startOffset
        return geoStart.coordinate.intermediatePointTo(geoEnd.coordinate, offsetRatio)
    }

    /**
     * Overlap test between the closed window [position, position + distanceAhead] and [start,
     * end]. The last two checks catch an element that fully covers the window. Touching at an edge
     * counts as ahead.
     */
    private fun isAhead(element: HorizonElement, position: HorizonPosition, distanceAhead: Distance) =
        (element.startOffset in position.offset..position.offset + distanceAhead) ||
            (element.endOffset in position.offset..position.offset + distanceAhead) ||
            (position.offset in element.startOffset..element.endOffset) ||
            ((position.offset + distanceAhead) in element.startOffset..element.endOffset)

    private fun isGeoPointAheadElement(geometry: PathGeometryElement, element: HorizonElement) =
        geometry.startOffset > element.endOffset

    private fun isGeoPointInTheMiddleOfElement(geometry: PathGeometryElement, element: HorizonElement) =
        (geometry.startOffset > element.startOffset) &&
            geometry.startOffset <= element.endOffset

    private fun isGeoPointOnElementStart(geometry: PathGeometryElement, element: HorizonElement) =
        geometry.startOffset == element.startOffset

    private fun isPreviousGeoPointBehindOffset(index: Int, allGeometry: List<PathGeometryElement>, offset: Distance) =
        (index > 0) && (allGeometry[index - 1].startOffset < offset)

    private fun retrieveElementsAhead(
        position: HorizonPosition,
        distanceAhead: Distance,
        types: List<HorizonElementType>?,
    ): List<HorizonElement> {
        val positionPath = getPositionPath(position) ?: return emptyList()
        // A null type list returns every element of the position's path. Only that path is
        // searched, not branches leaving it.
        val elements = when {
            types == null -> positionPath.elements
            types.size == 1 -> positionPath.getElements(types[0])
            else -> positionPath.getElements(types)
        }
        val filteredElements = elements.filter { element ->
            isAhead(
                element,
                position,
                distanceAhead,
            )
        }
        return filteredElements
    }

    /**
     * Walks up the path tree from beginPathId through each parentPathId. It stops at a root
     * (parent id 0), at the path whose parent is endPathId, or when a parent id is missing from
     * the snapshot.
     */
    private fun traverse(beginPathId: Int, endPathId: Int): TraverseResult? {
        var currentPath = findPath(beginPathId)
        var pathDistance = Distance.ZERO
        // The reached path's own offsetOnParentPath is not added here. Callers add it themselves
        // once they know the parent is the target path.
        while (currentPath != null && currentPath.parentPathId != 0 && currentPath.parentPathId != endPathId) {
            val traverseDistance = currentPath.offsetOnParentPath
            if (traverseDistance == null) {
                Logger.w(TAG) { "Invalid offset on parent path for path with id ${currentPath?.pathId}." }
                return null
            }
            pathDistance += traverseDistance
            currentPath = findPath(currentPath.parentPathId)
        }
        // reachedPath is null when a parent id has no path in this snapshot. Callers treat that
        // the same as reaching the root.
        return TraverseResult(currentPath, pathDistance)
    }

    /**
     * Calculates the offset of a horizon element or a position relative to each other. The distance is translated to an offset point
     * on the current path of the position.
     * The origin of the offset is the start of the said path. Therefore the traversal up the path tree is calculate until the path
     * common for both points or the path of the position is found.
     *
     * @param element The element.
     * @param position The position.
     *
     * @return The distance between the element and the position.
     * If unable to calculate the distance, null is returned.
     */
    fun distanceTo(element: HorizonElement, position: HorizonPosition): Distance? {
        val positionPath = getPositionPath(position)
        if (positionPath == null) {
            return null
        }
        val elementPath = getElementPath(element)
        if (elementPath == null) {
            return null
        }
        // On a shared path the plain offset difference is used, which is negative when the element
        // starts behind the position.
        if (element.pathId == position.pathId) {
            return element.startOffset - position.offset
        }
        // The ahead walk is tried first; the driven-past walk is only tried when the element's
        // path does not lead to the position's path.
        return distanceToElementAheadOf(element, position)
            ?: distanceToElementDrivenPastOf(element, position)
    }

    /**
     * Returns the geometry of the element.
     *
     * @param element The element for which the geometry will be returned.
     * If the element is invalid (end offset is less than start offset or does not exist in the snapshot) an empty list will be returned
     *
     * @return A list of coordinates representing the geometry of the element.
     */
    fun elementGeometry(element: HorizonElement): List<GeoPoint> {
        // With the end before the start, isGeoPointInTheMiddleOfElement can never match, so no
        // geometry is built.
        if (element.endOffset < element.startOffset) {
            Logger.w(TAG) {
                "The end offset of $element is less than the start offset of the element. Cannot calculate the geometry of it."
            }
            return emptyList()
        }
        val elementPath = getElementPath(element) ?: return emptyList()
        val allGeometry = elementPath.geometry
        val elementGeometry = mutableListOf<GeoPoint>()
        // Points before the element match no branch and are skipped. If the element runs past the
        // last point, no end point is added.
        for ((index, geometry) in allGeometry.withIndex()) {
            when {
                isGeoPointOnElementStart(geometry, element) -> {
                    elementGeometry.add(geometry.coordinate)
                }

                // For the first point inside the element, the interpolated start is added before
                // it. For later inside points the previous point is not behind the start, so
                // nothing is added twice.
                isGeoPointInTheMiddleOfElement(geometry, element) -> {
                    addElementStartPointIfPossible(index, allGeometry, element, elementGeometry)
                    elementGeometry.add(geometry.coordinate)
                }

                // The first point past the element ends the walk. The start is only interpolated
                // here when no point fell inside the element.
                isGeoPointAheadElement(geometry, element) -> {
                    addElementStartEndPointsIfPossible(index, allGeometry, element, elementGeometry)
                    break
                }
            }
        }
        return elementGeometry.toList()
    }

    /**
     * Returns a list of elements matching a specific type starting from a current position
     * and a predefined length.
     *
     * @param position The position.
     * @param distanceAhead The offset ahead of the position where the horizon is determined.
     * @param type The type of elements to filter for.
     *
     * @return A list of elements found from the current position to the offset.
     */
    fun elementsAhead(position: HorizonPosition, distanceAhead: Distance, type: HorizonElementType): List<HorizonElement> =
        retrieveElementsAhead(position, distanceAhead, listOf(type))

    /**
     * Returns a list of elements matching any of the provided types starting from a current position
     * and a predefined length.
     *
     * @param position The position.
     * @param distanceAhead The offset ahead of the position where the horizon is determined.
     * @param types The types of elements to filter for.
     *
     * @return A list of elements found from the current position to the offset.
     */
    fun elementsAhead(position: HorizonPosition, distanceAhead: Distance, types: List<HorizonElementType>): List<HorizonElement> =
        retrieveElementsAhead(position, distanceAhead, types)

    /**
     * Returns a list of elements matching all types starting from a current position
     * and a predefined length.
     *
     * @param position The position.
     * @param distanceAhead The offset ahead of the position where the horizon is determined.
     *
     * @return A list of elements found from the current position to the offset.
     */
    fun elementsAhead(position: HorizonPosition, distanceAhead: Distance): List<HorizonElement> =
        retrieveElementsAhead(position, distanceAhead, null)

    /**
     * Returns a horizon path of a main route.
     *
     * @return A horizon path of a main route.
     */
    fun mainPath(): HorizonPath? = mainPathId?.let { mainPathId -> findPath(mainPathId) }

    /**
     * Returns a list of horizon paths for sub-routes.
     *
     * @return A list of horizon paths for sub-routes.
     */
    fun subPaths(): List<HorizonPath> = mainPathId?.let { paths.filter { path -> path.pathId != mainPathId } }.orEmpty()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes keeps equals symmetric. hashCode uses the same three fields.
        if (javaClass != other?.javaClass) return false

        other as HorizonSnapshot

        if (paths != other.paths) return false
        if (state != other.state) return false
        if (mainPathId != other.mainPathId) return false

        return true
    }

    override fun hashCode(): Int = Objects.hash(paths, state, mainPathId)

    override fun toString(): String = "HorizonSnapshot(paths=$paths, state=$state, mainPathId=$mainPathId)"

    /**
     * This class is used to calculate the distance between path elements.
     */
    data class TraverseResult(
        /**
         * The reached path.
         */
        val reachedPath: HorizonPath?,
        /**
         * The traversed distance.
         */
        val traversedDistance: Distance,
    )
}
