/*
 * Gives ExitCarpoolLaneInstruction the same create, copy and OrNull accessor pattern as
 * ExitAutoTransportInstruction, with five of its message fields covered. The create and copy
 * helpers build a new message after the block runs, and copy leaves its source unchanged.
 */
package com.obsatro.sdk.navigation.navigationresumesnapshot.protos

/**
 * Builds a new `ExitCarpoolLaneInstruction` with the given DSL block.
 */
@kotlin.jvm.JvmName("_initializeexitCarpoolLaneInstruction")
public inline fun exitCarpoolLaneInstruction(block: ExitCarpoolLaneInstructionKt.Dsl.() -> kotlin.Unit): Instructions.ExitCarpoolLaneInstruction =
  ExitCarpoolLaneInstructionKt.Dsl._create(Instructions.ExitCarpoolLaneInstruction.newBuilder()).apply { block() }._build()

@kotlin.jvm.JvmSynthetic
public inline fun Instructions.ExitCarpoolLaneInstruction.copy(block: ExitCarpoolLaneInstructionKt.Dsl.() -> kotlin.Unit): Instructions.ExitCarpoolLaneInstruction =
  ExitCarpoolLaneInstructionKt.Dsl._create(this.toBuilder()).apply { block() }._build()

/**
 * The OrNull accessors return null when has reports the field unset, and never return the default
 * instance.
 */
public val Instructions.ExitCarpoolLaneInstructionOrBuilder.maneuverPointOrNull: Common.GeoPoint?
  get() = if (hasManeuverPoint()) getManeuverPoint() else null

public val Instructions.ExitCarpoolLaneInstructionOrBuilder.previousSignificantRoadOrNull: Instructions.Road?
  get() = if (hasPreviousSignificantRoad()) getPreviousSignificantRoad() else null

public val Instructions.ExitCarpoolLaneInstructionOrBuilder.nextSignificantRoadOrNull: Instructions.Road?
  get() = if (hasNextSignificantRoad()) getNextSignificantRoad() else null

public val Instructions.ExitCarpoolLaneInstructionOrBuilder.intersectionNameOrNull: Instructions.TextWithPhonetics?
  get() = if (hasIntersectionName()) getIntersectionName() else null

public val Instructions.ExitCarpoolLaneInstructionOrBuilder.signpostOrNull: Instructions.Signpost?
  get() = if (hasSignpost()) getSignpost() else null
