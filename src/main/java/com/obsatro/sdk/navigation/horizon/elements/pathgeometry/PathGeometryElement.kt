package com.obsatro.sdk.navigation.horizon.elements.pathgeometry

import com.obsatro.quantity.Distance
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.navigation.horizon.elements.HorizonElement

/**
 * A point of the geometry of a path.
 *
 * @property coordinate The position of the point.
 * @property altitude The altitude of the point, if known.
 */
public data class PathGeometryElement(
    override val id: Int,
    override val pathId: Int,
    override val startOffset: Distance,
    override val endOffset: Distance,
    public val coordinate: GeoPoint,
    public val altitude: Distance? = null,
) : HorizonElement
