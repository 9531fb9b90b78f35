package com.obsatro.sdk.search.common.telemetry.fuzzy.model

import com.obsatro.quantity.Angle
import com.obsatro.sdk.location.GeoPoint

/**
 * A rectangular search area, as reported to telemetry.
 *
 * @property southWestCoordinate The corner the rectangle extends from.
 * @property width The width of the rectangle.
 * @property height The height of the rectangle.
 */
public data class BoundingBoxGeoFilter(
    val southWestCoordinate: GeoPoint,
    val width: Angle,
    val height: Angle,
)
