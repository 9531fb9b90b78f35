package com.obsatro.sdk.routing.offline.client.protos

@kotlin.jvm.JvmName("-initializeswitchHighway")
public inline fun switchHighway(block: SwitchHighwayKt.Dsl.() -> Unit): InstructionOuterClass.SwitchHighway =
  SwitchHighwayKt.Dsl._create(InstructionOuterClass.SwitchHighway.newBuilder()).apply { block() }._build()
public object SwitchHighwayKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: InstructionOuterClass.SwitchHighway.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: InstructionOuterClass.SwitchHighway.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): InstructionOuterClass.SwitchHighway = _builder.build()

    /**
     * <pre>
     * Where the highway instruction is relative to the maneuver.
     * </pre>
     *
     * <code>.SwitchHighway.Direction direction = 1;</code>
     */
    public var direction: InstructionOuterClass.SwitchHighway.Direction
      /**
       * The getter maps the stored number to a constant. A number with no matching constant reads
       * as UNRECOGNIZED, and passing UNRECOGNIZED to the setter throws IllegalArgumentException.
       */
      @JvmName("getDirection")
      get() = _builder.getDirection()
      @JvmName("setDirection")
      set(value) {
        _builder.setDirection(value)
      }
    /**
     * <pre>
     * Where the highway instruction is relative to the maneuver.
     * </pre>
     *
     * <code>.SwitchHighway.Direction direction = 1;</code>
     */
    public var directionValue: kotlin.Int
      /**
       * Reads and writes the same field as direction, but as the raw number. Values this build has
       * no constant for are kept as they are.
       */
      @JvmName("getDirectionValue")
      get() = _builder.getDirectionValue()
      @JvmName("setDirectionValue")
      set(value) {
        _builder.setDirectionValue(value)
      }
    /**
     * <pre>
     * Where the highway instruction is relative to the maneuver.
     * </pre>
     *
     * <code>.SwitchHighway.Direction direction = 1;</code>
     */
    public fun clearDirection() {
      // Resets the stored number to 0; there is no presence flag for direction.
      _builder.clearDirection()
    }
  }
}
/**
 * The receiver is untouched; the block edits a builder seeded from it.
 */
@kotlin.jvm.JvmSynthetic
public inline fun InstructionOuterClass.SwitchHighway.copy(block: SwitchHighwayKt.Dsl.() -> Unit): InstructionOuterClass.SwitchHighway =
  SwitchHighwayKt.Dsl._create(this.toBuilder()).apply { block() }._build()
