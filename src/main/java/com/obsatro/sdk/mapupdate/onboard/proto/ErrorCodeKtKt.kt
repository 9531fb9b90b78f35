@file:JvmName("ErrorCodeKtKt")

package com.obsatro.sdk.mapupdate.onboard.proto

/**
 * Builds a [MapUpdate.ErrorCode] by applying [block] to a new DSL builder.
 */
@kotlin.jvm.JvmName("_initializeerrorCode")
inline fun errorCode(block: ErrorCodeKt.Dsl.() -> Unit): MapUpdate.ErrorCode =
        ErrorCodeKt.Dsl._create(MapUpdate.ErrorCode.newBuilder()).apply { block() }._build()

/**
 * Returns a copy of this message with [block] applied to it.
 */
inline fun MapUpdate.ErrorCode.copy(block: ErrorCodeKt.Dsl.() -> Unit): MapUpdate.ErrorCode =
        ErrorCodeKt.Dsl._create(this.toBuilder()).apply { block() }._build()
