package com.obsatro.sdk.map.display.marker.domain

import com.obsatro.sdk.geojson.feature.Properties
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.map.display.common.screen.PointF
import com.obsatro.sdk.map.display.geojson.domain.GeoJsonSourceId
import com.obsatro.sdk.map.display.image.Image
import com.obsatro.sdk.map.display.image.ImageDescriptor
import com.obsatro.sdk.map.display.marker.Label

/**
 * A marker as the map keeps it. Changes produce copies.
 *
 * @property pinImageDescriptor The loaded pin image alone.
 * @property shieldOverlayDescriptor The loaded image drawn for the marker: the pin with its shield
 * and icon on top.
 * @property geoJsonSourceId The GeoJSON source the marker is drawn from, or `null` for a marker
 * drawn on its own.
 */
internal data class Marker(
    val id: MarkerId,
    val coordinate: GeoPoint,
    val pinImage: Image,
    val pinImageDescriptor: ImageDescriptor,
    val shieldOverlayDescriptor: ImageDescriptor,
    val shieldImage: Image? = null,
    val pinIconImage: Image? = null,
    val pinIconAnchor: PointF = PointF(0.5f, 0.5f),
    val shieldImageAnchor: PointF = PointF(0.5f, 0.5f),
    val placementAnchor: PointF = PointF(0.5f, 1f),
    val tag: String? = null,
    val balloonText: String = "",
    val label: Label? = null,
    val isVisible: Boolean = true,
    val isSelected: Boolean = false,
    val geoJsonSourceId: GeoJsonSourceId? = null,
    val geoJsonFeatureProperties: Properties = Properties(),
) {
    fun show(): Marker = copy(isVisible = true)

    fun hide(): Marker = copy(isVisible = false)

    fun select(): Marker = copy(isSelected = true)

    fun deselect(): Marker = copy(isSelected = false)
}
