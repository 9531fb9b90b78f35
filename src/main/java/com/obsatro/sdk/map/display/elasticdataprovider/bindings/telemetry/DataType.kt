package com.obsatro.sdk.map.display.elasticdataprovider.bindings.telemetry

import com.obsatro.sdk.datamanagement.common.telemetry.MetricInfoType

/** Represents the type of the metrics. Corresponds to the Data Source */
internal enum class DataType(val metricInfoType: MetricInfoType) {
    /** Map data - vector tile */
    MAP_DISPLAY_MAP_VECTOR_TILE(MetricInfoType.mapDisplayMapVectorTile),

    /** Map data - hillshade tile */
    MAP_DISPLAY_HILLSHADE_TILE(MetricInfoType.mapDisplayHillshadeTile),

    /** Map data - satellite tile */
    MAP_DISPLAY_SATELLITE_TILE(MetricInfoType.mapDisplaySatelliteTile),

    /** Map data - 3D Terrain tile or Raster Elevation tile */
    MAP_DISPLAY_3D_TILE(MetricInfoType.mapDisplay3DTile),

    /** Map data - traffic incident tile */
    MAP_DISPLAY_TRAFFIC_INCIDENT_TILE(MetricInfoType.mapDisplayTrafficIncidentTile),

    /** Map data - traffic flow tile */
    MAP_DISPLAY_TRAFFIC_FLOW_TILE(MetricInfoType.mapDisplayTrafficFlowTile),

    /** Map data - non-tile data (e.g. Glyphs, Sprites...) */
    MAP_DISPLAY_NON_TILE(MetricInfoType.mapDisplayNonTile),

    /** Unknown data type. */
    MAP_DISPLAY_OTHER(MetricInfoType.other)
}
