package com.obsatro.sdk.geojson.parser.model

import kotlinx.serialization.Serializable

/**
 * A GeoJSON geometry as read from or written to JSON. The GeoJSON "type" member selects the
 * subtype.
 */
@Serializable
public sealed interface GeometryJsonModel {
    public val boundingBox: BoundingBoxJsonModel?
}
