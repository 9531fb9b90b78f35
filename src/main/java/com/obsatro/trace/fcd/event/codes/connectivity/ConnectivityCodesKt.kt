/*
 * Gives ConnectivityCodes a block-builder wrapper: the wrapper holds one builder, is made only by
 * _create because the constructor is private, and hands the built message back through _build.
 */
package com.obsatro.trace.fcd.event.codes.connectivity

@kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
public object ConnectivityCodesKt {
  /**
   * The DSL marker stops a nested block from implicitly using an outer receiver.
   */
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.obsatro.trace.fcd.event.codes.connectivity.ConnectivityCodes.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.obsatro.trace.fcd.event.codes.connectivity.ConnectivityCodes.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.obsatro.trace.fcd.event.codes.connectivity.ConnectivityCodes = _builder.build()

  }
}
