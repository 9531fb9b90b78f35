/*
 * Pairs one safety location with a bounding box derived from its coordinates and its map
 * references, as SafetyLocationRequestProcessor builds it for each response entry.
 */
package com.obsatro.sdk.navigation.horizon.dataprocessors.safetylocation

import com.obsatro.sdk.location.GeoBoundingBox
import com.obsatro.sdk.navigation.horizon.dataadapter.GeoMapReferences
import com.obsatro.sdk.safetylocations.model.SafetyLocation

data class ProjectedSafetyLocation(
    val safetyLocation: SafetyLocation,
    val boundingBox: GeoBoundingBox,
    val geoMapReferences: GeoMapReferences,
)
