/*
 * Builds the vehicle part of a routing request URL as query parameters. The abstract
 * assembleVehicle is the entry point, while assembleMapAgnosticVehicleParameters writes travel
 * mode, an optional maximum speed and, for cargo-capable vehicles, hazardous load classes and a
 * tunnel code. The companion's assembleVehicleDimension writes weights, sizes and axle count in a
 * separate call. All of them append to the same builder, and null values are left out.
 */
package com.obsatro.sdk.routing.online.common.request

import com.obsatro.sdk.routing.online.common.response.mapper.toJsonModel
import com.obsatro.sdk.vehicle.CargoCapable
import com.obsatro.sdk.vehicle.Vehicle
import com.obsatro.sdk.vehicle.VehicleDimensions
import okhttp3.HttpUrl

internal abstract class VehicleParametersAssembler {
    fun assembleMapAgnosticVehicleParameters(
        builder: HttpUrl.Builder,
        vehicle: Vehicle,
        omitEvModelIdParams: Boolean,
    ) {
        // travelMode is always added, using the JSON name of the vehicle type.
        builder.addQueryParameter(TRAVEL_MODE, vehicle.type.toJsonModel().content)
        // When omitEvModelIdParams is true, vehicleMaxSpeed is left out even if the vehicle has a
        // maximum speed.
        if (!omitEvModelIdParams) {
            ParametersAssembler.addParameterIfNotNull(
                builder,
                VEHICLE_MAX_SPEED,
                vehicle.maxSpeed?.inWholeKilometersPerHour(),
            )
        }
        if (vehicle is CargoCapable) {
            // Each hazmat class adds its own vehicleLoadType entry, so two classes repeat the key
            // twice and an empty collection adds none.
            vehicle.hazmatClasses.forEach {
                ParametersAssembler.addParameterIfNotNull(builder, VEHICLE_LOAD_TYPE, it.toJsonModel().content)
            }
            ParametersAssembler.addParameterIfNotNull(
                builder,
                VEHICLE_ADR_TUNNEL_RESTRICTION_CODE,
                vehicle.adrTunnelRestrictionCode?.name,
            )
        }
    }

    abstract fun assembleVehicle(
        builder: HttpUrl.Builder,
        vehicle: Vehicle,
        omitEvModelIdParams: Boolean,
    )

    companion object {
        private const val TRAVEL_MODE = "travelMode"
        private const val VEHICLE_WEIGHT = "vehicleWeight"
        private const val VEHICLE_AXLE_WEIGHT = "vehicleAxleWeight"
        private const val VEHICLE_LENGTH = "vehicleLength"
        private const val VEHICLE_WIDTH = "vehicleWidth"
        private const val VEHICLE_HEIGHT = "vehicleHeight"
        private const val VEHICLE_NUMBER_OF_AXLES = "vehicleNumberOfAxles"
        private const val VEHICLE_MAX_SPEED = "vehicleMaxSpeed"
        private const val VEHICLE_LOAD_TYPE = "vehicleLoadType"
        private const val VEHICLE_ADR_TUNNEL_RESTRICTION_CODE = "vehicleAdrTunnelRestrictionCode"

        // Not called by assembleMapAgnosticVehicleParameters; callers add dimensions through this
        // separately, and each null dimension adds nothing.
        fun assembleVehicleDimension(
            builder: HttpUrl.Builder,
            dimensions: VehicleDimensions,
        ) = with(dimensions) {
            ParametersAssembler.addParameterIfNotNull(
                builder,
                VEHICLE_WEIGHT,
                weight?.inWholeKilograms(),
            )
            ParametersAssembler.addParameterIfNotNull(
                builder,
                VEHICLE_AXLE_WEIGHT,
                axleWeight?.inWholeKilograms(),
            )
            ParametersAssembler.addParameterIfNotNull(builder, VEHICLE_LENGTH, length?.inMeters())
            ParametersAssembler.addParameterIfNotNull(builder, VEHICLE_WIDTH, width?.inMeters())
            ParametersAssembler.addParameterIfNotNull(builder, VEHICLE_HEIGHT, height?.inMeters())
            ParametersAssembler.addParameterIfNotNull(builder, VEHICLE_NUMBER_OF_AXLES, numberOfAxles)
        }
    }
}
