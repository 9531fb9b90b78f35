package com.obsatro.sdk.search.common.telemetry.fuzzy.model

/**
 * The search area of a request, as reported to telemetry: a circle or a rectangle.
 *
 * @property circle The circular search area, if any.
 * @property rectangle The rectangular search area, if any.
 */
public data class GeoFilter(
    val circle: CircleGeoFilter? = null,
    val rectangle: BoundingBoxGeoFilter? = null,
)
