/*
 * Entry points for CpoResultKt.Dsl: cpoResult fills a fresh builder, copy edits a builder seeded
 * from an existing CpoResult, and both return the message from _build.
 */
package com.obsatro.sdk.search.offline.infrastructure.proto

@kotlin.jvm.JvmName("-initializecpoResult")
public inline fun cpoResult(block: com.obsatro.sdk.search.offline.infrastructure.proto.CpoResultKt.Dsl.() -> kotlin.Unit): com.obsatro.sdk.search.offline.infrastructure.proto.Search.CpoResult =
  com.obsatro.sdk.search.offline.infrastructure.proto.CpoResultKt.Dsl._create(com.obsatro.sdk.search.offline.infrastructure.proto.Search.CpoResult.newBuilder()).apply { block() }._build()
/**
 * Repeated fields are carried over as well, so supportedEmsps += "x" in the block appends after
 * the receiver's existing entries.
 */
public inline fun com.obsatro.sdk.search.offline.infrastructure.proto.Search.CpoResult.copy(block: com.obsatro.sdk.search.offline.infrastructure.proto.CpoResultKt.Dsl.() -> kotlin.Unit): com.obsatro.sdk.search.offline.infrastructure.proto.Search.CpoResult =
  com.obsatro.sdk.search.offline.infrastructure.proto.CpoResultKt.Dsl._create(this.toBuilder()).apply { block() }._build()
