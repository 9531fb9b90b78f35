/*
 * Builds Hazard messages via HazardKt.Dsl: hazard uses a fresh builder, copy uses one seeded from
 * an existing Hazard, and both return _build's result.
 */
package com.obsatro.trace.fcd.event.codes.trafficevents

@kotlin.jvm.JvmName("_initializehazard")
public inline fun hazard(block: com.obsatro.trace.fcd.event.codes.trafficevents.HazardKt.Dsl.() -> kotlin.Unit): com.obsatro.trace.fcd.event.codes.trafficevents.Hazard =
  com.obsatro.trace.fcd.event.codes.trafficevents.HazardKt.Dsl._create(com.obsatro.trace.fcd.event.codes.trafficevents.Hazard.newBuilder()).apply { block() }._build()
/**
 * Because it is inline, the block is expanded at the call site, which is why _create and _build
 * must be PublishedApi.
 */
public inline fun com.obsatro.trace.fcd.event.codes.trafficevents.Hazard.copy(block: com.obsatro.trace.fcd.event.codes.trafficevents.HazardKt.Dsl.() -> kotlin.Unit): com.obsatro.trace.fcd.event.codes.trafficevents.Hazard =
  com.obsatro.trace.fcd.event.codes.trafficevents.HazardKt.Dsl._create(this.toBuilder()).apply { block() }._build()
