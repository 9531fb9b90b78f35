/*
 * Wraps a TrafficCondition builder as a DSL receiver; the private constructor forces creation
 * through _create, and _build hands back the finished TrafficCondition.
 */
package com.obsatro.trace.fcd.event.codes.trafficevents

/**
 * Protobuf type `TrafficCondition`
 */
public object TrafficConditionKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.obsatro.trace.fcd.event.codes.trafficevents.TrafficCondition.Builder
  ) {
    /**
     * The companion holds the factory so inline functions in other files can reach it without a
     * public constructor.
     */
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.obsatro.trace.fcd.event.codes.trafficevents.TrafficCondition.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.obsatro.trace.fcd.event.codes.trafficevents.TrafficCondition = _builder.build()

  }
}
