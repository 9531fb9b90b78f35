/*
 * Builds and edits TimedSpeed messages, which hold two int32 fields. timedSpeed starts from an
 * empty builder, and copy starts from toBuilder of an existing message. Both hand the builder to a
 * Dsl, run the block, and call build.
 */
package com.obsatro.sdk.routing.offline.client.protos

/**
 * The dashed JVM name keeps this out of Java. Inlining is why the internal helpers are
 * PublishedApi.
 */
@kotlin.jvm.JvmName("-initializetimedSpeed")
public inline fun timedSpeed(block: TimedSpeedKt.Dsl.() -> Unit): Traffic.TimedSpeed =
  TimedSpeedKt.Dsl._create(Traffic.TimedSpeed.newBuilder()).apply { block() }._build()
public object TimedSpeedKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: Traffic.TimedSpeed.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: Traffic.TimedSpeed.Builder): Dsl = Dsl(builder)
    }

    /**
     * This runs once after the block and returns an immutable message.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): Traffic.TimedSpeed = _builder.build()

    /**
     * <code>int32 time_period_msec_since_midnight = 1;</code>
     */
    public var timePeriodMsecSinceMidnight: kotlin.Int
      /**
       * This is a proto3 int32, so any Kotlin Int is accepted. It is not range-checked here, and 0
       * is indistinguishable from unset.
       */
      @JvmName("getTimePeriodMsecSinceMidnight")
      get() = _builder.getTimePeriodMsecSinceMidnight()
      @JvmName("setTimePeriodMsecSinceMidnight")
      set(value) {
        _builder.setTimePeriodMsecSinceMidnight(value)
      }
    /**
     * <code>int32 time_period_msec_since_midnight = 1;</code>
     */
    public fun clearTimePeriodMsecSinceMidnight() {
      // Afterwards, timePeriodMsecSinceMidnight reads 0.
      _builder.clearTimePeriodMsecSinceMidnight()
    }

    /**
     * <code>int32 speed = 2;</code>
     */
    public var speed: kotlin.Int
      /**
       * Accepts any Int, including negative values, because nothing in this setter path checks the
       * range.
       */
      @JvmName("getSpeed")
      get() = _builder.getSpeed()
      @JvmName("setSpeed")
      set(value) {
        _builder.setSpeed(value)
      }
    /**
     * <code>int32 speed = 2;</code>
     */
    public fun clearSpeed() {
      // Afterwards, speed reads 0.
      _builder.clearSpeed()
    }
  }
}
/**
 * Copies both ints from the receiver and overwrites only those assigned in the block.
 */
@kotlin.jvm.JvmSynthetic
public inline fun Traffic.TimedSpeed.copy(block: TimedSpeedKt.Dsl.() -> Unit): Traffic.TimedSpeed =
  TimedSpeedKt.Dsl._create(this.toBuilder()).apply { block() }._build()
