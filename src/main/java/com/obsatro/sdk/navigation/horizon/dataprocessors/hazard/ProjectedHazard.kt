/*
 * Links a hazard to the rectangle it was fetched for and to the map references resolved for it.
 */
package com.obsatro.sdk.navigation.horizon.dataprocessors.hazard

import com.obsatro.sdk.hazards.model.Hazard
import com.obsatro.sdk.location.GeoBoundingBox
import com.obsatro.sdk.navigation.horizon.dataadapter.GeoMapReferences

internal data class ProjectedHazard(val hazard: Hazard, val boundingBox: GeoBoundingBox, val geoMapReferences: GeoMapReferences)
