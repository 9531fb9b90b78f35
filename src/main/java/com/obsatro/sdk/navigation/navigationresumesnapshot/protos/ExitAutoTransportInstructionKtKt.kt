/*
 * Builds and copies ExitAutoTransportInstruction messages through
 * ExitAutoTransportInstructionKt.Dsl, and adds null-returning accessors for six of its message
 * fields. Each helper hands the Dsl either a new builder or one seeded by toBuilder, runs the
 * caller's block on it and builds a new message. The copy source is left as it was, because
 * protobuf messages are immutable. The OrNull properties extend the OrBuilder interface, so they
 * work on messages and on builders alike.
 */
package com.obsatro.sdk.navigation.navigationresumesnapshot.protos

/**
 * Builds a new `ExitAutoTransportInstruction` with the given DSL block.
 */
@kotlin.jvm.JvmName("_initializeexitAutoTransportInstruction")
public inline fun exitAutoTransportInstruction(block: ExitAutoTransportInstructionKt.Dsl.() -> kotlin.Unit): Instructions.ExitAutoTransportInstruction =
  ExitAutoTransportInstructionKt.Dsl._create(Instructions.ExitAutoTransportInstruction.newBuilder()).apply { block() }._build()

/**
 * JvmSynthetic hides copy from Java callers, who can use toBuilder directly.
 */
@kotlin.jvm.JvmSynthetic
public inline fun Instructions.ExitAutoTransportInstruction.copy(block: ExitAutoTransportInstructionKt.Dsl.() -> kotlin.Unit): Instructions.ExitAutoTransportInstruction =
  ExitAutoTransportInstructionKt.Dsl._create(this.toBuilder()).apply { block() }._build()

/**
 * Each OrNull accessor checks has first, because the plain getter returns a default instance for
 * an unset field.
 */
public val Instructions.ExitAutoTransportInstructionOrBuilder.borderCrossingOrNull: Instructions.BorderCrossing?
  get() = if (hasBorderCrossing()) getBorderCrossing() else null

public val Instructions.ExitAutoTransportInstructionOrBuilder.maneuverPointOrNull: Common.GeoPoint?
  get() = if (hasManeuverPoint()) getManeuverPoint() else null

public val Instructions.ExitAutoTransportInstructionOrBuilder.previousSignificantRoadOrNull: Instructions.Road?
  get() = if (hasPreviousSignificantRoad()) getPreviousSignificantRoad() else null

public val Instructions.ExitAutoTransportInstructionOrBuilder.nextSignificantRoadOrNull: Instructions.Road?
  get() = if (hasNextSignificantRoad()) getNextSignificantRoad() else null

public val Instructions.ExitAutoTransportInstructionOrBuilder.intersectionNameOrNull: Instructions.TextWithPhonetics?
  get() = if (hasIntersectionName()) getIntersectionName() else null

public val Instructions.ExitAutoTransportInstructionOrBuilder.signpostOrNull: Instructions.Signpost?
  get() = if (hasSignpost()) getSignpost() else null
