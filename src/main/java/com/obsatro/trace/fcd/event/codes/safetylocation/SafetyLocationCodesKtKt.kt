/*
 * Offers two inline entry points that run a caller's block on a builder-backed Dsl and return the
 * built SafetyLocationCodes. One starts from an empty builder and the other starts from an
 * existing message.
 */
package com.obsatro.trace.fcd.event.codes.safetylocation

/**
 * A fresh newBuilder() means any field the block does not assign keeps its protobuf default.
 * JvmName gives the JVM method a separate name.
 */
@kotlin.jvm.JvmName("_initializesafetyLocationCodes")
inline fun safetyLocationCodes(block: com.obsatro.trace.fcd.event.codes.safetylocation.SafetyLocationCodesKt.Dsl.() -> kotlin.Unit): com.obsatro.trace.fcd.event.codes.safetylocation.SafetyLocationCodes =
  com.obsatro.trace.fcd.event.codes.safetylocation.SafetyLocationCodesKt.Dsl._create(com.obsatro.trace.fcd.event.codes.safetylocation.SafetyLocationCodes.newBuilder()).apply { block() }._build()
/**
 * toBuilder() carries over this message's fields, so only the fields the block changes differ in
 * the result. The original message is not changed.
 */
inline fun com.obsatro.trace.fcd.event.codes.safetylocation.SafetyLocationCodes.copy(block: com.obsatro.trace.fcd.event.codes.safetylocation.SafetyLocationCodesKt.Dsl.() -> kotlin.Unit): com.obsatro.trace.fcd.event.codes.safetylocation.SafetyLocationCodes =
  com.obsatro.trace.fcd.event.codes.safetylocation.SafetyLocationCodesKt.Dsl._create(this.toBuilder()).apply { block() }._build()
