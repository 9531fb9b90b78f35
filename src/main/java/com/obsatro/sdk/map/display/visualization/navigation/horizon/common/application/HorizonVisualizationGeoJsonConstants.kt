package com.obsatro.sdk.map.display.visualization.navigation.horizon.common.application

/**
 * Constants used for GeoJson properties.
 */
internal object HorizonVisualizationGeoJsonConstants {

    /**
     * Identifier of the GeoJson source that holds navigation visualization point features.
     */
    const val NAVIGATION_VISUALIZATION_POINTS_SOURCE_ID = "navigationVisualizationPoints"

    /**
     * GeoJson property default property name for the type of the feature.
     */
    const val TYPE_PROPERTY_ID = "type"

    /**
     * GeoJson property name for the type of the feature.
     */
    const val FEATURE_TYPE_PROPERTY_ID = "feature_type"
}
