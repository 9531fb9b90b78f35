/*
 * Wraps a Traffic builder as a DSL receiver; a Dsl comes only from _create, and _build turns the
 * builder's accumulated state into a Traffic.
 */
package com.obsatro.trace.fcd.event.codes.traffic

/**
 * Protobuf type `Traffic`
 */
public object TrafficKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.obsatro.trace.fcd.event.codes.traffic.Traffic.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.obsatro.trace.fcd.event.codes.traffic.Traffic.Builder): Dsl = Dsl(builder)
    }

    /**
     * Returns whatever the builder holds when called; the inline entry points call it right after
     * the block finishes.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.obsatro.trace.fcd.event.codes.traffic.Traffic = _builder.build()

  }
}
