/*
 * Fills an OkHttp URL builder with route planning query parameters taken from
 * RoutePlanningOptions, as a singleton that implements the hooks of RouteUrlParameters. Each hook
 * writes its own parameters through ParametersAssembler, reading the cost model, the
 * reconstruction mode or the thrilling route settings. The path hook reads no options at all.
 * Which hooks run, and in what order, is decided by the caller.
 */
package com.obsatro.sdk.routing.online.internal

import com.obsatro.sdk.routing.online.common.request.ParametersAssembler
import com.obsatro.sdk.routing.online.common.request.toGenesisParameterString
import com.obsatro.sdk.routing.online.common.request.toParameterString
import com.obsatro.sdk.routing.online.common.response.mapper.toGenesisJsonModel
import com.obsatro.sdk.routing.options.RoutePlanningOptions
import com.obsatro.sdk.routing.options.calculation.RouteType
import okhttp3.HttpUrl

internal object RoutePlanningParameters : RouteUrlParameters() {

    override fun addRouteParameters(
        urlBuilder: HttpUrl.Builder,
        planningOptions: RoutePlanningOptions,
    ) {
        // costModel may be null, and then routeType and traffic both reach ParametersAssembler as
        // null values.
        val costModel = planningOptions.costModel
        ParametersAssembler.addParameterIfNotNull(
            urlBuilder,
            "routeType",
            costModel?.routeType?.toGenesisJsonModel()?.content,
        )
        ParametersAssembler.addParameterIfNotNull(
            urlBuilder,
            "traffic",
            costModel?.considerTraffic?.toGenesisJsonModel(),
        )
        // coordinatePrecision is always passed as full, whatever the options say.
        ParametersAssembler.addParameterIfNotNull(urlBuilder, "coordinatePrecision", "full")
    }

    override fun addAvoidParameters(
        urlBuilder: HttpUrl.Builder,
        planningOptions: RoutePlanningOptions,
    ) {
        ParametersAssembler.addParameterIfNotNull(
            urlBuilder,
            "reconstructionMode",
            planningOptions.reconstructionMode.toGenesisParameterString(),
        )
    }

    /**
     * Only a RouteType.Thrilling route type contributes hilliness and windingness; any other route
     * type, or a missing cost model, skips both calls.
     */
    public override fun addVehicleParameters(
        urlBuilder: HttpUrl.Builder,
        planningOptions: RoutePlanningOptions,
    ) {
        (planningOptions.costModel?.routeType as? RouteType.Thrilling)?.let {
            ParametersAssembler.addParameterIfNotNull(
                urlBuilder,
                "hilliness",
                it.hilliness?.toParameterString(),
            )
            ParametersAssembler.addParameterIfNotNull(
                urlBuilder,
                "windingness",
                it.windingness?.toParameterString(),
            )
        }
    }

    override fun addPathParameters(
        urlBuilder: HttpUrl.Builder,
    ) {
        ParametersAssembler.addParameterIfNotNull(
            urlBuilder,
            "includeTollPaymentTypes",
            "all",
        )
    }
}
