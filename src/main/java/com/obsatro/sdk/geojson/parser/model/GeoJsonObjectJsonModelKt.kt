/*
 * Converts between serialization models and domain GeoJSON objects in both directions by
 * dispatching on runtime type. A type neither when lists raises IllegalArgumentException, whose
 * message includes the object's toString.
 */
package com.obsatro.sdk.geojson.parser.model

import com.obsatro.sdk.geojson.GeoJsonObject
import com.obsatro.sdk.geojson.feature.Feature
import com.obsatro.sdk.geojson.feature.FeatureCollection
import com.obsatro.sdk.geojson.geometry.GeometryCollection
import com.obsatro.sdk.geojson.geometry.LineString
import com.obsatro.sdk.geojson.geometry.MultiLineString
import com.obsatro.sdk.geojson.geometry.MultiPoint
import com.obsatro.sdk.geojson.geometry.MultiPolygon
import com.obsatro.sdk.geojson.geometry.Point
import com.obsatro.sdk.geojson.geometry.Polygon

internal fun GeoJsonObjectJsonModel.toDomain(): GeoJsonObject =
    when (this) {
        is FeatureJsonModel -> toDomain()
        is FeatureCollectionJsonModel -> toDomain()
        is GeometryCollectionJsonModel -> toDomain()
        is LineStringJsonModel -> toDomain()
        is MultiLineStringJsonModel -> toDomain()
        is MultiPointJsonModel -> toDomain()
        is MultiPolygonJsonModel -> toDomain()
        is PointJsonModel -> toDomain()
        is PolygonJsonModel -> toDomain()
        else -> throw IllegalArgumentException("Not supported type: $this")
}

internal fun GeoJsonObject.toJsonModel(): GeoJsonObjectJsonModel =
    when (this) {
        is Feature -> toJsonModel()
        is FeatureCollection -> toJsonModel()
        is GeometryCollection -> toJsonModel()
        is LineString -> toJsonModel()
        is MultiLineString -> toJsonModel()
        is MultiPoint -> toJsonModel()
        is MultiPolygon -> toJsonModel()
        is Point -> toJsonModel()
        is Polygon -> toJsonModel()
        else -> throw IllegalArgumentException("Not supported type: $this")
    }
