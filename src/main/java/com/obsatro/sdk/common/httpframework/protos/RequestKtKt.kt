/*
 * Top-level entry points for building HttpFramework.Request and its CacheControl through the
 * RequestKt DSL, plus a nullable accessor for the cache-control field.
 */
@file:JvmName("RequestKtKt")

package com.obsatro.sdk.common.httpframework.protos

/**
 * The block mutates one new builder, and build runs only after the block returns.
 */
@kotlin.jvm.JvmSynthetic
@kotlin.jvm.JvmName("-initializerequest")
public inline fun request(block: com.obsatro.sdk.common.httpframework.protos.RequestKt.Dsl.() -> kotlin.Unit): com.obsatro.sdk.common.httpframework.protos.HttpFramework.Request =
  com.obsatro.sdk.common.httpframework.protos.RequestKt.Dsl._create(com.obsatro.sdk.common.httpframework.protos.HttpFramework.Request.newBuilder()).apply { block() }._build()
/**
 * Untouched fields keep the original's values; for example, copy { method = "PUT" } keeps url,
 * body and headers.
 */
@kotlin.jvm.JvmSynthetic
public inline fun HttpFramework.Request.copy(block: RequestKt.Dsl.() -> Unit): HttpFramework.Request =
  RequestKt.Dsl._create(this.toBuilder()).apply { block() }._build()
/**
 * ```
 *Cache control directives.
 * ```
 *
 * Protobuf type `HttpFramework.Request.CacheControl`
 */
@kotlin.jvm.JvmSynthetic
public fun com.obsatro.sdk.common.httpframework.protos.HttpFramework.Request.CacheControl.copy(block: com.obsatro.sdk.common.httpframework.protos.RequestKt.CacheControlKt.Dsl.() -> kotlin.Unit): com.obsatro.sdk.common.httpframework.protos.HttpFramework.Request.CacheControl =
  com.obsatro.sdk.common.httpframework.protos.RequestKt.CacheControlKt.Dsl._create(this.toBuilder()).apply { block() }._build()
/**
 * Returns null instead of the default instance when the field was never set, so callers can tell
 * unset from empty.
 */
public val HttpFramework.RequestOrBuilder.cacheControlOrNull: HttpFramework.Request.CacheControl?
  get() = if (hasCacheControl()) getCacheControl() else null
