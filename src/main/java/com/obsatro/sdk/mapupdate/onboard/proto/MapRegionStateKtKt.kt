/*
 * Kotlin DSL entry points for MapRegionState messages. Each call wraps a protobuf builder in
 * MapRegionStateKt.Dsl, runs the caller's block on it to set fields, then returns the built
 * message from _build.
 */
@file:JvmName("MapRegionStateKtKt")
package com.obsatro.sdk.mapupdate.onboard.proto

/**
 * ```
 * State of map region
 * ```
 *
 * Protobuf type `Map_update.MapRegionState`
 */
@kotlin.jvm.JvmName("-initializemapRegionState")
inline fun mapRegionState(block: com.obsatro.sdk.mapupdate.onboard.proto.MapRegionStateKt.Dsl.() -> kotlin.Unit): com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.MapRegionState =
  com.obsatro.sdk.mapupdate.onboard.proto.MapRegionStateKt.Dsl._create(com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.MapRegionState.newBuilder()).apply { block() }._build()
/**
 * Starts from toBuilder(), so any field the block leaves alone keeps the receiver's value, and the
 * receiver itself is not changed.
 */
inline fun com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.MapRegionState.copy(block: com.obsatro.sdk.mapupdate.onboard.proto.MapRegionStateKt.Dsl.() -> kotlin.Unit): com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.MapRegionState =
  com.obsatro.sdk.mapupdate.onboard.proto.MapRegionStateKt.Dsl._create(this.toBuilder()).apply { block() }._build()
