/*
 * Kotlin DSL entry points for MapUpdateAvailabilityCheckInfo messages. A new message is made by
 * running the caller's block on MapUpdateAvailabilityCheckInfoKt.Dsl around an empty builder. copy
 * does the same around toBuilder() of an existing message.
 */
@file:JvmName("MapUpdateAvailabilityCheckInfoKtKt")
package com.obsatro.sdk.mapupdate.onboard.proto

/**
 * ```
 * Information related to online map update availability check
 * ```
 *
 * Protobuf type `Map_update.MapUpdateAvailabilityCheckInfo`
 */
@kotlin.jvm.JvmName("-initializemapUpdateAvailabilityCheckInfo")
inline fun mapUpdateAvailabilityCheckInfo(block: com.obsatro.sdk.mapupdate.onboard.proto.MapUpdateAvailabilityCheckInfoKt.Dsl.() -> kotlin.Unit): com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.MapUpdateAvailabilityCheckInfo =
  com.obsatro.sdk.mapupdate.onboard.proto.MapUpdateAvailabilityCheckInfoKt.Dsl._create(com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.MapUpdateAvailabilityCheckInfo.newBuilder()).apply { block() }._build()
/**
 * Because the function is inline, the block runs in place at the call site. The result is a
 * separate message built from the copied builder.
 */
inline fun com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.MapUpdateAvailabilityCheckInfo.copy(block: com.obsatro.sdk.mapupdate.onboard.proto.MapUpdateAvailabilityCheckInfoKt.Dsl.() -> kotlin.Unit): com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.MapUpdateAvailabilityCheckInfo =
  com.obsatro.sdk.mapupdate.onboard.proto.MapUpdateAvailabilityCheckInfoKt.Dsl._create(this.toBuilder()).apply { block() }._build()
