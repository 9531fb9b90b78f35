/*
 * Converts back-to-route options into the offline router's BackToRouteRequest proto. The shared
 * planning fields come from converting routePlanningOptions with the same traffic and store. The
 * original route, the current position, and the deviation point's leg and point indices are then
 * added.
 */
package com.obsatro.sdk.directions.binding.internal

import com.obsatro.sdk.datamanagement.datastore.StoreAccessProvider
import com.obsatro.sdk.routing.offline.client.protos.BackToRouteRequestKt
import com.obsatro.sdk.routing.offline.client.protos.Directions
import com.obsatro.sdk.routing.offline.client.protos.backToRouteRequest
import com.obsatro.sdk.routing.options.BackToRouteOptions
import com.obsatro.sdk.traffic.Traffic

internal fun BackToRouteOptions.toProto(traffic: Traffic?, store: StoreAccessProvider): Directions.BackToRouteRequest =
    backToRouteRequest {
        val commonProps = this@toProto.routePlanningOptions.toProto(traffic, store)
        // Each planning criterion gets the current heading when the location has a course. Without
        // a course, any heading already on the criterion is cleared, so an old value is not
        // carried into the request.
        val heading = this@toProto.currentLocation.course?.inWholeDegreesNormalized()
        this.planningCriteria.addAll(
            commonProps.planningCriteriaList.map {
                it.toBuilder().apply {
                    heading?.let {
                        setHeadingInDegrees(heading.toInt())
                    } ?: clearHeadingInDegrees()
                }.build()
            },
        )
        this.language = commonProps.language
        this.laneGroupResolution = commonProps.laneGroupResolution
        this.mode = commonProps.mode
        this.route = this@toProto.originalRoute.toProto()
        this.currentLocation = this@toProto.currentLocation.position.toProtoCoordinate()

        this.deviationPoint = BackToRouteRequestKt.pointOnRoute {
            this.legIndex = this@toProto.deviationPoint.legIndex
            this.pointIndex = this@toProto.deviationPoint.pointIndex
        }

        // These optional parts are copied only when the shared conversion produced them, and the
        // proto fields stay unset otherwise.
        commonProps.mapMatchedTrafficEventsResult?.let { mapMatchedTrafficEventsResult = it }
        commonProps.guidanceOptions?.let { guidanceOptions = it }
    }
