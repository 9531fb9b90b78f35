/*
 * Builds and copies MergeInstruction messages through a Kotlin receiver block, and reads its
 * optional message fields as nullable values. Each builder path wraps a protobuf builder in
 * MergeInstructionKt.Dsl, runs the caller's block against it, then calls _build to produce an
 * immutable message. The OrNull properties check the matching has-method first, because the plain
 * getter returns a default value for an unset field rather than null.
 */
package com.obsatro.sdk.navigation.navigationresumesnapshot.protos

/**
 * Starts from an empty builder, so any field the block does not set keeps its protobuf default.
 */
@kotlin.jvm.JvmName("_initializemergeInstruction")
@kotlin.Suppress("NOTHING_TO_INLINE")
inline fun MergeInstruction(block: com.obsatro.sdk.navigation.navigationresumesnapshot.protos.MergeInstructionKt.Dsl.() -> kotlin.Unit): com.obsatro.sdk.navigation.navigationresumesnapshot.protos.Instructions.MergeInstruction =
  com.obsatro.sdk.navigation.navigationresumesnapshot.protos.MergeInstructionKt.Dsl._create(com.obsatro.sdk.navigation.navigationresumesnapshot.protos.Instructions.MergeInstruction.newBuilder()).apply { block() }._build()
/**
 * toBuilder seeds the builder with this message's fields, so the block only needs to change what
 * differs; the receiver itself is left unchanged and a new message is returned.
 */
public inline fun com.obsatro.sdk.navigation.navigationresumesnapshot.protos.Instructions.MergeInstruction.copy(block: com.obsatro.sdk.navigation.navigationresumesnapshot.protos.MergeInstructionKt.Dsl.() -> kotlin.Unit): com.obsatro.sdk.navigation.navigationresumesnapshot.protos.Instructions.MergeInstruction =
  com.obsatro.sdk.navigation.navigationresumesnapshot.protos.MergeInstructionKt.Dsl._create(this.toBuilder()).apply { block() }._build()
/**
 * Works on built messages and on builders alike, since it extends MergeInstructionOrBuilder; null
 * means the field was never set.
 */
public inline val com.obsatro.sdk.navigation.navigationresumesnapshot.protos.Instructions.MergeInstructionOrBuilder.maneuverPointOrNull: com.obsatro.sdk.navigation.navigationresumesnapshot.protos.Common.GeoPoint?
  get() = if (this.hasManeuverPoint()) this.maneuverPoint else null
public inline val com.obsatro.sdk.navigation.navigationresumesnapshot.protos.Instructions.MergeInstructionOrBuilder.previousSignificantRoadOrNull: com.obsatro.sdk.navigation.navigationresumesnapshot.protos.Instructions.Road?
  get() = if (this.hasPreviousSignificantRoad()) this.previousSignificantRoad else null
public inline val com.obsatro.sdk.navigation.navigationresumesnapshot.protos.Instructions.MergeInstructionOrBuilder.nextSignificantRoadOrNull: com.obsatro.sdk.navigation.navigationresumesnapshot.protos.Instructions.Road?
  get() = if (this.hasNextSignificantRoad()) this.nextSignificantRoad else null
public inline val com.obsatro.sdk.navigation.navigationresumesnapshot.protos.Instructions.MergeInstructionOrBuilder.intersectionNameOrNull: com.obsatro.sdk.navigation.navigationresumesnapshot.protos.Instructions.TextWithPhonetics?
  get() = if (this.hasIntersectionName()) this.intersectionName else null
public inline val com.obsatro.sdk.navigation.navigationresumesnapshot.protos.Instructions.MergeInstructionOrBuilder.signpostOrNull: com.obsatro.sdk.navigation.navigationresumesnapshot.protos.Instructions.Signpost?
  get() = if (this.hasSignpost()) this.signpost else null
