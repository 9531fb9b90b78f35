/*
 * Serializable GeoJSON feature named "Feature". Geometry, properties and bbox may be absent and
 * then default to null, and properties use a dedicated serializer.
 */
package com.obsatro.sdk.geojson.parser.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("Feature")
internal data class FeatureJsonModel(
    val geometry: GeometryJsonModel? = null,

    @Serializable(with = PropertiesJsonModelSerializer::class)
    val properties: PropertiesJsonModel? = null,

    @SerialName("bbox")
    override val boundingBox: BoundingBoxJsonModel? = null,
) : GeoJsonObjectJsonModel
