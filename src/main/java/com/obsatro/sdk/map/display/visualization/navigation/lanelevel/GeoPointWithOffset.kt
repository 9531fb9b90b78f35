/*
 * Pairs a geographic point with a distance offset as one value.
 */
package com.obsatro.sdk.map.display.visualization.navigation.lanelevel

import com.obsatro.quantity.Distance
import com.obsatro.sdk.location.GeoPoint

data class GeoPointWithOffset(
    val point: GeoPoint,
    val offset: Distance
)
