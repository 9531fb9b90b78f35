/*
 * Offers builder functions for SourceChangeRouteReplanningResult: one fills a fresh builder from
 * newBuilder, copy fills one seeded from an existing message, and both apply the caller's block
 * before building.
 */
package com.obsatro.trace.fcd.event.codes.sourcechange

/**
 * JvmName sets the name Java callers see for this function.
 */
@kotlin.jvm.JvmName("_initializesourceChangeRouteReplanningResult")
public inline
fun sourceChangeRouteReplanningResult(block: com.obsatro.trace.fcd.event.codes.sourcechange.SourceChangeRouteReplanningResultKt.Dsl.() -> kotlin.Unit): com.obsatro.trace.fcd.event.codes.sourcechange.SourceChangeRouteReplanningResult =
  com.obsatro.trace.fcd.event.codes.sourcechange.SourceChangeRouteReplanningResultKt.Dsl._create(com.obsatro.trace.fcd.event.codes.sourcechange.SourceChangeRouteReplanningResult.newBuilder()).apply { block() }._build()
public inline
/**
 * The block runs on a builder from toBuilder, so the receiver message is left as it was and only
 * changed fields differ.
 */
fun com.obsatro.trace.fcd.event.codes.sourcechange.SourceChangeRouteReplanningResult.copy(block: com.obsatro.trace.fcd.event.codes.sourcechange.SourceChangeRouteReplanningResultKt.Dsl.() -> kotlin.Unit): com.obsatro.trace.fcd.event.codes.sourcechange.SourceChangeRouteReplanningResult =
  com.obsatro.trace.fcd.event.codes.sourcechange.SourceChangeRouteReplanningResultKt.Dsl._create(this.toBuilder()).apply { block() }._build()
