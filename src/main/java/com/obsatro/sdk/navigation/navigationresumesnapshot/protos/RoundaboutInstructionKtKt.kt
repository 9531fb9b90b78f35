/*
 * Creates RoundaboutInstruction messages by running a DSL block on a builder, and reads five
 * message fields as nullable values. Each OrNull property checks the field's has method first, so
 * an unset field gives null rather than a default instance.
 */
@file:JvmName("RoundaboutInstructionKtKt")

package com.obsatro.sdk.navigation.navigationresumesnapshot.protos

/**
 * The block runs on an empty builder.
 */
@JvmName("_initializeroundaboutInstruction")
inline fun roundaboutInstruction(block: RoundaboutInstructionKt.Dsl.() -> Unit): Instructions.RoundaboutInstruction =
    RoundaboutInstructionKt.Dsl._create(Instructions.RoundaboutInstruction.newBuilder())
        .apply { block() }
        ._build()

/**
 * Starts from this message's fields, and the block changes only what it sets.
 */
inline fun Instructions.RoundaboutInstruction.copy(block: RoundaboutInstructionKt.Dsl.() -> Unit): Instructions.RoundaboutInstruction =
    RoundaboutInstructionKt.Dsl._create(this.toBuilder()).apply { block() }._build()

/**
 * Gives null when no maneuver point is set.
 */
val Instructions.RoundaboutInstructionOrBuilder.maneuverPointOrNull: Common.GeoPoint?
    get() = if (hasManeuverPoint()) maneuverPoint else null

/**
 * Gives null when no previous significant road is set.
 */
val Instructions.RoundaboutInstructionOrBuilder.previousSignificantRoadOrNull: Instructions.Road?
    get() = if (hasPreviousSignificantRoad()) previousSignificantRoad else null

/**
 * Gives null when no next significant road is set.
 */
val Instructions.RoundaboutInstructionOrBuilder.nextSignificantRoadOrNull: Instructions.Road?
    get() = if (hasNextSignificantRoad()) nextSignificantRoad else null

/**
 * Gives null when no intersection name is set.
 */
val Instructions.RoundaboutInstructionOrBuilder.intersectionNameOrNull: Instructions.TextWithPhonetics?
    get() = if (hasIntersectionName()) intersectionName else null

/**
 * Gives null when no signpost is set.
 */
val Instructions.RoundaboutInstructionOrBuilder.signpostOrNull: Instructions.Signpost?
    get() = if (hasSignpost()) signpost else null
