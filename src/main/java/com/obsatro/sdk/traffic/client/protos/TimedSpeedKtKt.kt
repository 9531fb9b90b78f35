/*
 * Builds TimedSpeed messages through TimedSpeedKt.Dsl: timedSpeed starts from an empty builder,
 * and copy starts from an existing message.
 */
@file:JvmName("TimedSpeedKtKt")

package com.obsatro.sdk.traffic.client.protos

@kotlin.jvm.JvmName("_initializetimedSpeed")
public inline fun timedSpeed(
  block: TimedSpeedKt.Dsl.() -> kotlin.Unit,
): MapMatchedTrafficEventOuterClass.TimedSpeed =
  TimedSpeedKt.Dsl._create(MapMatchedTrafficEventOuterClass.TimedSpeed.newBuilder()).apply {
    block()
  }._build()
/**
 * Fields the block does not touch keep this message's values.
 */
@kotlin.jvm.JvmSynthetic
public inline fun MapMatchedTrafficEventOuterClass.TimedSpeed.copy(block: com.obsatro.sdk.traffic.client.protos.TimedSpeedKt.Dsl.() -> kotlin.Unit): MapMatchedTrafficEventOuterClass.TimedSpeed =
  com.obsatro.sdk.traffic.client.protos.TimedSpeedKt.Dsl._create(this.toBuilder()).apply { block() }._build()
