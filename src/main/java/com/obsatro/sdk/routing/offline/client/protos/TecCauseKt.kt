/*
 * Builds and edits TecCause messages, which carry a single enum field. tecCause starts from an
 * empty builder, and copy starts from an existing message. Each wraps the builder in a Dsl, runs
 * the block, and builds. The field can be read either as the enum constant or as its raw number.
 */
package com.obsatro.sdk.routing.offline.client.protos

@kotlin.jvm.JvmName("-initializetecCause")
public inline fun tecCause(block: TecCauseKt.Dsl.() -> Unit): SectionsOuterClass.TecCause =
  TecCauseKt.Dsl._create(SectionsOuterClass.TecCause.newBuilder()).apply { block() }._build()
public object TecCauseKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: SectionsOuterClass.TecCause.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: SectionsOuterClass.TecCause.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): SectionsOuterClass.TecCause = _builder.build()

    /**
     * <pre>
     * Posted cause.
     * </pre>
     *
     * <code>.TecCause.Cause cause = 1;</code>
     */
    public var cause: SectionsOuterClass.TecCause.Cause
      /**
       * If the stored number matches no Cause constant, this returns UNRECOGNIZED, while
       * causeValue still holds the original number.
       */
      @JvmName("getCause")
      get() = _builder.getCause()
      @JvmName("setCause")
      set(value) {
        _builder.setCause(value)
      }
    /**
     * <pre>
     * Posted cause.
     * </pre>
     *
     * <code>.TecCause.Cause cause = 1;</code>
     */
    public var causeValue: kotlin.Int
      /**
       * Reads and writes the wire number directly, so numbers with no matching constant are kept
       * as they are.
       */
      @JvmName("getCauseValue")
      get() = _builder.getCauseValue()
      @JvmName("setCauseValue")
      set(value) {
        // This shares storage with cause, so after causeValue = n, cause returns the constant
        // numbered n or UNRECOGNIZED.
        _builder.setCauseValue(value)
      }
    /**
     * <pre>
     * Posted cause.
     * </pre>
     *
     * <code>.TecCause.Cause cause = 1;</code>
     */
    public fun clearCause() {
      // Resets the field to enum number 0, which updates both cause and causeValue.
      _builder.clearCause()
    }
  }
}
/**
 * The receiver is unchanged. The result copies its cause, raw number included, unless the block
 * assigns a new one.
 */
@kotlin.jvm.JvmSynthetic
public inline fun SectionsOuterClass.TecCause.copy(block: TecCauseKt.Dsl.() -> Unit): SectionsOuterClass.TecCause =
  TecCauseKt.Dsl._create(this.toBuilder()).apply { block() }._build()
