/*
 * Converts an SDK Vehicle into the protobuf VehicleProfile message used by the vehicle horizon.
 * create sets the vehicle type and optional max speed first. It then adds dimension, engine,
 * commercial and trailer fields for Motorized vehicles, and ADR tunnel code and hazmat load types
 * for CargoCapable ones. Private toProto helpers map SDK enums one-to-one onto proto enums. Any
 * value they do not list throws IllegalArgumentException out of create.
 */
package com.obsatro.sdk.navigation.horizon

import TomTom.NavKit.VehicleHorizon.Protobuf.VehicleProfileOuterClass.VehicleDimensions
import TomTom.NavKit.VehicleHorizon.Protobuf.VehicleProfileOuterClass.VehicleProfile
import TomTom.NavKit.VehicleHorizon.Protobuf.VehicleProfileOuterClass.VehicleProfile.AdrCode
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.vehicle.AdrTunnelRestrictionCode
import com.obsatro.sdk.vehicle.CargoCapable
import com.obsatro.sdk.vehicle.HazmatClass
import com.obsatro.sdk.vehicle.Motorized
import com.obsatro.sdk.vehicle.Vehicle
import com.obsatro.sdk.vehicle.VehicleType

internal object VehicleProfileFactory {
    private const val TAG = "@Horizon"

    /**
     * Returns null when the vehicle has no dimensions. Otherwise each measurement is set only when
     * present, converted to whole centimeters or kilograms through toInt; for example, a height of
     * 4 meters becomes 400.
     */
    private fun Motorized.getDimensions(): VehicleDimensions? {
        return this.dimensions?.let {
            val builder = VehicleDimensions.newBuilder()

            it.height?.inCentimeters()?.toInt()?.let(builder::setHeightCm)
            it.width?.inCentimeters()?.toInt()?.let(builder::setWidthCm)
            it.length?.inCentimeters()?.toInt()?.let(builder::setLengthCm)
            it.weight?.inKilograms()?.toInt()?.let(builder::setWeightKg)
            it.axleWeight?.inKilograms()?.toInt()?.let(builder::setAxleWeightKg)
            it.trailerWeight?.inKilograms()?.toInt()?.let(builder::setTrailerWeightKg)

            builder.build()
        }
    }

    /**
     * Hybrid needs both engines, electric needs only the electric one, and every other case,
     * including no engine at all, maps to kCombustion.
     */
    private fun Motorized.getEngineType(): VehicleProfile.EngineType {
        val hasCombustionEngine = this.combustionEngine != null
        val hasElectricEngine = this.electricEngine != null

        val engineType = if (hasCombustionEngine && hasElectricEngine) {
            VehicleProfile.EngineType.kHybrid
        } else {
            if (hasElectricEngine) {
                VehicleProfile.EngineType.kElectric
            } else {
                VehicleProfile.EngineType.kCombustion
            }
        }

        return engineType
    }

    /**
     * Only codes B to E are mapped, and any other code throws.
     */
    private fun AdrTunnelRestrictionCode.toProto(): AdrCode =
        when (this) {
            AdrTunnelRestrictionCode.B -> AdrCode.kCodeB
            AdrTunnelRestrictionCode.C -> AdrCode.kCodeC
            AdrTunnelRestrictionCode.D -> AdrCode.kCodeD
            AdrTunnelRestrictionCode.E -> AdrCode.kCodeE
            else -> throw IllegalArgumentException("Unknown AdrTunnelRestrictionCode $this.")
        }

    /**
     * Each listed type maps to a proto value, and any other value throws instead of returning
     * null.
     */
    private fun VehicleType.toProto(): VehicleProfile.VehicleType? = when (this) {
        VehicleType.Car -> VehicleProfile.VehicleType.kCar
        VehicleType.Truck -> VehicleProfile.VehicleType.kTruck
        VehicleType.Taxi -> VehicleProfile.VehicleType.kTaxi
        VehicleType.Bus -> VehicleProfile.VehicleType.kBus
        VehicleType.Van -> VehicleProfile.VehicleType.kVan
        VehicleType.Motorcycle -> VehicleProfile.VehicleType.kMotorcycle
        VehicleType.Bicycle -> VehicleProfile.VehicleType.kBicycle
        VehicleType.Pedestrian -> VehicleProfile.VehicleType.kPedestrian
        else -> throw IllegalArgumentException("Unknown VehicleType $this.")
    }

