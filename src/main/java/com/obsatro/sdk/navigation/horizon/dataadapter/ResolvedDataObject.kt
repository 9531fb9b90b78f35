package com.obsatro.sdk.navigation.horizon.dataadapter

/**
 * A data object with the map references of its location.
 */
internal data class ResolvedDataObject(
    val dataObject: DataObject,
    val geoMapReferences: GeoMapReferences,
)
