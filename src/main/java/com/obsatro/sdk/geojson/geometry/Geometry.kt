package com.obsatro.sdk.geojson.geometry

import com.obsatro.sdk.geojson.GeoJsonObject

/**
 * A GeoJSON geometry.
 */
public interface Geometry : GeoJsonObject
