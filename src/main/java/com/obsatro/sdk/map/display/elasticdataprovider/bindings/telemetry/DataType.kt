package com.obsatro.sdk.map.display.elasticdataprovider.bindings.telemetry

import com.obsatro.sdk.datamanagement.common.telemetry.MetricInfoType

/** Represents the type of the metrics. Corresponds to the Data Source */
internal enum class DataType(val metricInfoType: MetricInfoType) {
    /** Map data - vector tile */
    MAP_DISPLAY_MAP_VECTOR_TILE(MetricInfoType.MapDisplayMapVectorTile),

    /** Map data - hillshade tile */
    MAP_DISPLAY_HILLSHADE_TILE(MetricInfoType.MapDisplayHillshadeTile),

    /** Map data - satellite tile */
    MAP_DISPLAY_SATELLITE_TILE(MetricInfoType.MapDisplaySatelliteTile),

    /** Map data - 3D Terrain tile or Raster Elevation tile */
    MAP_DISPLAY_3D_TILE(MetricInfoType.MapDisplay3DTile),

    /** Map data - traffic incident tile */
    MAP_DISPLAY_TRAFFIC_INCIDENT_TILE(MetricInfoType.MapDisplayTrafficIncidentTile),

    /** Map data - traffic flow tile */
    MAP_DISPLAY_TRAFFIC_FLOW_TILE(MetricInfoType.MapDisplayTrafficFlowTile),

    /** Map data - non-tile data (e.g. Glyphs, Sprites...) */
    MAP_DISPLAY_NON_TILE(MetricInfoType.MapDisplayNonTile),

    /** Unknown data type. */
    MAP_DISPLAY_OTHER(MetricInfoType.Other)
}
