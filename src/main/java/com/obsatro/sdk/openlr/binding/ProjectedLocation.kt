package com.obsatro.sdk.openlr.binding

import com.obsatro.sdk.datamanagement.locationdecoder.DecodedLocation
import com.obsatro.sdk.location.GeoPoint

/**
 * An OpenLR location projected on the map.
 *
 * @property decodedLocation The map references the location runs over.
 * @property projectedPoint The point of a point location projected on the map, if any.
 * @property poiLocation The location of the point of interest, if any.
 */
data class ProjectedLocation(
    val decodedLocation: DecodedLocation,
    val projectedPoint: GeoPoint? = null,
    val poiLocation: GeoPoint? = null
)
