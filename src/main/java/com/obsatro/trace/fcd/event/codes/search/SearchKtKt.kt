/*
 * Builds Search messages through SearchKt.Dsl: each function wraps a builder, runs the caller's
 * block on it, then calls _build.
 */
package com.obsatro.trace.fcd.event.codes.search

@kotlin.jvm.JvmName("_initializesearch")
public inline fun search(block: com.obsatro.trace.fcd.event.codes.`search`.SearchKt.Dsl.() -> kotlin.Unit): com.obsatro.trace.fcd.event.codes.`search`.Search =
  com.obsatro.trace.fcd.event.codes.`search`.SearchKt.Dsl._create(com.obsatro.trace.fcd.event.codes.`search`.Search.newBuilder()).apply { block() }._build()
/**
 * Starts from toBuilder, so fields the block leaves alone keep this message's values, and the
 * receiver itself stays unchanged.
 */
public inline fun com.obsatro.trace.fcd.event.codes.`search`.Search.copy(block: com.obsatro.trace.fcd.event.codes.`search`.SearchKt.Dsl.() -> kotlin.Unit): com.obsatro.trace.fcd.event.codes.`search`.Search =
  com.obsatro.trace.fcd.event.codes.`search`.SearchKt.Dsl._create(this.toBuilder()).apply { block() }._build()
