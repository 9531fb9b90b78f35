/*
 * Supplies the Orbis-specific query parameters for a route URL by overriding the
 * RouteUrlParameters hooks. Only the avoid and route hooks write anything; the path and vehicle
 * hooks leave the builder untouched.
 */
package com.obsatro.sdk.routing.online.internal

import com.obsatro.sdk.routing.online.common.request.ParametersAssembler
import com.obsatro.sdk.routing.online.common.request.toOrbisParameterString
import com.obsatro.sdk.routing.online.common.response.mapper.toOrbisJsonModel
import com.obsatro.sdk.routing.options.RoutePlanningOptions
import okhttp3.HttpUrl

internal object OrbisParameterAppender : RouteUrlParameters() {
    override fun addPathParameters(builder: HttpUrl.Builder) {
        // do nothing
    }

    override fun addAvoidParameters(
        builder: HttpUrl.Builder,
        planningOptions: RoutePlanningOptions,
    ) {
        // The reconstruction mode is written from the avoid hook, so it is added wherever that
        // hook is called.
        val reconstructionMode = planningOptions.reconstructionMode.toOrbisParameterString()
        ParametersAssembler.addParameterIfNotNull(builder, "reconstructionMode", reconstructionMode)
    }

    override fun addRouteParameters(
        builder: HttpUrl.Builder,
        planningOptions: RoutePlanningOptions,
    ) {
        val costModel = planningOptions.costModel
        // Route type and traffic are sent only when no charging options are set; with charging
        // options, neither parameter is added.
        if (planningOptions.chargingOptions == null) {
            // A null costModel makes each safe-call chain yield null, so the value passed here is
            // null.
            ParametersAssembler.addParameterIfNotNull(
                builder,
                "routeType",
                costModel?.routeType?.toOrbisJsonModel()?.content,
            )
            ParametersAssembler.addParameterIfNotNull(
                builder,
                "traffic",
                costModel?.considerTraffic?.toOrbisJsonModel(),
            )
        }
    }

    override fun addVehicleParameters(
        builder: HttpUrl.Builder,
        planningOptions: RoutePlanningOptions,
    ) {
        // do nothing
    }
}
