/*
 * Provides two entry points that run a caller's block on a Dsl wrapping a builder and then return
 * the built NdsLiveRegistryCheckCodes. One starts from an empty builder and the other starts from
 * an existing message.
 */
package com.obsatro.trace.fcd.event.codes.navsdk

/**
 * Starts from newBuilder(), so any field the block leaves alone keeps its protobuf default.
 * JvmName gives the JVM method its own name.
 */
@kotlin.jvm.JvmName("_initializendsLiveRegistryCheckCodes")
inline fun ndsLiveRegistryCheckCodes(block: com.obsatro.trace.fcd.event.codes.navsdk.NdsLiveRegistryCheckCodesKt.Dsl.() -> kotlin.Unit): com.obsatro.trace.fcd.event.codes.navsdk.NdsLiveRegistryCheckCodes =
  com.obsatro.trace.fcd.event.codes.navsdk.NdsLiveRegistryCheckCodesKt.Dsl._create(com.obsatro.trace.fcd.event.codes.navsdk.NdsLiveRegistryCheckCodes.newBuilder()).apply { block() }._build()
/**
 * toBuilder() seeds the builder with this message's fields, so the block only changes what it
 * touches. The original message is left as it was.
 */
inline fun com.obsatro.trace.fcd.event.codes.navsdk.NdsLiveRegistryCheckCodes.copy(block: com.obsatro.trace.fcd.event.codes.navsdk.NdsLiveRegistryCheckCodesKt.Dsl.() -> kotlin.Unit): com.obsatro.trace.fcd.event.codes.navsdk.NdsLiveRegistryCheckCodes =
  com.obsatro.trace.fcd.event.codes.navsdk.NdsLiveRegistryCheckCodesKt.Dsl._create(this.toBuilder()).apply { block() }._build()
