/*
 * Builds Search.Address messages from a receiver block, running it on a fresh builder in address
 * or on the receiver's toBuilder in copy, then calling _build.
 */
package com.obsatro.sdk.search.offline.infrastructure.proto

@kotlin.jvm.JvmName("-initializeaddress")
public inline fun address(block: com.obsatro.sdk.search.offline.infrastructure.proto.AddressKt.Dsl.() -> kotlin.Unit): com.obsatro.sdk.search.offline.infrastructure.proto.Search.Address =
  com.obsatro.sdk.search.offline.infrastructure.proto.AddressKt.Dsl._create(com.obsatro.sdk.search.offline.infrastructure.proto.Search.Address.newBuilder()).apply { block() }._build()
/**
 * Leaves the receiver untouched, and fields the block does not set keep the receiver's values in
 * the new message.
 */
public inline fun com.obsatro.sdk.search.offline.infrastructure.proto.Search.Address.copy(block: com.obsatro.sdk.search.offline.infrastructure.proto.AddressKt.Dsl.() -> kotlin.Unit): com.obsatro.sdk.search.offline.infrastructure.proto.Search.Address =
  com.obsatro.sdk.search.offline.infrastructure.proto.AddressKt.Dsl._create(this.toBuilder()).apply { block() }._build()
