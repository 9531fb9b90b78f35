/*
 * Converts GeoJSON geometries both ways between their serializable JSON models and the domain
 * Geometry types. Each direction dispatches on the runtime subtype to that subtype's own
 * conversion.
 */
@file:JvmName("GeometryJsonModelKt")

package com.obsatro.sdk.geojson.parser.model

import com.obsatro.sdk.geojson.geometry.Geometry
import com.obsatro.sdk.geojson.geometry.GeometryCollection
import com.obsatro.sdk.geojson.geometry.LineString
import com.obsatro.sdk.geojson.geometry.MultiLineString
import com.obsatro.sdk.geojson.geometry.MultiPoint
import com.obsatro.sdk.geojson.geometry.MultiPolygon
import com.obsatro.sdk.geojson.geometry.Point
import com.obsatro.sdk.geojson.geometry.Polygon

internal fun GeometryJsonModel.toDomain(): Geometry =
    when (this) {
        is PointJsonModel -> toDomain()
        is MultiPointJsonModel -> toDomain()
        is LineStringJsonModel -> toDomain()
        is MultiLineStringJsonModel -> toDomain()
        is PolygonJsonModel -> toDomain()
        is MultiPolygonJsonModel -> toDomain()
        is GeometryCollectionJsonModel -> toDomain()
        else -> {
            // Any other GeometryJsonModel implementation fails here with IllegalArgumentException
            // instead of being skipped or returned as null.
            throw IllegalArgumentException("Not supported type: $this")
        }
    }

internal fun Geometry.toJsonModel(): GeometryJsonModel =
    when (this) {
        is Point -> toJsonModel()
        is MultiPoint -> toJsonModel()
        is LineString -> toJsonModel()
        is MultiLineString -> toJsonModel()
        is Polygon -> toJsonModel()
        is MultiPolygon -> toJsonModel()
        is GeometryCollection -> toJsonModel()
        else -> {
            // Domain geometries outside these seven kinds cannot be serialized and fail here.
            throw IllegalArgumentException("Not supported type: $this")
        }
    }
