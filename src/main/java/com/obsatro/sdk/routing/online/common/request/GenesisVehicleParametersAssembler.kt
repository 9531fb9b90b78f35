/*
 * Writes the vehicle query parameters for a request: the base-class map-agnostic set plus a
 * commercial flag, and, through a separate call, an electric toll transponder value.
 */
package com.obsatro.sdk.routing.online.common.request

import com.obsatro.sdk.vehicle.EtcTransponderAvailabilityType
import com.obsatro.sdk.vehicle.Motorized
import com.obsatro.sdk.vehicle.Vehicle
import okhttp3.HttpUrl

internal object GenesisVehicleParametersAssembler : VehicleParametersAssembler() {
    override fun assembleVehicle(
        builder: HttpUrl.Builder,
        vehicle: Vehicle,
        omitEvModelIdParams: Boolean,
    ) {
        assembleMapAgnosticVehicleParameters(builder, vehicle, omitEvModelIdParams)
        // Only Motorized vehicles give a non-null flag, written as "true" or "false"; other
        // vehicles add no vehicleCommercial parameter.
        ParametersAssembler.addParameterIfNotNull(builder, VEHICLE_COMMERCIAL, (vehicle as? Motorized)?.isCommercial)
    }

    /**
     * Not called by assembleVehicle, so callers that want the transponder parameter must call it
     * themselves on the same builder.
     */
    fun assembleVehicleEtcTransponder(
        builder: HttpUrl.Builder,
        vehicle: Motorized,
    ) {
        ParametersAssembler.addParameterIfNotNull(
            builder,
            VEHICLE_HAS_ELECTRIC_TOLL_COLLECTION_TRANSPONDER,
            if (vehicle.etcTransponderAvailability == EtcTransponderAvailabilityType.NotAvailable) {
                VEHICLE_ETC_TRANSPONDER_NONE
            } else {
                VEHICLE_ETC_TRANSPONDER_ALL
            },
        )
    }

    private const val VEHICLE_COMMERCIAL: String = "vehicleCommercial"
    private const val VEHICLE_HAS_ELECTRIC_TOLL_COLLECTION_TRANSPONDER: String =
        "vehicleHasElectricTollCollectionTransponder"
    private const val VEHICLE_ETC_TRANSPONDER_ALL: String = "all"
    private const val VEHICLE_ETC_TRANSPONDER_NONE: String = "none"
}
