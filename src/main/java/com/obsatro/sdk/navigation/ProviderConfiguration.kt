package com.obsatro.sdk.navigation

import com.obsatro.sdk.hazards.common.HazardsConfiguration
import com.obsatro.sdk.location.LocationProvider
import com.obsatro.sdk.safetylocations.common.SafetyLocationsConfiguration
import com.obsatro.sdk.traffic.Traffic
import com.obsatro.sdk.vehicle.VehicleProvider
import com.obsatro.sdk.vehicle.VehicleProviderFactory

/**
 * Provider configuration.
 *
 * @param locationProvider The location provider that will be used by navigation to obtain location information.
 * @param vehicleProvider The vehicle provider that will be used by navigation to obtain vehicle information. Defaults to the one created by [VehicleProviderFactory].
 * @param safetyLocationsConfiguration The safety locations configuration that will be used by navigation to obtain the safety locations.
 * @param hazardsConfiguration The hazards configuration that will be used by navigation to enable hazards features.
 * @param traffic The traffic provider that will be used by navigation to obtain traffic information.
 */
public class ProviderConfiguration(
    public val locationProvider: LocationProvider,
    public val vehicleProvider: VehicleProvider = VehicleProviderFactory.create(),
    public val safetyLocationsConfiguration: SafetyLocationsConfiguration? = null,
    public val hazardsConfiguration: HazardsConfiguration? = null,
    public val traffic: Traffic? = null,
)
