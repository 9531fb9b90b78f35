package com.obsatro.sdk.datamanagement.nds.proto

@kotlin.jvm.JvmName("-initializendsMapInfo")
inline fun ndsMapInfo(block: NdsMapInfoKt.Dsl.() -> Unit): NdsStoreAccess.NdsMapInfo =
  NdsMapInfoKt.Dsl._create(NdsStoreAccess.NdsMapInfo.newBuilder()).apply { block() }._build()

/**
 * Edits a builder from toBuilder, so the receiver stays unchanged and a new message is returned.
 */
inline fun NdsStoreAccess.NdsMapInfo.copy(block: NdsMapInfoKt.Dsl.() -> Unit): NdsStoreAccess.NdsMapInfo =
  NdsMapInfoKt.Dsl._create(this.toBuilder()).apply { block() }._build()
