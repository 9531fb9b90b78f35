/*
 * Entry points for building TestTrafficEvent messages with TestTrafficEventKt.Dsl:
 * testTrafficEvent wraps a fresh builder, runs the block on it and builds the result. The two
 * OrNull properties check presence before reading a message field.
 */
@file:JvmName("TestTrafficEventKtKt")

package com.obsatro.sdk.traffic.client.protos

@kotlin.jvm.JvmName("_initializetestTrafficEvent")
public inline fun testTrafficEvent(
  block: TestTrafficEventKt.Dsl.() -> kotlin.Unit,
): TestTrafficEventOuterClass.TestTrafficEvent =
  TestTrafficEventKt.Dsl._create(TestTrafficEventOuterClass.TestTrafficEvent.newBuilder()).apply {
    block()
  }._build()
/**
 * Starts from toBuilder() of this message, so every field the block leaves alone keeps its value,
 * and the receiver itself stays unchanged.
 */
@kotlin.jvm.JvmSynthetic
public inline fun TestTrafficEventOuterClass.TestTrafficEvent.copy(block: com.obsatro.sdk.traffic.client.protos.TestTrafficEventKt.Dsl.() -> kotlin.Unit): TestTrafficEventOuterClass.TestTrafficEvent =
  com.obsatro.sdk.traffic.client.protos.TestTrafficEventKt.Dsl._create(this.toBuilder()).apply { block() }._build()
/**
 * Returns null when location is unset, instead of the default instance that getLocation() gives.
 */
public val TestTrafficEventOuterClass.TestTrafficEventOrBuilder.locationOrNull: TestTrafficEventOuterClass.TrafficEventLocation?
  get() = if (hasLocation()) getLocation() else null

/**
 * The Dsl's member property of the same name reads this off its builder.
 */
public val TestTrafficEventOuterClass.TestTrafficEventOrBuilder.turnDependentAttributesOrNull: TestTrafficEventOuterClass.TurnDependentAttributes?
  get() = if (hasTurnDependentAttributes()) getTurnDependentAttributes() else null
