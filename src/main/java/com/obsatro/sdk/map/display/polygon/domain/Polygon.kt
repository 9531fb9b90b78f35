package com.obsatro.sdk.map.display.polygon.domain

import android.graphics.Color
import com.obsatro.sdk.geojson.feature.Properties
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.map.display.geojson.domain.GeoJsonSourceId
import com.obsatro.sdk.map.display.image.ImageDescriptor

/**
 * A polygon as the map keeps it.
 *
 * @property geoJsonSourceId The GeoJSON source the polygon is drawn from, or `null` for a polygon
 * drawn on its own.
 */
internal data class Polygon(
    val id: PolygonId,
    val coordinates: List<GeoPoint>,
    val isClickable: Boolean = false,
    val outlineColor: Int = Color.BLACK,
    val outlineWidth: Double = 0.0,
    val fillColor: Int = Color.BLUE,
    val image: ImageDescriptor? = null,
    val isImageOverlay: Boolean = false,
    val tag: String? = null,
    val geoJsonSourceId: GeoJsonSourceId? = null,
    val geoJsonFeatureProperties: Properties? = null,
)
