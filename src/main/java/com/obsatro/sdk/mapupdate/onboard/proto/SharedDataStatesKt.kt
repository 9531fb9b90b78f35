package com.obsatro.sdk.mapupdate.onboard.proto

/**
 * Any field the block does not set keeps its protobuf default.
 */
@kotlin.jvm.JvmName("_initializesharedDataStates")
inline fun sharedDataStates(block: SharedDataStatesKt.Dsl.() -> kotlin.Unit): com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.SharedDataStates =
  com.obsatro.sdk.mapupdate.onboard.proto.SharedDataStatesKt.Dsl
    ._create(com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.SharedDataStates.newBuilder()).apply { block() }._build()

/**
 * Builds a new message from a copy; the receiver itself stays as it was.
 */
inline fun MapUpdate.SharedDataStates.copy(block: SharedDataStatesKt.Dsl.() -> kotlin.Unit): com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.SharedDataStates =
  com.obsatro.sdk.mapupdate.onboard.proto.SharedDataStatesKt.Dsl
    ._create(this.toBuilder()).apply { block() }._build()
