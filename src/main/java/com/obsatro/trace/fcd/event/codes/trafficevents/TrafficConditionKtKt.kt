/*
 * Builds TrafficCondition messages through TrafficConditionKt.Dsl: trafficCondition starts from
 * newBuilder, copy starts from toBuilder, and both run the block then build.
 */
package com.obsatro.trace.fcd.event.codes.trafficevents

/**
 * JvmName gives this function an underscore-prefixed JVM name for Java callers.
 */
@kotlin.jvm.JvmName("_initializetrafficCondition")
public inline
fun trafficCondition(block: com.obsatro.trace.fcd.event.codes.trafficevents.TrafficConditionKt.Dsl.() -> kotlin.Unit): com.obsatro.trace.fcd.event.codes.trafficevents.TrafficCondition =
  com.obsatro.trace.fcd.event.codes.trafficevents.TrafficConditionKt.Dsl._create(com.obsatro.trace.fcd.event.codes.trafficevents.TrafficCondition.newBuilder()).apply { block() }._build()
public inline
/**
 * The receiver is never modified; the block edits a builder seeded from it, and a new message is
 * returned.
 */
fun com.obsatro.trace.fcd.event.codes.trafficevents.TrafficCondition.copy(block: com.obsatro.trace.fcd.event.codes.trafficevents.TrafficConditionKt.Dsl.() -> kotlin.Unit): com.obsatro.trace.fcd.event.codes.trafficevents.TrafficCondition =
  com.obsatro.trace.fcd.event.codes.trafficevents.TrafficConditionKt.Dsl._create(this.toBuilder()).apply { block() }._build()
