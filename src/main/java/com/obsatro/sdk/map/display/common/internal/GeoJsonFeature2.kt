/*
 * Pairs GeoJSON feature content with its source id; each instance gets a fresh id from a new
 * UniqueId unless one is passed in.
 */
package com.obsatro.sdk.map.display.common.internal

import com.obsatro.sdk.common.UniqueId
import com.obsatro.sdk.map.display.geojson.domain.GeoJsonFeatureContent
import com.obsatro.sdk.map.display.geojson.domain.GeoJsonFeatureId
import com.obsatro.sdk.map.display.geojson.domain.GeoJsonSourceId

internal data class GeoJsonFeature(
    val sourceId: GeoJsonSourceId,
    val featureContent: GeoJsonFeatureContent,
    val id: GeoJsonFeatureId = GeoJsonFeatureId(UniqueId())
)
