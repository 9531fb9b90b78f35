package com.obsatro.sdk.map.display.geojson.domain

/**
 * Hands GeoJSON sources to the map engine, which draws them with the style layers that use them.
 */
internal interface GeoJsonClient {
    /**
     * Sets the content of source [id], replacing earlier content. A persistent source keeps its
     * content when the style changes.
     */
    fun setGeoJsonSource(id: GeoJsonSourceId, content: GeoJsonSourceContent, isPersistent: Boolean)

    /**
     * Empties source [id].
     */
    fun clearGeoJsonSource(id: GeoJsonSourceId)
}
