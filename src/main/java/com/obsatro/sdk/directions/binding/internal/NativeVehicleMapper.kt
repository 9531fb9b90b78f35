/*
 * Fills the routing engine's protobuf planning criteria from the SDK vehicle model, with
 * setProtoVehicle as the entry point. Bicycles and pedestrians get a fixed-speed message. Every
 * other type goes through createProtoMotorizedVehicle, which sets the type and speed limit, then
 * reads the Motorized and CargoCapable interfaces through the small enum and dimension converters.
 * Several converters throw IllegalArgumentException on values they do not map, and that exception
 * leaves the whole build.
 */
package com.obsatro.sdk.directions.binding.internal

import com.obsatro.sdk.routing.offline.client.protos.PlanningCriteriaKt
import com.obsatro.sdk.routing.offline.client.protos.VehicleOuterClass
import com.obsatro.sdk.vehicle.AdrTunnelRestrictionCode
import com.obsatro.sdk.vehicle.CargoCapable
import com.obsatro.sdk.vehicle.HazmatClass
import com.obsatro.sdk.vehicle.Motorized
import com.obsatro.sdk.vehicle.EtcTransponderAvailabilityType
import com.obsatro.sdk.vehicle.VehicleDimensions
import com.obsatro.sdk.vehicle.VehicleType

internal fun setProtoVehicle(vehicle: com.obsatro.sdk.vehicle.Vehicle, planningCriteria: PlanningCriteriaKt.Dsl) {
    // A missing max speed becomes a fixed speed of 0. Otherwise the speed is cut to whole metres
    // per hour, so 15 km/h gives 15000.
    val maxSpeed = vehicle.maxSpeed?.inWholeMetersPerHour()?.toInt() ?: 0
    with(vehicle) {
        // Only Bicycle and Pedestrian take the fixed-speed branches. Every other type reaches
        // toMotorizedProto, which throws for types it does not list.
        when (type) {
            VehicleType.Bicycle -> planningCriteria.bicycle =
                VehicleOuterClass.Bicycle.newBuilder().setFixedSpeedInMetersPerHour(maxSpeed).build()
            VehicleType.Pedestrian -> planningCriteria.pedestrian =
                VehicleOuterClass.Pedestrian.newBuilder().setFixedSpeedInMetersPerHour(maxSpeed).build()
            else -> planningCriteria.vehicle = createProtoMotorizedVehicle(vehicle)
        }
    }
}

/**
 * A dimension is set only when it is non-null, so absent values stay unset in the message instead
 * of being written as zero. Values are cut to whole kilograms or centimetres, so a width of 2.55 m
 * becomes 255.
 */
internal fun VehicleDimensions.toProto(): VehicleOuterClass.VehicleDimensions {
    return VehicleOuterClass.VehicleDimensions.newBuilder().apply {
        weight?.let {
            setWeightInKilograms(it.inWholeKilograms().toInt())
        }
        axleWeight?.let {
            setAxleWeightInKilograms(it.inWholeKilograms().toInt())
        }
        length?.let {
            setLengthInCentimeters(it.inWholeCentimeters().toInt())
        }
        height?.let {
            setHeightInCentimeters(it.inWholeCentimeters().toInt())
        }
        width?.let {
            setWidthInCentimeters(it.inWholeCentimeters().toInt())
        }
    }.build()
}

/**
 * Codes B through E map one to one, and any other code maps to kADRCodeNone instead of failing.
 */
internal fun AdrTunnelRestrictionCode.toProto(): VehicleOuterClass.ADRCode {
    return when (this) {
        AdrTunnelRestrictionCode.B -> VehicleOuterClass.ADRCode.kADRCodeB
        AdrTunnelRestrictionCode.C -> VehicleOuterClass.ADRCode.kADRCodeC
        AdrTunnelRestrictionCode.D -> VehicleOuterClass.ADRCode.kADRCodeD
        AdrTunnelRestrictionCode.E -> VehicleOuterClass.ADRCode.kADRCodeE
        else -> VehicleOuterClass.ADRCode.kADRCodeNone
    }
}

/**
 * Unlisted classes throw IllegalArgumentException, which passes up through
 * createProtoMotorizedVehicle.
 */
