/*
 * Builds MapStructureStates messages through MapStructureStatesKt.Dsl and reads its two
 * sub-message fields as nullable values. Construction and copy both run the caller's block on a
 * builder and return the result of _build.
 */
@file:JvmName("MapStructureStatesKtKt")
package com.obsatro.sdk.mapupdate.onboard.proto

/**
 * ```
 * States of the whole map structure
 * ```
 *
 * Protobuf type `Map_update.MapStructureStates`
 */
@kotlin.jvm.JvmName("-initializemapStructureStates")
inline fun mapStructureStates(block: com.obsatro.sdk.mapupdate.onboard.proto.MapStructureStatesKt.Dsl.() -> kotlin.Unit): com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.MapStructureStates =
  com.obsatro.sdk.mapupdate.onboard.proto.MapStructureStatesKt.Dsl._create(com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.MapStructureStates.newBuilder()).apply { block() }._build()
/**
 * The block sees the receiver's current field values and may overwrite any of them.
 */
inline fun com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.MapStructureStates.copy(block: com.obsatro.sdk.mapupdate.onboard.proto.MapStructureStatesKt.Dsl.() -> kotlin.Unit): com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.MapStructureStates =
  com.obsatro.sdk.mapupdate.onboard.proto.MapStructureStatesKt.Dsl._create(this.toBuilder()).apply { block() }._build()

/**
 * Gives null when regionStates is unset, not the protobuf default instance, so callers can tell
 * absent from empty.
 */
val com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.MapStructureStatesOrBuilder.regionStatesOrNull: com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.MapRegionStates?
  get() = if (hasRegionStates()) getRegionStates() else null

/**
 * Same rule for sharedDataStates.
 */
val com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.MapStructureStatesOrBuilder.sharedDataStatesOrNull: com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.SharedDataStates?
  get() = if (hasSharedDataStates()) getSharedDataStates() else null
