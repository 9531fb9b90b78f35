package com.obsatro.sdk.navigation.horizon

import TomTom.NavKit.VehicleHorizon.Protobuf.ActivePathOuterClass.ActivePath
import com.obsatro.quantity.Distance
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger

internal class HorizonBuilder(
    /**
     * @return the horizon constructed from [AttributeData] objects
     */
    val horizon: Horizon = Horizon(),
) {
    /**
     * Add [AttributeData] to the [Horizon]. The [AttributeData] is stored under its
     * [AttributeData.pathId] and [AttributeData.type]. Data for each attribute type
     * must be strictly added for each path, in contiguous ascending order of path offset.
     * This method will create map entries for the [AttributeData.pathId] and [AttributeData.type]
     * if not already present, and add the new [AttributeData].
     *
     * @param data the [AttributeData] to add to the [Horizon]
     */
    fun addAttribute(data: AttributeData) {
        // A path first seen here is created with an entry for every currently expected attribute
        // type, so those types are present even before their data arrives.
        val path = horizon.paths.getOrPut(data.pathId) { createEmptyPath() }
        val pathData = path.pathAttributes.getOrPut(data.type) {
            Horizon.PathAttributeData()
        }
        // Appends at the end with no sorting. The pruning below reads the first and last entries
        // as the lowest and highest offsets, so callers must add in ascending offset order.
        pathData.attributes.add(data)
    }

    /**
     * Update the positions in the [Horizon].
     *
     * @param positions the updated list of positions.
     */
    fun updatePositions(positions: List<Position>) {
        horizon.positions = positions
    }

    /**
     * Update the [Horizon] from received [activePaths]. The [activePaths] will be reflected in
     * [Horizon.paths], with [ActivePath.pathId] as the key. Paths with an ID that was not part
     * of the received [activePaths] are removed.
     *
     * @param activePaths A list of active paths.
     */
    fun updateActivePaths(activePaths: List<ActivePath>) {
        val pathIds = mutableSetOf<Int>()

        activePaths.forEach { activePath ->
            val newPath = !horizon.paths.containsKey(activePath.pathId)
            val updatedPath = horizon.paths
                .getOrPut(activePath.pathId) { createEmptyPath() }

            updatedPath.apply {
                parentPathId = activePath.parentPathId
                offsetOnParentPath = Distance.centimeters(activePath.offsetOnParentPathCm)
            }

            // The id is recorded before the early return, so new paths also survive the removal at
            // the end.
            pathIds.add(activePath.pathId)

            // A path that was just created holds only empty lists, so there is nothing to prune.
            if (newPath) {
                return@forEach
            }

            val pathOffset =
                Distance.centimeters(activePath.startOffsetCm)
            removeAttributesBefore(updatedPath, pathOffset)
            pruneGeometry(updatedPath)
        }

        // Paths absent from this update are dropped; an empty activePaths list clears every path.
        horizon.paths.keys.removeAll { it !in pathIds }
    }

    /**
     * Signal to the horizon builder that processing of a data feature type [type] is
     * complete until a specific point in the [pathId]. Any data of that type starting at or after
     * that point is removed, because the data is no longer valid or relevant. If the path or
     * the attribute type is not present, an error is logged and false is returned.
     *
     * @param type The processing complete type.
     * @param pathId The id of the path this update refers to.
     * @param endOffset The offset until the processing is considered complete.
     * @return true if the minimum end offset of the path has changed as a result of this call.
     */
    fun processingComplete(
        type: AttributeType,
        pathId: Int,
        endOffset: Distance
    ): Boolean {
        val path = horizon.paths[pathId]

        if (path == null) {
            if (Logger.isLoggable(LogLevel.ERROR)) {
                Logger.__writeln_internal_do_not_use__(
                    TAG,
                    LogLevel.ERROR,
                    "Processing Complete path $pathId not found in horizon path map.",
                    null
                )
            }
            // Returning false here means the minimum end offset is left as it was.
            return false
        }

        val pathData = path.pathAttributes[type]

        if (pathData == null) {
            if (Logger.isLoggable(LogLevel.ERROR)) {
                Logger.__writeln_internal_do_not_use__(
                    TAG,
                    LogLevel.ERROR,
                    "Processing Complete attribute type $type not found in horizon path map.",
                    null
                )
            }

            return false
        }

        // The order matters. First, entries starting at or after endOffset are dropped. Then the
        // remaining last entry is stretched or cut to endOffset. Only then is the path minimum
        // recomputed from the per-type end.
        removeAttributesAfter(pathData, endOffset)
        updateLastEndOffset(pathData, endOffset)

        return updateMinimumEndOffset(path, pathData, endOffset)
    }

    /**
     * Set an expected list of [AttributeType] to the [HorizonBuilder]. The [HorizonBuilder] will
     * store the list and use it to meet the contract of [Horizon.paths] for a path that does not
     * have all expected [AttributeType] but requires it.
     *
     * @param attributeTypes The attribute types that are expected to be received from the engine
     * in [addAttribute]. Note that the value can be changed between the calls of [addAttribute], thus
     * every path that has been received might not contain every single [AttributeType] of this list.
     */
    fun setExpectedAttributes(attributeTypes: List<AttributeType>) {
        // Copied so that later changes to the caller's list do not alter which types new paths
        // receive.
        expectedAttributeTypes = attributeTypes.toList()
    }

    companion object {
        private const val TAG = "@Horizon"
    }

    private var expectedAttributeTypes: List<AttributeType> = emptyList()

    private fun removeAttributesBefore(path: Horizon.Path, offset: Distance) {
        path.pathAttributes.forEach { (attributeType, pathData) ->
            if (attributeType.mainType == AttributeType.MainType.pathGeometry) {
                return@forEach
            }

            // Nothing ends at or before the offset, so there is nothing to drop.
            if (pathData.attributes.isEmpty() ||
                pathData.attributes.first().endOffset > offset
            ) {
                return@forEach
            }

            val attrQueue = pathData.attributes
            val newAttrQueue = ArrayDeque<AttributeData>()

            // Only the leading entries ending at or before offset are taken out; each is then
            // either dropped or kept.
            while (attrQueue.isNotEmpty() && attrQueue.first().endOffset <= offset) {
                val attribute = attrQueue.removeFirst()

                if (!canPruneAttribute(attribute, attrQueue, offset)) {
                    newAttrQueue.add(attribute)
                }
            }

            // Taking from the back and adding to the front restores the kept entries in their
            // original order. For example, kept [a, b] gives addFirst(b), then addFirst(a), which
            // yields [a, b, ...].
            while (newAttrQueue.isNotEmpty()) {
                attrQueue.addFirst(newAttrQueue.removeLast())
            }
        }
    }

    private fun removeAttributesAfter(
        pathData: Horizon.PathAttributeData,
        endOffset: Distance
    ) {
        val attributes = pathData.attributes
        while (attributes.isNotEmpty() && attributes.last().startOffset >= endOffset) {
            attributes.removeLast()
        }
    }

    private fun canPruneAttribute(
        attribute: AttributeData,
        others: ArrayDeque<AttributeData>,
        pathStartOffset: Distance
    ): Boolean {
        // Entries marked unavailable are always dropped.
        if (!attribute.available) {
            return true
        }

        if (attribute.endOffset > pathStartOffset) {
            return false
        }

        val pruneAttrQueue = ArrayDeque<AttributeData>()
        pruneAttrQueue.addLast(attribute)

        // Follows a run of entries, each starting where the previous one ends and carrying equal
        // data. Entries that do not connect are skipped without ending the scan.
        others.forEach { other ->
            val pruneAttr = pruneAttrQueue.last()

            if (pruneAttr.endOffset == other.startOffset &&
                pruneAttr.data == other.data
            ) {
                pruneAttrQueue.addLast(other)
            }
        }

        // The entry is kept only if its run of equal data reaches past the start offset. For
        // example, 0–100 followed by 100–200 with the same data, at offset 150, is kept, because
        // the value still holds at 150.
        return pruneAttrQueue.last().endOffset <= pathStartOffset
    }

    private fun pruneGeometry(
        path: Horizon.Path
    ) {
        val geometry = path.pathAttributes[AttributeType(AttributeType.MainType.pathGeometry)] ?: return
        // If no non-geometry attribute holds any data, the geometry is left untouched.
        val minStartOffset = computeMinStartOffset(path) ?: return

        val attributes = geometry.attributes
        // Geometry segments ending at or before the earliest remaining attribute start no longer
        // underlie any data.
        while (attributes.isNotEmpty() && attributes.first().endOffset <= minStartOffset) {
            attributes.removeFirst()
        }
    }

    private fun computeMinStartOffset(
        path: Horizon.Path
    ): Distance? {
        return path.pathAttributes
            .map { (attributeType, pathData) ->
                if (attributeType == AttributeType(AttributeType.MainType.pathGeometry)) {
                    return@map null
                }

                pathData.attributes.firstOrNull()?.startOffset
            }
            .filterNotNull()
            .minOrNull()
    }

    private fun createEmptyPath(): Horizon.Path {
        return Horizon.Path()
            .apply {
                // Only the types expected at creation time are added; later calls to
                // setExpectedAttributes do not touch existing paths.
                for (expectedAttributeType in expectedAttributeTypes) {
                    pathAttributes[expectedAttributeType] = Horizon.PathAttributeData()
                }
            }
    }

    private fun updateLastEndOffset(
        pathData: Horizon.PathAttributeData,
        endOffset: Distance
    ) {
        val currentAttributes = pathData.attributes

        if (currentAttributes.isEmpty()) {
            return
        }

        val lastAttribute = currentAttributes.last()

        if (lastAttribute.endOffset == endOffset) {
            return
        }

        val oldStartOffset = lastAttribute.startOffset
        val oldEndOffset = lastAttribute.endOffset

        // Walks back from the last entry. The entry and every entry just before it that has the
        // same start and end are all set to endOffset. For example, two stacked 100–150 entries
        // with endOffset 200 both become 100–200.
        currentAttributes.listIterator(currentAttributes.size).run {
            while (hasPrevious()) {
                previous().apply {
                    if (startOffset != oldStartOffset) {
                        // Check for adjustable enclosing attribute
                        return@run
                    } else if (this.endOffset != oldEndOffset) {
                        // Check for further adjustable enclosing attributes
                        return@run
                    }

                    this.endOffset = endOffset
                }
            }
        }
    }

    private fun updateMinimumEndOffset(
        path: Horizon.Path,
        pathData: Horizon.PathAttributeData,
        remainingDataEndOffset: Distance
    ): Boolean {
        val oldMinEndOffset = path.minimumEndOffset

        // A new end at or below the current minimum becomes the minimum directly.
        if (path.minimumEndOffset >= remainingDataEndOffset) {
            path.minimumEndOffset = remainingDataEndOffset
            pathData.lastEndOffset = remainingDataEndOffset
        } else {
            val oldEndOffset = pathData.lastEndOffset
            pathData.lastEndOffset = remainingDataEndOffset

            // A recompute is only needed if no minimum has been set yet, or if this type's
            // previous end was the one holding the minimum down.
            if (path.minimumEndOffset == Horizon.DEFAULT_END_OFFSET_CM ||
                oldEndOffset <= path.minimumEndOffset
            ) {
                path.minimumEndOffset = findMinimumEndOffset(path, remainingDataEndOffset)
            }
        }

        // True only if the path minimum actually moved.
        return path.minimumEndOffset != oldMinEndOffset
    }

    private fun findMinimumEndOffset(path: Horizon.Path, initial: Distance): Distance {
        // Takes the lowest lastEndOffset over all types of the path; the result is never above
        // initial.
        return path.pathAttributes.values
            .asSequence()
            .map { it.lastEndOffset }
            .fold(initial) { current, offset ->
                minOf(current, offset)
            }
    }
}
