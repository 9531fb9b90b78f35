/*
 * Wraps a HazardDecodedResultCodes builder as a block receiver: _create attaches the wrapper to a
 * builder, the block works on it, and _build returns the message built from it.
 */
package com.obsatro.trace.fcd.event.codes.hazard

@kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
public object HazardDecodedResultCodesKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.obsatro.trace.fcd.event.codes.hazard.HazardDecodedResultCodes.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.obsatro.trace.fcd.event.codes.hazard.HazardDecodedResultCodes.Builder): Dsl = Dsl(builder)
    }

    /**
     * JvmSynthetic hides this method from Java callers.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.obsatro.trace.fcd.event.codes.hazard.HazardDecodedResultCodes = _builder.build()

  }
}
