/*
 * Builds Traffic messages with TrafficKt.Dsl: traffic starts empty, copy starts from an existing
 * message, and both finish through _build.
 */
package com.obsatro.trace.fcd.event.codes.traffic

@kotlin.jvm.JvmName("_initializetraffic")
public inline fun traffic(block: com.obsatro.trace.fcd.event.codes.traffic.TrafficKt.Dsl.() -> kotlin.Unit): com.obsatro.trace.fcd.event.codes.traffic.Traffic =
  com.obsatro.trace.fcd.event.codes.traffic.TrafficKt.Dsl._create(com.obsatro.trace.fcd.event.codes.traffic.Traffic.newBuilder()).apply { block() }._build()
/**
 * Seeding the builder with toBuilder means the returned Traffic carries over every field the block
 * does not set.
 */
public inline fun com.obsatro.trace.fcd.event.codes.traffic.Traffic.copy(block: com.obsatro.trace.fcd.event.codes.traffic.TrafficKt.Dsl.() -> kotlin.Unit): com.obsatro.trace.fcd.event.codes.traffic.Traffic =
  com.obsatro.trace.fcd.event.codes.traffic.TrafficKt.Dsl._create(this.toBuilder()).apply { block() }._build()
