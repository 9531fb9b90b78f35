/*
 * Gives Kotlin entry points for building EmspResult messages; the hyphen in emspResult's JVM name
 * is not a valid Java identifier, so Java code cannot call it by name.
 */
package com.obsatro.sdk.search.offline.infrastructure.proto

@kotlin.jvm.JvmName("-initializeemspResult")
public inline fun emspResult(block: com.obsatro.sdk.search.offline.infrastructure.proto.EmspResultKt.Dsl.() -> kotlin.Unit): com.obsatro.sdk.search.offline.infrastructure.proto.Search.EmspResult =
  com.obsatro.sdk.search.offline.infrastructure.proto.EmspResultKt.Dsl._create(com.obsatro.sdk.search.offline.infrastructure.proto.Search.EmspResult.newBuilder()).apply { block() }._build()
/**
 * Seeds the builder with the receiver's name and countryCode, so a block that only sets name keeps
 * the original countryCode.
 */
public inline fun com.obsatro.sdk.search.offline.infrastructure.proto.Search.EmspResult.copy(block: com.obsatro.sdk.search.offline.infrastructure.proto.EmspResultKt.Dsl.() -> kotlin.Unit): com.obsatro.sdk.search.offline.infrastructure.proto.Search.EmspResult =
  com.obsatro.sdk.search.offline.infrastructure.proto.EmspResultKt.Dsl._create(this.toBuilder()).apply { block() }._build()
