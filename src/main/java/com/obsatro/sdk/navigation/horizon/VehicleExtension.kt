/*
 * Decides whether a vehicle differs from a cached one in the fields that feed the horizon vehicle
 * profile. The public hasChanged first compares type and max speed. For Motorized and CargoCapable
 * vehicles it then hands off to private overloads, which compare engine, dimensions, trailer and
 * cargo fields. Trailer fields count only while the trailer-tow feature toggle is enabled.
 */
package com.obsatro.sdk.navigation.horizon

import TomTom.NavKit.VehicleHorizon.Protobuf.VehicleProfileOuterClass.VehicleProfile
import com.obsatro.sdk.featuretoggle.FeatureToggleController
import com.obsatro.sdk.vehicle.CargoCapable
import com.obsatro.sdk.vehicle.Motorized
import com.obsatro.sdk.vehicle.Vehicle
import com.obsatro.sdk.vehicle.featuretoggle.TrailerTowFeature

/**
 * Both engines present gives kHybrid, only combustion gives kCombustion, and any other case,
 * including no engine at all, gives kElectric.
 */
private fun Motorized.getEngineType(): VehicleProfile.EngineType {
    val hasCombustionEngine = this.combustionEngine != null
    val hasElectricEngine = this.electricEngine != null

    val engineType = if (hasCombustionEngine && hasElectricEngine) {
        VehicleProfile.EngineType.kHybrid
    } else if (hasCombustionEngine) {
        VehicleProfile.EngineType.kCombustion
    } else {
        VehicleProfile.EngineType.kElectric
    }

    return engineType
}

internal fun Vehicle.hasChanged(cachedVehicleProfile: Vehicle): Boolean {
    // The `||` chain short-circuits, so the casts to Motorized and CargoCapable are reached only
    // when type and max speed already match.
    return (type != cachedVehicleProfile.type) ||
        (maxSpeed != cachedVehicleProfile.maxSpeed) ||
        (this is Motorized && hasChanged(cachedVehicleProfile as Motorized)) ||
        (this is CargoCapable && hasChanged(cachedVehicleProfile as CargoCapable))
}

private fun Motorized.hasChanged(motorizedCachedVehicle: Motorized): Boolean {
    // Engine type is compared through getEngineType, so only a change of kind counts (for example,
    // combustion to hybrid), not other engine details.
    return this.isCommercial != motorizedCachedVehicle.isCommercial ||
        this.dimensions != motorizedCachedVehicle.dimensions ||
        this.getEngineType() != motorizedCachedVehicle.getEngineType() ||
        (
            FeatureToggleController.isEnabled(TrailerTowFeature) &&
                (
                    this.hasTrailer != motorizedCachedVehicle.hasTrailer ||
                        this.dimensions?.trailerWeight != motorizedCachedVehicle.dimensions?.trailerWeight
                    )
            )
}

/**
 * Hazmat classes and ADR tunnel code are compared with plain equality.
 */
private fun CargoCapable.hasChanged(cargoCapableCachedVehicle: CargoCapable): Boolean {
    return this.hazmatClasses != cargoCapableCachedVehicle.hazmatClasses ||
        this.adrTunnelRestrictionCode != cargoCapableCachedVehicle.adrTunnelRestrictionCode
}
