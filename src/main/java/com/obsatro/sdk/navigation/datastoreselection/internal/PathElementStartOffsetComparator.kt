/*
 * Compares a path geometry element's start offset with a fixed threshold distance.
 */
package com.obsatro.sdk.navigation.datastoreselection.internal

import com.obsatro.quantity.Distance
import com.obsatro.sdk.navigation.horizon.elements.pathgeometry.PathGeometryElement

internal class PathElementStartOffsetComparator(
    private val threshold: Distance,
) : (PathGeometryElement) -> Int {
    /**
     * The sign follows compareTo, so the result is negative when the element starts before the
     * threshold.
     */
    override fun invoke(element: PathGeometryElement): Int =
        element.startOffset.compareTo(threshold)
}
