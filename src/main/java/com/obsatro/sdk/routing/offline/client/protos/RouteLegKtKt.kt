/*
 * Entry points for building and editing a Directions.RouteLeg through RouteLegKt.Dsl, plus readers
 * for its six message fields that return null when the matching has check is false, instead of a
 * default instance. The Dsl's own chargingStopDetailsOrNull reads through the last of these on its
 * builder.
 */
@file:JvmName("RouteLegKtKt")

package com.obsatro.sdk.routing.offline.client.protos

/**
 * Starts from a fresh builder, so any field the block doesn't set stays at its default.
 */
@kotlin.jvm.JvmName("-initializerouteLeg")
inline fun routeLeg(block: RouteLegKt.Dsl.() -> Unit): Directions.RouteLeg =
    RouteLegKt.Dsl._create(Directions.RouteLeg.newBuilder()).apply { block() }._build()

/**
 * Edits a builder copied from this leg. For example, leg.copy { clearPolyline() } keeps the
 * summary and instructions, but polylineOrNull on the result is null.
 */
inline fun com.obsatro.sdk.routing.offline.client.protos.Directions.RouteLeg.copy(block: com.obsatro.sdk.routing.offline.client.protos.RouteLegKt.Dsl.() -> Unit): com.obsatro.sdk.routing.offline.client.protos.Directions.RouteLeg =
    com.obsatro.sdk.routing.offline.client.protos.RouteLegKt.Dsl._create(this.toBuilder()).apply { block() }._build()

val com.obsatro.sdk.routing.offline.client.protos.Directions.RouteLegOrBuilder.summaryOrNull: com.obsatro.sdk.routing.offline.client.protos.Directions.RouteSummary?
    get() = if (hasSummary()) getSummary() else null

val com.obsatro.sdk.routing.offline.client.protos.Directions.RouteLegOrBuilder.polylineOrNull: com.obsatro.sdk.routing.offline.client.protos.Directions.Polyline?
    get() = if (hasPolyline()) getPolyline() else null

val com.obsatro.sdk.routing.offline.client.protos.Directions.RouteLegOrBuilder.instructionsOrNull: com.obsatro.sdk.routing.offline.client.protos.Directions.Instructions?
    get() = if (hasInstructions()) getInstructions() else null

val com.obsatro.sdk.routing.offline.client.protos.Directions.RouteLegOrBuilder.mapDataOrNull: com.obsatro.sdk.routing.offline.client.protos.Directions.MapData?
    get() = if (hasMapData()) getMapData() else null

val com.obsatro.sdk.routing.offline.client.protos.Directions.RouteLegOrBuilder.laneSectionsOrNull: com.obsatro.sdk.routing.offline.client.protos.Directions.LaneSections?
    get() = if (hasLaneSections()) getLaneSections() else null

/**
 * Declared on RouteLegOrBuilder, so it also works on the Directions.RouteLeg.Builder that the Dsl
 * passes in.
 */
val com.obsatro.sdk.routing.offline.client.protos.Directions.RouteLegOrBuilder.chargingStopDetailsOrNull: com.obsatro.sdk.routing.offline.client.protos.ChargingStop.ChargingStopDetails?
    get() = if (hasChargingStopDetails()) getChargingStopDetails() else null
