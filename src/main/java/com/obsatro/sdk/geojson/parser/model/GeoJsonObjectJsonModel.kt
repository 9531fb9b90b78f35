package com.obsatro.sdk.geojson.parser.model

import kotlinx.serialization.Serializable

/**
 * Any GeoJSON object as read from or written to JSON. The GeoJSON "type" member selects the
 * subtype.
 */
@Serializable
public sealed interface GeoJsonObjectJsonModel {
    public val boundingBox: BoundingBoxJsonModel?
}
