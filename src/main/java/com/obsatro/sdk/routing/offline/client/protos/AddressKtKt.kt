/*
 * Builds Common.Address messages through the AddressKt DSL. address starts from an empty builder
 * and copy from the receiver's builder; both run the block, then build.
 */
package com.obsatro.sdk.routing.offline.client.protos

@kotlin.jvm.JvmSynthetic
@kotlin.jvm.JvmName("_initializeaddress")
internal inline fun address(block: AddressKt.Dsl.() -> kotlin.Unit): Common.Address =
  AddressKt.Dsl._create(Common.Address.newBuilder()).apply { block() }._build()
/**
 * The receiver stays unchanged; only the builder made by toBuilder is edited.
 */
@kotlin.jvm.JvmSynthetic
public inline fun Common.Address.copy(block: AddressKt.Dsl.() -> kotlin.Unit): Common.Address =
  AddressKt.Dsl._create(this.toBuilder()).apply { block() }._build()
