package com.obsatro.sdk.mapupdate.onboard.proto

/**
 * Fields the block does not set are left at their protobuf defaults in the result.
 */
@kotlin.jvm.JvmName("_initializendsStoreAccessPermit")
inline fun ndsStoreAccessPermit(block: NdsStoreAccessPermitKt.Dsl.() -> kotlin.Unit): com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.NdsStoreAccessPermit =
  com.obsatro.sdk.mapupdate.onboard.proto.NdsStoreAccessPermitKt.Dsl
    ._create(com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.NdsStoreAccessPermit.newBuilder()).apply { block() }._build()

/**
 * Returns a new message; the receiver keeps its own values.
 */
inline fun MapUpdate.NdsStoreAccessPermit.copy(block: NdsStoreAccessPermitKt.Dsl.() -> kotlin.Unit): com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.NdsStoreAccessPermit =
  com.obsatro.sdk.mapupdate.onboard.proto.NdsStoreAccessPermitKt.Dsl
    ._create(this.toBuilder()).apply { block() }._build()
