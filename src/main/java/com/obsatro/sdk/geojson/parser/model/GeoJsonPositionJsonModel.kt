package com.obsatro.sdk.geojson.parser.model

import kotlinx.serialization.Serializable
import kotlin.jvm.JvmInline

/**
 * Raw coordinate array, in GeoJSON order: longitude, latitude, optional altitude.
 */
@JvmInline
@Serializable
internal value class GeoJsonPositionJsonModel(
    val coordinates: DoubleArray,
)
