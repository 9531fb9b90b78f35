/*
 * Wraps an Analytics builder in a DSL receiver: _create wraps a builder, the caller's block sets
 * fields on it, and _build returns the finished message.
 */
package com.obsatro.trace.fcd.event.codes.analytics

/**
 * DSL support for building [Analytics] messages.
 */
object AnalyticsKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.obsatro.trace.fcd.event.codes.analytics.Analytics.Builder
  ) {
    public companion object {
      /**
       * The constructor is private, so _create is the only way to get a Dsl; PublishedApi lets
       * public inline functions call this internal member.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.obsatro.trace.fcd.event.codes.analytics.Analytics.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.obsatro.trace.fcd.event.codes.analytics.Analytics = _builder.build()
  }
}
