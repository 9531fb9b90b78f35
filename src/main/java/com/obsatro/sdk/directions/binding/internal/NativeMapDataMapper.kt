/*
 * Converts between the offline routing protobuf messages and the SDK's NDS map-reference and route
 * types. The converters read a proto message and build the matching SDK value, turning centimeter
 * integers into Distance and second counts into Duration. createProtoArcInfo goes the other way
 * for arc infos, and extractArcKeys gathers the arc infos from all legs of a route.
 */
package com.obsatro.sdk.directions.binding.internal

import com.obsatro.quantity.Distance
import com.obsatro.sdk.directions.binding.internal.guidance.toGeoPoint
import com.obsatro.sdk.mapreferences.MapReferences
import com.obsatro.sdk.mapreferences.nds.NdsArcInfo
import com.obsatro.sdk.mapreferences.nds.NdsArcKey
import com.obsatro.sdk.mapreferences.nds.NdsMapId
import com.obsatro.sdk.mapreferences.nds.NdsMapReferences
import com.obsatro.sdk.mapreferences.nds.NdsRegionId
import com.obsatro.sdk.routing.offline.client.protos.Common
import com.obsatro.sdk.routing.offline.client.protos.Directions
import com.obsatro.sdk.routing.route.Route
import com.obsatro.sdk.routing.route.RoutePoint

import kotlin.time.DurationUnit
import kotlin.time.toDuration

fun Directions.MapId.convertMapId(): NdsMapId = NdsMapId(
    productId = productId,
    baselineId = baselineId,
    supplierId = supplierId,
)

fun Directions.RegionId.convertRegionId(): NdsRegionId = NdsRegionId(
    regionId = regionId,
    versionId = versionId,
)

/**
 * The arc key is read with toULong, and createProtoArcInfo writes it back with toLong.
 */
fun Directions.ArcInfo.convertArcInfo(): NdsArcInfo = NdsArcInfo(
    arcKey = NdsArcKey(arcKey.toULong()),
    arcLength = Distance.centimeters(arcLengthInCm),
    arcTailOffset = Distance.centimeters(arcTailOffsetInCm),
    arcHeadOffset = Distance.centimeters(arcHeadOffsetInCm),
    travelDistance = Distance.centimeters(travelDistanceInCm),
    regionId = regionId.convertRegionId(),
)

fun Directions.ArcInfo.convertRoutingArcInfo(): RoutingArcInfo = RoutingArcInfo(
    shape = shapeList.map(Common.Coordinate::toGeoPoint),
    travelDistance = Distance.centimeters(travelDistanceInCm),
    travelTime = travelTimeInSeconds.toDuration(DurationUnit.SECONDS),
)

fun Directions.FullRoutePoint.convertRoutePoint(): RoutePoint = RoutePoint(
    coordinate = coordinate.toGeoPoint(),
    routeOffset = Distance.centimeters(offsetInCentimeters),
    travelTime = travelTimeInSeconds.toDuration(DurationUnit.SECONDS),
    remainingBudget = if (hasRemainingBudget()) {
        remainingBudget.convertConsumption()
    } else {
        null
    },
)

fun createProtoArcInfo(ndsArcInfo: NdsArcInfo): Directions.ArcInfo = with(ndsArcInfo) {
    Directions.ArcInfo.newBuilder()
        .apply {
            // this@with is needed because inside the builder's apply, a bare arcKey or regionId
            // would name the builder's own property.
            arcKey = this@with.arcKey.value.toLong()
            // Each distance is written as whole centimeters narrowed to Int, matching the
            // centimeter fields that convertArcInfo reads back.
            arcLengthInCm = this@with.arcLength.inWholeCentimeters().toInt()
            arcTailOffsetInCm = this@with.arcTailOffset.inWholeCentimeters().toInt()
            arcHeadOffsetInCm = this@with.arcHeadOffset.inWholeCentimeters().toInt()
            travelDistanceInCm = this@with.travelDistance.inWholeCentimeters().toInt()
            regionId = Directions.RegionId.newBuilder().apply {
                regionId = this@with.regionId.regionId
                versionId = this@with.regionId.versionId
            }.build()
        }
        .build()
}

/**
 * Only NDS references are accepted. Any other MapReferences type throws IllegalArgumentException
 * rather than being skipped.
 */
private fun MapReferences.asNdsMapReference(): NdsMapReferences =
    this as? NdsMapReferences
        ?: throw IllegalArgumentException("Map references have to be of type NdsMapReferences")

fun extractArcKeys(route: Route): List<NdsArcInfo> =
    buildList {
        // Legs with null map references add nothing. Arc infos keep leg order, and one leg with
        // non-NDS references makes the whole call throw.
        route.legs.forEach { routeLeg ->
            addAll(
                routeLeg.mapReferences?.asNdsMapReference()?.arcInfos ?: emptyList(),
            )
        }
    }
