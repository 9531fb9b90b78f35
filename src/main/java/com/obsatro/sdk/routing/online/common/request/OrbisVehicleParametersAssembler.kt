/*
 * Fulfils assembleVehicle with the shared map-agnostic vehicle parameters alone, adding no query
 * parameters of its own.
 */
package com.obsatro.sdk.routing.online.common.request

import com.obsatro.sdk.vehicle.Vehicle
import okhttp3.HttpUrl

internal object OrbisVehicleParametersAssembler : VehicleParametersAssembler() {
    override fun assembleVehicle(
        builder: HttpUrl.Builder,
        vehicle: Vehicle,
        omitEvModelIdParams: Boolean,
    ) {
        assembleMapAgnosticVehicleParameters(builder, vehicle, omitEvModelIdParams)
    }
}
