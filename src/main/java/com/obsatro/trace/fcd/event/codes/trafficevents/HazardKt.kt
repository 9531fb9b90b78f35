/*
 * Lets callers build a Hazard through a Dsl receiver that owns a private builder: _create wraps
 * the builder and _build produces the immutable message.
 */
package com.obsatro.trace.fcd.event.codes.trafficevents

/**
 * Protobuf type `Hazard`
 */
public object HazardKt {
  /**
   * The opt-in admits protobuf APIs reserved for message builder code, and ProtoDslMarker scopes
   * implicit receivers in nested blocks.
   */
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.obsatro.trace.fcd.event.codes.trafficevents.Hazard.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.obsatro.trace.fcd.event.codes.trafficevents.Hazard.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.obsatro.trace.fcd.event.codes.trafficevents.Hazard = _builder.build()

  }
}
