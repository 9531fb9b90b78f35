package com.obsatro.sdk.datamanagement.nds.proto

/**
 * Starts from an empty builder, so fields the block leaves unset keep their protobuf defaults.
 */
@kotlin.jvm.JvmName("-initializendsProducts")
inline fun ndsProducts(block: NdsProductsKt.Dsl.() -> Unit): NdsStoreAccess.NdsProducts =
  NdsProductsKt.Dsl._create(NdsStoreAccess.NdsProducts.newBuilder()).apply { block() }._build()

inline fun NdsStoreAccess.NdsProducts.copy(block: NdsProductsKt.Dsl.() -> Unit): NdsStoreAccess.NdsProducts =
  NdsProductsKt.Dsl._create(this.toBuilder()).apply { block() }._build()