internal fun HazmatClass.toProto(): VehicleOuterClass.HazmatClass {
    return when (this) {
        HazmatClass.intlExplosive -> VehicleOuterClass.HazmatClass.kOtherExplosive
        HazmatClass.intlGeneral -> VehicleOuterClass.HazmatClass.kOtherGeneralHazmat
        HazmatClass.intlHarmfulToWater -> VehicleOuterClass.HazmatClass.kOtherHarmWater
        HazmatClass.unClass1Explosive -> VehicleOuterClass.HazmatClass.kUNHazmatClass1
        HazmatClass.unClass2Gas -> VehicleOuterClass.HazmatClass.kUNHazmatClass2
        HazmatClass.unClass3FlammableLiquid -> VehicleOuterClass.HazmatClass.kUNHazmatClass3
        HazmatClass.unClass4FlammableSolid -> VehicleOuterClass.HazmatClass.kUNHazmatClass4
        HazmatClass.unClass5Oxidizing -> VehicleOuterClass.HazmatClass.kUNHazmatClass5
        HazmatClass.unClass6Toxic -> VehicleOuterClass.HazmatClass.kUNHazmatClass6
        HazmatClass.unClass7Radioactive -> VehicleOuterClass.HazmatClass.kUNHazmatClass7
        HazmatClass.unClass8Corrosive -> VehicleOuterClass.HazmatClass.kUNHazmatClass8
        HazmatClass.unClass9Misc -> VehicleOuterClass.HazmatClass.kUNHazmatClass9
        else -> throw IllegalArgumentException("Unknown hazmat class.")
    }
}

/**
 * Only these six motorized types map. setProtoVehicle sends Bicycle and Pedestrian elsewhere, so
 * they never reach the throwing branch from there.
 */
internal fun VehicleType.toMotorizedProto(): VehicleOuterClass.VehicleType =
    when (this) {
        VehicleType.Car -> VehicleOuterClass.VehicleType.kCar
        VehicleType.Bus -> VehicleOuterClass.VehicleType.kBus
        VehicleType.Motorcycle -> VehicleOuterClass.VehicleType.kMotorcycle
        VehicleType.Taxi -> VehicleOuterClass.VehicleType.kTaxi
        VehicleType.Truck -> VehicleOuterClass.VehicleType.kTruck
        VehicleType.Van -> VehicleOuterClass.VehicleType.kVan
        else -> throw IllegalArgumentException("Non-motorized vehicle type.")
    }

/**
 * Unknown, Available and NotAvailable map to their protobuf values, and any other value throws.
 */
internal fun EtcTransponderAvailabilityType.toProto(): VehicleOuterClass.EtcTransponderAvailabilityType {
    val type = this

    return when (type) {
        EtcTransponderAvailabilityType.Unknown -> {
            VehicleOuterClass.EtcTransponderAvailabilityType.kEtcTransponderUnknown
        }
        EtcTransponderAvailabilityType.Available -> {
            VehicleOuterClass.EtcTransponderAvailabilityType.kEtcTransponderAvailable
        }
        EtcTransponderAvailabilityType.NotAvailable -> {
            VehicleOuterClass.EtcTransponderAvailabilityType.kEtcTransponderUnavailable
        }
        else -> throw IllegalArgumentException("Illegal ETC Transponder availability type.")
    }
}

internal fun createProtoMotorizedVehicle(vehicle: com.obsatro.sdk.vehicle.Vehicle): VehicleOuterClass.Vehicle {
    return com.obsatro.sdk.routing.offline.client.protos.vehicle {
        vehicleType = vehicle.type.toMotorizedProto()
        // Unlike setProtoVehicle, a missing max speed leaves this field unset rather than writing
        // 0.
        vehicle.maxSpeed?.let {
            speedLimitInMetersPerHour = it.inWholeMetersPerHour().toInt()
        }

        // The Motorized and CargoCapable checks are independent. A vehicle implementing both gets
        // both groups of fields, and one implementing neither gets only its type and speed limit.
        if (vehicle is Motorized) {
            isCommercial = vehicle.isCommercial
            etcTransponderAvailability = vehicle.etcTransponderAvailability.toProto()
            vehicle.dimensions?.let {
                dimensions = it.toProto()
            }
            // The electric engine takes precedence over the combustion engine.
            val electricEngine = vehicle.electricEngine
            if (electricEngine != null) {
                engine = electricEngine.toProto()
            } else {
                val fuelEngine = vehicle.combustionEngine
                if (fuelEngine != null) {
                    engine = fuelEngine.toProto()
                }
            }
            // The temperature is cut to whole degrees, so -3.7 °C becomes -3.
            vehicle.vehicleSignals?.let { signals ->
                signals.outsideTemperature?.let {
                    outsideTemperatureInDegreesCelsius = it.inDegreesCelsius().toInt()
                }
            }
        }
        if (vehicle is CargoCapable) {
            vehicle.adrTunnelRestrictionCode?.let {
                adrCode = it.toProto()
            }
            // Each class is appended to the repeated hazmatClass field in list order, and
            // duplicates in the list are appended again.
            vehicle.hazmatClasses.forEach { hazmatClass ->
                this.hazmatClass += hazmatClass.toProto()
            }
        }
    }
}
