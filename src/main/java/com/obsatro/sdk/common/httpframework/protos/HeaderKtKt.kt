/*
 * Kotlin builder helpers for HttpFramework.Header. header starts from an empty builder and copy
 * starts from the message's own builder. Both run the block and then build the result.
 */
@file:JvmName("HeaderKtKt")

package com.obsatro.sdk.common.httpframework.protos

/**
 * ```
 *Message representing a(n) (single) HTTP header property.
 * ```
 *
 * Protobuf type `HttpFramework.Header`
 */
@kotlin.jvm.JvmName("-initializeheader")
public inline fun header(block: HeaderKt.Dsl.() -> Unit): HttpFramework.Header =
  HeaderKt.Dsl._create(HttpFramework.Header.newBuilder()).apply { block() }._build()
public inline fun HttpFramework.Header.copy(block: HeaderKt.Dsl.() -> Unit): HttpFramework.Header =
  HeaderKt.Dsl._create(this.toBuilder()).apply { block() }._build()
