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

/**
 * GeoJSON positions are written longitude first.
 */
internal fun DoubleArray.longitude(): Double = this[0]

internal fun DoubleArray.latitude(): Double = this[1]

/**
 * The third number of a position is its altitude; it is optional.
 */
internal fun DoubleArray.altitude(): Double? = getOrNull(2)
