/*
 * Kotlin DSL entry points for MapStructure messages. mapStructure fills a fresh builder and copy
 * fills one seeded from an existing message, each through MapStructureKt.Dsl, with the caller's
 * block run before _build.
 */
@file:JvmName("MapStructureKtKt")
package com.obsatro.sdk.mapupdate.onboard.proto

/**
 * ```
 * Map structure
 * ```
 *
 * Protobuf type `Map_update.MapStructure`
 */
@kotlin.jvm.JvmName("-initializemapStructure")
inline fun mapStructure(block: com.obsatro.sdk.mapupdate.onboard.proto.MapStructureKt.Dsl.() -> kotlin.Unit): com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.MapStructure =
  com.obsatro.sdk.mapupdate.onboard.proto.MapStructureKt.Dsl._create(com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.MapStructure.newBuilder()).apply { block() }._build()
/**
 * The receiver is left unchanged, because the block only edits the copied builder.
 */
inline fun com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.MapStructure.copy(block: com.obsatro.sdk.mapupdate.onboard.proto.MapStructureKt.Dsl.() -> kotlin.Unit): com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.MapStructure =
  com.obsatro.sdk.mapupdate.onboard.proto.MapStructureKt.Dsl._create(this.toBuilder()).apply { block() }._build()
