/*
 * Adds the charge-limit query parameters of an online routing request, each in kilowatt-hours,
 * from the charging settings in the planning options. Any limit that comes out null is left out.
 */
package com.obsatro.sdk.routing.online.common.request

import com.obsatro.sdk.routing.options.RoutePlanningOptions
import okhttp3.HttpUrl

internal object ChargingOptionsAssembler {
    private const val MIN_CHARGE_AT_DESTINATION = "minChargeAtDestinationInkWh"
    private const val MIN_CHARGE_AT_CHARGING_STOPS = "minChargeAtChargingStopsInkWh"
    private const val MIN_CHARGE_AT_FIRST_CHARGING_STOP = "minChargeAtFirstChargingStopInkWh"
    private const val CRITICAL_MIN_CHARGE_AT_DESTINATION = "criticalMinChargeAtDestinationInkWh"

    fun assembleChargeLimits(
        builder: HttpUrl.Builder,
        routePlanningOptions: RoutePlanningOptions,
    ) {
        val chargingOptions = routePlanningOptions.chargingOptions
        ParametersAssembler.addParameterIfNotNull(
            builder,
            MIN_CHARGE_AT_DESTINATION,
            chargingOptions?.run {
                // When the destination is a charging station, the lower of the destination and
                // charging-stop minimums is sent. For example, 10 kWh and 6 kWh send 6. Otherwise
                // the destination minimum is sent as it is.
                if (routePlanningOptions.itinerary.destination.chargingStationId != null) {
                    minOf(
                        minChargeAtDestination,
                        minChargeAtChargingStops,
                    ).inKilowattHours()
                } else {
                    minChargeAtDestination.inKilowattHours()
                }
            },
        )
        ParametersAssembler.addParameterIfNotNull(
            builder,
            MIN_CHARGE_AT_CHARGING_STOPS,
            chargingOptions?.minChargeAtChargingStops?.inKilowattHours(),
        )
        ParametersAssembler.addParameterIfNotNull(
            builder,
            MIN_CHARGE_AT_FIRST_CHARGING_STOP,
            chargingOptions?.minChargeAtFirstChargingStop?.inKilowattHours(),
        )
        // This value comes from the whole planning options through
        // calculateCriticalMinChargeAtDestination, not from chargingOptions directly.
        ParametersAssembler.addParameterIfNotNull(
            builder,
            CRITICAL_MIN_CHARGE_AT_DESTINATION,
            routePlanningOptions.calculateCriticalMinChargeAtDestination()?.inKilowattHours(),
        )
    }
}
