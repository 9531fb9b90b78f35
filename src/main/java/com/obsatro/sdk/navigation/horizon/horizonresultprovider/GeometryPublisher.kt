/*
 * Converts a horizon path's attributes into an ordered, gap-free list of path geometry elements,
 * or into an empty list when they cannot form one. publishGeometry walks the attributes in order
 * and converts each one through toPathGeometry. It keeps the last accepted element to check
 * continuity, and any unavailable attribute or break in the offsets logs an error and drops
 * everything collected so far.
 */
package com.obsatro.sdk.navigation.horizon.horizonresultprovider

import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.navigation.horizon.AttributeData
import com.obsatro.sdk.navigation.horizon.Horizon
import com.obsatro.sdk.navigation.horizon.attributes.PathGeometryAttribute
import com.obsatro.sdk.navigation.horizon.elements.pathgeometry.PathGeometryElement

internal class GeometryPublisher {

    fun publishGeometry(pathAttributes: Horizon.PathAttributeData): List<PathGeometryElement> {
        // The accumulator pairs the result list with the last accepted element and starts at null,
        // so the first element only needs start ≤ end. For example, offsets 0–10 then 10–25 pass,
        // while 0–10 then 12–25 fail.
        return pathAttributes.attributes.fold(mutableListOf<PathGeometryElement>() to null as PathGeometryElement?) { (geometryElements, previousGeometry), attribute ->
            if (attribute.available) {
                val newGeometry = attribute.toPathGeometry()
                // Elements must be ordered and each must start where the previous one ended.
                if (newGeometry.startOffset <= newGeometry.endOffset &&
                    (previousGeometry == null || newGeometry.startOffset == previousGeometry.endOffset)
                ) {
                    geometryElements.add(newGeometry)
                    geometryElements to newGeometry
                } else {
                    Logger.e(TAG) {
                        "Horizon path geometry is discontinuous: $previousGeometry, $newGeometry. Cannot extract geometry elements."
                    }
                    // This is a non-local return out of the inline fold, so publishGeometry itself
                    // returns an empty list and partial results are discarded.
                    return emptyList()
                }
            } else {
                Logger.e(TAG) {
                    "Cannot extract geometry because of gap in available data: $attribute."
                }
                return emptyList()
            }
        }.first
    }

    companion object {
        private const val TAG = "@Horizon"

        internal fun AttributeData.toPathGeometry(): PathGeometryElement {
            val attribute = data as PathGeometryAttribute

            return PathGeometryElement(
                id = id,
                pathId = pathId,
                startOffset = startOffset,
                endOffset = endOffset,
                coordinate = attribute.coordinate,
                altitude = attribute.altitude,
            )
        }
    }
}
