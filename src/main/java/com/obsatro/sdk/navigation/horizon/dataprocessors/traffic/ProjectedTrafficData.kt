package com.obsatro.sdk.navigation.horizon.dataprocessors.traffic

import com.obsatro.sdk.navigation.horizon.dataadapter.GeoMapReferences
import com.obsatro.sdk.navigation.horizon.elements.traffic.TrafficSourceType
import com.obsatro.sdk.traffic.MapMatchedTrafficEvent

/**
 * Represents projected traffic data in the Horizon SDK.
 *
 * @property mapMatchedTrafficEvent The traffic event which is map matched.
 * @property sourceType Source type of the traffic event.
 * @property geoMapReferences Map references of the traffic event.
 */
internal data class ProjectedTrafficData(
    val mapMatchedTrafficEvent: MapMatchedTrafficEvent,
    val sourceType: TrafficSourceType,
    val geoMapReferences: GeoMapReferences,
)
