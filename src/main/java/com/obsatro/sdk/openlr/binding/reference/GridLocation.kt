package com.obsatro.sdk.openlr.binding.reference

import com.obsatro.sdk.location.GeoPoint

/**
 * An OpenLR location that is a grid of equal rectangles.
 *
 * @property bottomLeft The bottom left corner of the first cell.
 * @property topRight The top right corner of the first cell.
 * @property numberOfRows The number of rows of the grid.
 * @property numberOfColumns The number of columns of the grid.
 */
data class GridLocation(
    val bottomLeft: GeoPoint,
    val topRight: GeoPoint,
    val numberOfRows: Int,
    val numberOfColumns: Int
) : OpenlrReference
