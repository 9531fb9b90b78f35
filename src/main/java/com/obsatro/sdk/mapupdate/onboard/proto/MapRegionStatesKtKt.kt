/*
 * Kotlin DSL entry points for MapRegionStates messages. mapRegionStates starts from an empty
 * builder and copy starts from an existing message. Both wrap the builder in
 * MapRegionStatesKt.Dsl, apply the caller's block, then call _build.
 */
@file:JvmName("MapRegionStatesKtKt")
package com.obsatro.sdk.mapupdate.onboard.proto

/**
 * ```
 *  States of map regions
 *
 * ```
 *
 * Protobuf type `Map_update.MapRegionStates`
 */
@kotlin.jvm.JvmName("-initializemapRegionStates")
inline fun mapRegionStates(block: com.obsatro.sdk.mapupdate.onboard.proto.MapRegionStatesKt.Dsl.() -> kotlin.Unit): com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.MapRegionStates =
  com.obsatro.sdk.mapupdate.onboard.proto.MapRegionStatesKt.Dsl._create(com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.MapRegionStates.newBuilder()).apply { block() }._build()
/**
 * Copying a message and setting one field in the block gives a new message that differs from the
 * receiver only in that field.
 */
inline fun com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.MapRegionStates.copy(block: com.obsatro.sdk.mapupdate.onboard.proto.MapRegionStatesKt.Dsl.() -> kotlin.Unit): com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.MapRegionStates =
  com.obsatro.sdk.mapupdate.onboard.proto.MapRegionStatesKt.Dsl._create(this.toBuilder()).apply { block() }._build()
