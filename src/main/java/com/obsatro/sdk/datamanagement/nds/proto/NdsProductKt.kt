package com.obsatro.sdk.datamanagement.nds.proto

/**
 * JvmName begins with a dash, which is no valid Java identifier, so Java callers cannot call it by
 * name.
 */
@kotlin.jvm.JvmName("-initializendsProduct")
inline fun ndsProduct(block: NdsProductKt.Dsl.() -> Unit): NdsStoreAccess.NdsProduct =
  NdsProductKt.Dsl._create(NdsStoreAccess.NdsProduct.newBuilder()).apply { block() }._build()

inline fun NdsStoreAccess.NdsProduct.copy(block: NdsProductKt.Dsl.() -> Unit): NdsStoreAccess.NdsProduct =
  NdsProductKt.Dsl._create(this.toBuilder()).apply { block() }._build()
