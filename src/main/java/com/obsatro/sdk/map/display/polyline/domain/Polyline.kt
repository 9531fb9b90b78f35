package com.obsatro.sdk.map.display.polyline.domain

import android.graphics.Color
import com.obsatro.sdk.geojson.feature.Properties
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.map.display.common.WidthByZoom
import com.obsatro.sdk.map.display.geojson.domain.GeoJsonSourceId
import com.obsatro.sdk.map.display.image.ImageDescriptor
import com.obsatro.sdk.map.display.polyline.CapType

/**
 * A polyline as the map keeps it. Changes produce copies.
 *
 * @property geoJsonSourceId The GeoJSON source the line is drawn from, or `null` for a line drawn
 * on its own.
 */
internal data class Polyline(
    val id: PolylineId,
    val coordinates: List<GeoPoint>,
    val isClickable: Boolean = true,
    val lineColor: Int = Color.BLUE,
    val lineWidths: List<WidthByZoom> = emptyList(),
    val outlineColor: Int = Color.BLACK,
    val outlineWidths: List<WidthByZoom> = emptyList(),
    val startCapType: CapType = CapType.none,
    val endCapType: CapType = CapType.none,
    val patternImageDescriptor: ImageDescriptor? = null,
    val isVisible: Boolean = true,
    val tag: String? = null,
    val geoJsonSourceId: GeoJsonSourceId? = null,
    val featureProperties: Properties = Properties(),
) {
    fun show(): Polyline = copy(isVisible = true)

    fun hide(): Polyline = copy(isVisible = false)
}
