/*
 * Builds MapStructureDataOrError messages through MapStructureDataOrErrorKt.Dsl. Three nullable
 * getters read its sub-messages only when they are set.
 */
@file:JvmName("MapStructureDataOrErrorKtKt")
package com.obsatro.sdk.mapupdate.onboard.proto

/**
 * Starts from an empty builder, so every field the block does not set keeps its protobuf default.
 */
@kotlin.jvm.JvmName("-initializemapStructureDataOrError")
inline fun mapStructureDataOrError(block: com.obsatro.sdk.mapupdate.onboard.proto.MapStructureDataOrErrorKt.Dsl.() -> kotlin.Unit): com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.MapStructureDataOrError =
  com.obsatro.sdk.mapupdate.onboard.proto.MapStructureDataOrErrorKt.Dsl._create(com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.MapStructureDataOrError.newBuilder()).apply { block() }._build()
/**
 * Edits a builder made by toBuilder(), so the original message stays as it was.
 */
inline fun com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.MapStructureDataOrError.copy(block: com.obsatro.sdk.mapupdate.onboard.proto.MapStructureDataOrErrorKt.Dsl.() -> kotlin.Unit): com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.MapStructureDataOrError =
  com.obsatro.sdk.mapupdate.onboard.proto.MapStructureDataOrErrorKt.Dsl._create(this.toBuilder()).apply { block() }._build()

/**
 * Gives null instead of the default MapStructure that the plain getter returns when unset. It
 * works on messages and builders alike.
 */
val com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.MapStructureDataOrErrorOrBuilder.mapStructureOrNull: com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.MapStructure?
  get() = if (hasMapStructure()) getMapStructure() else null

/**
 * Same null-when-unset rule, for regionStates.
 */
val com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.MapStructureDataOrErrorOrBuilder.regionStatesOrNull: com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.MapRegionStates?
  get() = if (hasRegionStates()) getRegionStates() else null

/**
 * Same rule for sharedDataStates; checking hasSharedDataStates() first is what tells unset apart
 * from set to default.
 */
val com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.MapStructureDataOrErrorOrBuilder.sharedDataStatesOrNull: com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.SharedDataStates?
  get() = if (hasSharedDataStates()) getSharedDataStates() else null
