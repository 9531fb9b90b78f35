package com.obsatro.sdk.search.geometrydata

import com.obsatro.sdk.search.common.model.result.GeometryId

/**
 * Geometry data options.
 *
 * @property geometryIds The list of polygon identifiers *(required)*.
 * @property geometryZoom The zoom level of the geometry data. This value must be in the range [0 .. 22].
 */
data class GeometryDataOptions(val geometryIds: List<GeometryId>, val geometryZoom: Int? = null) {

    init {
        require ( geometryIds.isNotEmpty() ) { "The geometry identifier list is empty." }
        // Size is compared as Long because the limits are Long constants; with the check above,
        // this enforces 1 to 20 identifiers.
        require( geometryIds.size.toLong() in MIN_NUMBER_OF_GEOMETRIES..MAX_NUMBER_OF_GEOMETRIES ) {
            "Number of the geometries must be in the range $MIN_NUMBER_OF_GEOMETRIES .. $MAX_NUMBER_OF_GEOMETRIES."
        }
        // Null skips the range check; a non-null zoom must lie in 0..22 inclusive.
        require(geometryZoom == null || geometryZoom in MIN_ZOOM_VALUE..MAX_ZOOM_VALUE.toInt()) {
            "geometryZoom value is out of the valid range $MIN_ZOOM_VALUE..$MAX_ZOOM_VALUE."
        }
    }

    /**
     * GeometryDataOptions statics
     */
    companion object {
        /**
         * Constant values for geometry data
         */
        private const val MIN_NUMBER_OF_GEOMETRIES = 1L
        const val MAX_NUMBER_OF_GEOMETRIES = 20L
        const val MIN_ZOOM_VALUE = 0L
        const val MAX_ZOOM_VALUE = 22L
    }
}
