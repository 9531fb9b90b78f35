package com.obsatro.sdk.routing.offline.client.protos

/**
 * Creates a new message in which penalty, rangeBegin and rangeEnd stay unset unless block assigns
 * them.
 */
@kotlin.jvm.JvmName("_initializevelocityChangeEfficiency")
public inline fun velocityChangeEfficiency(block: VelocityChangeEfficiencyKt.Dsl.() -> Unit):
    EngineOuterClass.VelocityChangeEfficiency =
        VelocityChangeEfficiencyKt.Dsl._create(EngineOuterClass.VelocityChangeEfficiency.newBuilder()).apply {
          block() }._build()
public object VelocityChangeEfficiencyKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: EngineOuterClass.VelocityChangeEfficiency.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: EngineOuterClass.VelocityChangeEfficiency.Builder): Dsl =
          Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): EngineOuterClass.VelocityChangeEfficiency = _builder.build()

    /**
     * <pre>
     * Penalty of the velocity change in thousandths of an absolute value,
     * expressing e.g. the energy loss for the specified ranges of the velocity change.
     * The penalty is valid for the velocity change specified by pair of values
     * ranging (from, to] in meters per hour.
     * </pre>
     */
    public var penalty: kotlin.Int
      /**
       * Stored in thousandths, so 250 means 0.25 and 1500 means 1.5. A negative Int passes through
       * unchecked.
       */
      @JvmName("getPenalty")
      get() = _builder.getPenalty()
      @JvmName("setPenalty")
      set(value) {
        _builder.setPenalty(value)
      }
    /**
     * <pre>
     * Penalty of the velocity change in thousandths of an absolute value,
     * expressing e.g. the energy loss for the specified ranges of the velocity change.
     * The penalty is valid for the velocity change specified by pair of values
     * ranging (from, to] in meters per hour.
     * </pre>
     */
    public fun clearPenalty() {
      _builder.clearPenalty()
    }
    /**
     * <pre>
     * Penalty of the velocity change in thousandths of an absolute value,
     * expressing e.g. the energy loss for the specified ranges of the velocity change.
     * The penalty is valid for the velocity change specified by pair of values
     * ranging (from, to] in meters per hour.
     * </pre>
     *
     * @return Whether the penalty field is set.
     */
    public fun hasPenalty(): kotlin.Boolean {
      return _builder.hasPenalty()
    }

    /**
     * <pre>
     * Begin of the velocity change range specified in meters per hour.
     * </pre>
     */
    public var rangeBegin: kotlin.Int
      /**
       * The range excludes its begin. With begin 10000 and end 30000 (10 to 30 km/h), a change of
       * exactly 10000 is outside and 30000 is inside.
       */
      @JvmName("getRangeBegin")
      get() = _builder.getRangeBegin()
      @JvmName("setRangeBegin")
      set(value) {
        _builder.setRangeBegin(value)
      }
    /**
     * <pre>
     * Begin of the velocity change range specified in meters per hour.
     * </pre>
     */
    public fun clearRangeBegin() {
      _builder.clearRangeBegin()
    }
    /**
     * <pre>
     * Begin of the velocity change range specified in meters per hour.
     * </pre>
     *
     * @return Whether the rangeBegin field is set.
     */
    public fun hasRangeBegin(): kotlin.Boolean {
      return _builder.hasRangeBegin()
    }

    /**
     * <pre>
     * End of the velocity change range specified in meters per hour, ignored if unset.
     * </pre>
     */
    public var rangeEnd: kotlin.Int
      /**
       * Read hasRangeEnd before using this value. An unset end reads as 0 yet means the range has
       * no upper bound.
       */
      @JvmName("getRangeEnd")
      get() = _builder.getRangeEnd()
      @JvmName("setRangeEnd")
      set(value) {
        _builder.setRangeEnd(value)
      }
    /**
     * <pre>
     * End of the velocity change range specified in meters per hour, ignored if unset.
     * </pre>
     */
    public fun clearRangeEnd() {
      // After clearing, the range is open-ended, not capped at 0.
      _builder.clearRangeEnd()
    }
    /**
     * <pre>
     * End of the velocity change range specified in meters per hour, ignored if unset.
     * </pre>
     *
     * @return Whether the rangeEnd field is set.
     */
    public fun hasRangeEnd(): kotlin.Boolean {
      return _builder.hasRangeEnd()
    }
  }
}
public inline
    /**
     * Built from toBuilder, so clearing a field in block removes it from the result only and
     * leaves the receiver unchanged.
     */
    fun EngineOuterClass.VelocityChangeEfficiency.copy(block:
    VelocityChangeEfficiencyKt.Dsl.() -> Unit): EngineOuterClass.VelocityChangeEfficiency =
        VelocityChangeEfficiencyKt.Dsl._create(this.toBuilder()).apply { block() }._build()
