/*
 * Provides the receiver type for building SourceChangeRouteReplanningResult messages: Dsl keeps a
 * private builder, the companion's _create is the only way to make one, and _build returns the
 * finished message.
 */
package com.obsatro.trace.fcd.event.codes.sourcechange

/**
 * Protobuf type `SourceChangeRouteReplanningResult`
 */
public object SourceChangeRouteReplanningResultKt {
  /**
   * ProtoDslMarker stops nested DSL blocks from implicitly reaching this outer receiver.
   */
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.obsatro.trace.fcd.event.codes.sourcechange.SourceChangeRouteReplanningResult.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.obsatro.trace.fcd.event.codes.sourcechange.SourceChangeRouteReplanningResult.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.obsatro.trace.fcd.event.codes.sourcechange.SourceChangeRouteReplanningResult = _builder.build()

  }
}
