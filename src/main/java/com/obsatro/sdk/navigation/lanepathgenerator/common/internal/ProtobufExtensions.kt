/*
 * Converts lane-level navigation requests into protobuf messages and turns protobuf lane guidance
 * bytes back into domain objects. toProto first builds the route window message, with each offset
 * in whole centimeters and each arc as a RouteArc. It then wraps that window with the route id as
 * text and a lane group resolution chosen by a feature toggle. fromProto parses the bytes and
 * rebuilds the nested guidance list, lane-level routes and steps, reading every offset as
 * centimeters.
 */
package com.obsatro.sdk.navigation.lanepathgenerator.common.internal

import com.obsatro.quantity.Distance
import com.obsatro.sdk.common.UniqueId
import com.obsatro.sdk.featuretoggle.FeatureToggleController
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.navigation.guidance.LaneGuidanceList
import com.obsatro.sdk.navigation.guidance.LaneLevelRoute
import com.obsatro.sdk.navigation.guidance.LaneLevelRouteStep
import com.obsatro.sdk.navigation.guidance.LaneReference
import com.obsatro.sdk.navigation.lanepathgenerator.protos.LaneGuidanceListOuterClass
import com.obsatro.sdk.navigation.lanepathgenerator.protos.LlnRequest.LaneGroupResolution
import com.obsatro.sdk.navigation.lanepathgenerator.protos.LlnRequest.RouteArc
import com.obsatro.sdk.routing.featuretoggle.ResolveLaneGroupsByRoutingLinkOnlyFeature
import com.obsatro.sdk.navigation.lanepathgenerator.protos.LlnRequest.LaneLevelNavigationRequest as ProtoLaneLevelNavigationRequest
import com.obsatro.sdk.navigation.lanepathgenerator.protos.LlnRequest.RouteWindow as ProtoRouteWindow

private fun createProtoLaneGroupResolution(): LaneGroupResolution {
    // The toggle is read on each conversion, so a change applies to the next request; enabled
    // selects routing-link-only resolution, otherwise link and cross-link.
    return if (FeatureToggleController.isEnabled(ResolveLaneGroupsByRoutingLinkOnlyFeature)) {
        LaneGroupResolution.kRoutingLinkOnly
    } else {
        LaneGroupResolution.kLinkAndCrossLink
    }
}

internal fun LaneLevelNavigationRequest.toProto(): ProtoLaneLevelNavigationRequest {
    val protoRouteWindow = ProtoRouteWindow.newBuilder().apply {
        // Offsets are truncated to whole centimeters and stored as Int, so 1.5 km becomes 150000
        // and the Int range covers about 21,474 km.
        startOffsetInCentimeters = routeWindow.startOffset.inWholeCentimeters().toInt()
        endOffsetInCentimeters = routeWindow.endOffset.inWholeCentimeters().toInt()
        addAllRouteArcs(
            routeWindow.routeArcs.map { arc ->
                RouteArc.newBuilder().apply {
                    // The unsigned key keeps its bits as a signed Long, so a key above
                    // Long.MAX_VALUE arrives as a negative number.
                    arcKey = arc.key.toLong()
                    headOffsetOnRouteInCentimeters = arc.arcHeadOffset.inWholeCentimeters().toInt()
                    tailOffsetOnRouteInCentimeters = arc.arcTailOffset.inWholeCentimeters().toInt()
                }.build()
            },
        )
    }.build()

    return ProtoLaneLevelNavigationRequest.newBuilder().apply {
        // The label is needed because a bare routeId inside apply would resolve to the builder's
        // own field.
        routeId = this@toProto.routeId.toString()
        routeWindow = protoRouteWindow
        laneGroupResolution = createProtoLaneGroupResolution()
    }.build()
}

@Suppress("ComplexMethod")
internal fun ByteArray.fromProto(): LaneGuidanceList {
    // parseFrom throws on malformed bytes, and nothing here catches it, so the failure reaches the
    // caller.
    val laneGuidanceListOuterClass: LaneGuidanceListOuterClass.LaneGuidanceList =
        LaneGuidanceListOuterClass.LaneGuidanceList.parseFrom(this)
    // The list and each lane-level route get a new no-argument UniqueId rather than an id from the
    // message, while each step's lane reference uses the message's link, lane group and track ids.
    return LaneGuidanceList(
        UniqueId(),
        Distance.centimeters(laneGuidanceListOuterClass.startOffsetInCentimeters),
        Distance.centimeters(laneGuidanceListOuterClass.endOffsetInCentimeters),
        laneGuidanceListOuterClass.laneLevelRoutesList.map { laneLevelRoute ->
            LaneLevelRoute(
                UniqueId(),
                Distance.centimeters(laneLevelRoute.startOffsetInCentimeters),
                Distance.centimeters(laneLevelRoute.endOffsetInCentimeters),
                laneLevelRoute.stepsList.map { step ->
                    LaneLevelRouteStep(
                        step.centerPolylineList.map { GeoPoint(it.latitudeInDegrees, it.longitudeInDegrees) },
                        Distance.centimeters(step.startOffsetInCentimeters),
                        Distance.centimeters(step.endOffsetInCentimeters),
                        step.changesLane,
                        LaneReference(
                            UniqueId(step.linkId),
                            UniqueId(step.laneGroupId),
                            UniqueId(step.trackId),
                        ),
                    )
                },
            )
        },
    )
}