    /**
     * Twelve hazmat classes are mapped, nine UN classes and three international ones, and anything
     * else throws.
     */
    private fun HazmatClass.toProto(): VehicleProfile.HazmatLoadType? = when (this) {
        HazmatClass.unClass1Explosive -> VehicleProfile.HazmatLoadType.kUNHazmatClass1
        HazmatClass.unClass2Gas -> VehicleProfile.HazmatLoadType.kUNHazmatClass2
        HazmatClass.unClass3FlammableLiquid -> VehicleProfile.HazmatLoadType.kUNHazmatClass3
        HazmatClass.unClass4FlammableSolid -> VehicleProfile.HazmatLoadType.kUNHazmatClass4
        HazmatClass.unClass5Oxidizing -> VehicleProfile.HazmatLoadType.kUNHazmatClass5
        HazmatClass.unClass6Toxic -> VehicleProfile.HazmatLoadType.kUNHazmatClass6
        HazmatClass.unClass7Radioactive -> VehicleProfile.HazmatLoadType.kUNHazmatClass7
        HazmatClass.unClass8Corrosive -> VehicleProfile.HazmatLoadType.kUNHazmatClass8
        HazmatClass.unClass9Misc -> VehicleProfile.HazmatLoadType.kUNHazmatClass9
        HazmatClass.intlExplosive -> VehicleProfile.HazmatLoadType.kOtherExplosive
        HazmatClass.intlGeneral -> VehicleProfile.HazmatLoadType.kOtherGeneralHazmat
        HazmatClass.intlHarmfulToWater -> VehicleProfile.HazmatLoadType.kOtherHarmWater
        else -> throw IllegalArgumentException("Unknown VehicleLoadType $this.")
    }

    /**
     * Builds the proto in a fixed order: type, speed, motorized fields, then cargo fields.
     * Unmapped enum values propagate as IllegalArgumentException to the caller.
     */
    fun create(vehicleProfile: Vehicle): VehicleProfile? {
        val vehicleType = vehicleProfile.type.toProto() ?: run {
            Logger.e(TAG) { "Unsupported vehicle type: ${vehicleProfile.type}" }
            return null
        }

        val vehicleAdasProfileProtoBuilder = VehicleProfile.newBuilder()
            .setVehicleType(vehicleType)

        // Max speed is sent in whole meters per hour; for example, 90 km/h becomes 90000. The
        // field is left unset when max speed is null.
        vehicleProfile.maxSpeed?.inWholeMetersPerHour()?.toInt()?.let {
            vehicleAdasProfileProtoBuilder.setMaxSpeedMetersPerHour(it)
        }

        // Dimensions are attached only when getDimensions built them, but engine type, commercial
        // flag and trailer flag are always set for motorized vehicles.
        if (vehicleProfile is Motorized) {
            vehicleProfile.getDimensions()?.let {
                vehicleAdasProfileProtoBuilder.setDimensions(it)
            }
            vehicleAdasProfileProtoBuilder
                .setEngineType(vehicleProfile.getEngineType())
                .setIsCommercial(vehicleProfile.isCommercial)
                .setHasTrailer(vehicleProfile.hasTrailer)
        }

        // The ADR tunnel code is set only when present. Each hazmat class is added as a repeated
        // load type in list order.
        if (vehicleProfile is CargoCapable) {
            vehicleProfile.adrTunnelRestrictionCode?.also {
                vehicleAdasProfileProtoBuilder.adrTunnelRestrictionCode = it.toProto()
            }
            vehicleProfile.hazmatClasses.mapNotNull { it.toProto() }.forEach {
                vehicleAdasProfileProtoBuilder.addHazmatLoadTypes(it)
            }
        }

        return vehicleAdasProfileProtoBuilder.build()
    }
}
