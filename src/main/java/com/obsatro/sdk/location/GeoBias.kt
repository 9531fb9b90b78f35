package com.obsatro.sdk.location

import com.obsatro.quantity.Distance

/**
 * A circular area used to bias or limit a search or a data query.
 *
 * @property position center of the circle.
 * @property radius radius of the circle.
 */
data class GeoBias(
    val position: GeoPoint,
    val radius: Distance,
)
