/*
 * Has two inline entry points that build an OfflineMapUpdateEvent by running a block on a
 * builder-backed Dsl. One begins empty and the other begins from an existing event.
 */
package com.obsatro.trace.fcd.event.codes.navsdk

/**
 * A fresh newBuilder() means any field the block never sets comes out with its protobuf default
 * value.
 */
@kotlin.jvm.JvmName("_initializeofflineMapUpdateEvent")
inline fun offlineMapUpdateEvent(block: com.obsatro.trace.fcd.event.codes.navsdk.OfflineMapUpdateEventKt.Dsl.() -> kotlin.Unit): com.obsatro.trace.fcd.event.codes.navsdk.OfflineMapUpdateEvent =
  com.obsatro.trace.fcd.event.codes.navsdk.OfflineMapUpdateEventKt.Dsl._create(com.obsatro.trace.fcd.event.codes.navsdk.OfflineMapUpdateEvent.newBuilder()).apply { block() }._build()
/**
 * toBuilder() copies this event's fields into the builder. The result differs only where the block
 * made changes, and the receiver itself is not modified.
 */
inline fun com.obsatro.trace.fcd.event.codes.navsdk.OfflineMapUpdateEvent.copy(block: com.obsatro.trace.fcd.event.codes.navsdk.OfflineMapUpdateEventKt.Dsl.() -> kotlin.Unit): com.obsatro.trace.fcd.event.codes.navsdk.OfflineMapUpdateEvent =
  com.obsatro.trace.fcd.event.codes.navsdk.OfflineMapUpdateEventKt.Dsl._create(this.toBuilder()).apply { block() }._build()
