package com.obsatro.sdk.mapupdate.onboard.proto

/**
 * Any field the block does not set keeps its protobuf default.
 */
@kotlin.jvm.JvmName("_initializesharedDataIds")
inline fun sharedDataIds(block: SharedDataIdsKt.Dsl.() -> kotlin.Unit): com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.SharedDataIds =
  com.obsatro.sdk.mapupdate.onboard.proto.SharedDataIdsKt.Dsl
    ._create(com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.SharedDataIds.newBuilder()).apply { block() }._build()

/**
 * Builds a new message from a copy; the receiver stays as it was.
 */
inline fun MapUpdate.SharedDataIds.copy(block: SharedDataIdsKt.Dsl.() -> kotlin.Unit): com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.SharedDataIds =
  com.obsatro.sdk.mapupdate.onboard.proto.SharedDataIdsKt.Dsl
    ._create(this.toBuilder()).apply { block() }._build()
