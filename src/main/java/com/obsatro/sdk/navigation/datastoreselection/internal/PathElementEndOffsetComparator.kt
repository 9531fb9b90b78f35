/*
 * Compares a path geometry element's end offset with a fixed threshold distance.
 */
package com.obsatro.sdk.navigation.datastoreselection.internal

import com.obsatro.quantity.Distance
import com.obsatro.sdk.navigation.horizon.elements.pathgeometry.PathGeometryElement

internal class PathElementEndOffsetComparator(private val threshold: Distance) : (PathGeometryElement) -> Int {
    /**
     * The result is negative before the threshold, zero at it and positive past it.
     */
    override fun invoke(element: PathGeometryElement): Int =
        element.endOffset.compareTo(threshold)
}
