/*
 * Creates and copies WaypointInstruction messages through a DSL block applied to a builder, and
 * exposes nullable views of its message-typed fields. Creation starts from an empty builder, while
 * copy starts from toBuilder(), so any field the block leaves alone keeps this message's value.
 */
package com.obsatro.sdk.navigation.navigationresumesnapshot.protos

fun _initializewaypointInstruction(
    block: WaypointInstructionKt.Dsl.() -> Unit,
): Instructions.WaypointInstruction =
    WaypointInstructionKt.Dsl._create(Instructions.WaypointInstruction.newBuilder()).apply {
        block()
    }._build()

public fun Instructions.WaypointInstruction.copy(
    block: WaypointInstructionKt.Dsl.() -> Unit,
): Instructions.WaypointInstruction =
    WaypointInstructionKt.Dsl._create(this.toBuilder()).apply { block() }._build()

/**
 * Each OrNull property checks the has-method first, so an unset field reads as null rather than as
 * the getter's default instance; they work on both built messages and builders.
 */
val Instructions.WaypointInstructionOrBuilder.maneuverPointOrNull: Common.GeoPoint?
    get() = if (hasManeuverPoint()) getManeuverPoint() else null

val Instructions.WaypointInstructionOrBuilder.previousSignificantRoadOrNull: Instructions.Road?
    get() = if (hasPreviousSignificantRoad()) getPreviousSignificantRoad() else null

val Instructions.WaypointInstructionOrBuilder.nextSignificantRoadOrNull: Instructions.Road?
    get() = if (hasNextSignificantRoad()) getNextSignificantRoad() else null

val Instructions.WaypointInstructionOrBuilder.intersectionNameOrNull: Instructions.TextWithPhonetics?
    get() = if (hasIntersectionName()) getIntersectionName() else null

val Instructions.WaypointInstructionOrBuilder.signpostOrNull: Instructions.Signpost?
    get() = if (hasSignpost()) getSignpost() else null

val Instructions.WaypointInstructionOrBuilder.routeStopOrNull: RoutePlanningOptionsOuterClass.RouteStop?
    get() = if (hasRouteStop()) getRouteStop() else null
