/*
 * Wraps an ApplicationStates builder as the receiver of Kotlin builder blocks; _create attaches
 * the wrapper to a builder and _build returns the message that builder holds.
 */
package com.obsatro.trace.fcd.event.codes.app

@kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
public object ApplicationStatesKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.obsatro.trace.fcd.event.codes.app.ApplicationStates.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.obsatro.trace.fcd.event.codes.app.ApplicationStates.Builder): Dsl = Dsl(builder)
    }

    /**
     * Runs after the caller's block; PublishedApi lets public inline functions call this internal
     * method.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.obsatro.trace.fcd.event.codes.app.ApplicationStates = _builder.build()

  }
}
