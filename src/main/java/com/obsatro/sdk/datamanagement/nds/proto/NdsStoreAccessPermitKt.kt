package com.obsatro.sdk.datamanagement.nds.proto

@kotlin.jvm.JvmName("-initializendsStoreAccessPermit")
inline fun ndsStoreAccessPermit(block: NdsStoreAccessPermitKt.Dsl.() -> Unit): NdsStoreAccess.NdsStoreAccessPermit =
  NdsStoreAccessPermitKt.Dsl._create(NdsStoreAccess.NdsStoreAccessPermit.newBuilder()).apply { block() }._build()

/**
 * Only the copied builder is changed; the receiver permit keeps its values.
 */
inline fun NdsStoreAccess.NdsStoreAccessPermit.copy(block: NdsStoreAccessPermitKt.Dsl.() -> Unit): NdsStoreAccess.NdsStoreAccessPermit =
  NdsStoreAccessPermitKt.Dsl._create(this.toBuilder()).apply { block() }._build()
