/*
 * Offers connectivityCodes and copy, which both wrap a builder in the Dsl, run the caller's block
 * on it, then build a ConnectivityCodes message.
 */
package com.obsatro.trace.fcd.event.codes.connectivity

/**
 * Begins from newBuilder(), so unset fields keep their defaults.
 */
@kotlin.jvm.JvmName("_initializeconnectivityCodes")
public inline fun connectivityCodes(block: ConnectivityCodesKt.Dsl.() -> kotlin.Unit): com.obsatro.trace.fcd.event.codes.connectivity.ConnectivityCodes =
  ConnectivityCodesKt.Dsl._create(com.obsatro.trace.fcd.event.codes.connectivity.ConnectivityCodes.newBuilder()).apply { block() }._build()
@kotlin.jvm.JvmSynthetic
public inline fun com.obsatro.trace.fcd.event.codes.connectivity.ConnectivityCodes.copy(block: ConnectivityCodesKt.Dsl.() -> kotlin.Unit): com.obsatro.trace.fcd.event.codes.connectivity.ConnectivityCodes =
  ConnectivityCodesKt.Dsl._create(this.toBuilder()).apply { block() }._build()
