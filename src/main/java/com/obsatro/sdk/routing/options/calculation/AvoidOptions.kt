package com.obsatro.sdk.routing.options.calculation

import com.obsatro.sdk.location.GeoBoundingBox

/**
 * What the planned route must avoid.
 *
 * @property avoidTypes The kinds of roads and features to avoid.
 * @property avoidAreas The areas to avoid.
 * @property vignettes Whether vignette roads may be used, and in which countries; `null` for the
 * default.
 */
public data class AvoidOptions(
    val avoidTypes: Set<AvoidType> = emptySet(),
    val avoidAreas: Set<GeoBoundingBox> = emptySet(),
    val vignettes: Vignettes? = null,
)
