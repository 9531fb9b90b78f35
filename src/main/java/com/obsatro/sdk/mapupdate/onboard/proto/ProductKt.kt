package com.obsatro.sdk.mapupdate.onboard.proto

/**
 * Any field the block leaves alone ends up at its protobuf default.
 */
@kotlin.jvm.JvmName("_initializeproduct")
inline fun product(block: ProductKt.Dsl.() -> kotlin.Unit): com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.Product =
  com.obsatro.sdk.mapupdate.onboard.proto.ProductKt.Dsl
    ._create(com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.Product.newBuilder()).apply { block() }._build()

/**
 * Untouched fields keep the receiver's values; the receiver itself is not modified.
 */
inline fun MapUpdate.Product.copy(block: ProductKt.Dsl.() -> kotlin.Unit): com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.Product =
  com.obsatro.sdk.mapupdate.onboard.proto.ProductKt.Dsl
    ._create(this.toBuilder()).apply { block() }._build()
