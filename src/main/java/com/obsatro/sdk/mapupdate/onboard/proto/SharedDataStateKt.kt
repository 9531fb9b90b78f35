package com.obsatro.sdk.mapupdate.onboard.proto

/**
 * Any field the block does not set keeps its protobuf default.
 */
@kotlin.jvm.JvmName("_initializesharedDataState")
inline fun sharedDataState(block: SharedDataStateKt.Dsl.() -> kotlin.Unit): com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.SharedDataState =
  com.obsatro.sdk.mapupdate.onboard.proto.SharedDataStateKt.Dsl
    ._create(com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.SharedDataState.newBuilder()).apply { block() }._build()

/**
 * Builds a new message from a copy; the receiver itself stays as it was.
 */
inline fun MapUpdate.SharedDataState.copy(block: SharedDataStateKt.Dsl.() -> kotlin.Unit): com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.SharedDataState =
  com.obsatro.sdk.mapupdate.onboard.proto.SharedDataStateKt.Dsl
    ._create(this.toBuilder()).apply { block() }._build()
