/*
 * Builds and edits SideRoads messages, which hold two SideRoad sub-messages. sideRoads begins with
 * an empty builder, and copy begins with a builder seeded from an existing message. Each path
 * wraps the builder in a Dsl, runs the block, and builds once at the end. Nested SideRoad values
 * are usually produced with the sideRoad builder function and then assigned here whole.
 */
package com.obsatro.sdk.routing.offline.client.protos

/**
 * The dashed JVM name keeps the function out of Java's reach. Inlining exposes _create and _build
 * to the calling module.
 */
@kotlin.jvm.JvmName("-initializesideRoads")
public inline fun sideRoads(block: SideRoadsKt.Dsl.() -> Unit): InstructionOuterClass.SideRoads =
  SideRoadsKt.Dsl._create(InstructionOuterClass.SideRoads.newBuilder()).apply { block() }._build()
public object SideRoadsKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: InstructionOuterClass.SideRoads.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: InstructionOuterClass.SideRoads.Builder): Dsl = Dsl(builder)
    }

    /**
     * Called exactly once per block, after all assignments. Writes made after this call do not
     * reach the returned message.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): InstructionOuterClass.SideRoads = _builder.build()

    /**
     * <code>.SideRoad side_road = 1;</code>
     */
    public var sideRoad: InstructionOuterClass.SideRoad
      /**
       * Reading an unset side_road yields an empty SideRoad, whose odometer and length are both
       * 0.0f, not null. Check hasSideRoad first when absence matters.
       */
      @JvmName("getSideRoad")
      get() = _builder.getSideRoad()
      @JvmName("setSideRoad")
      set(value) {
        // Replaces the whole sub-message. To change only one field of it, use sideRoad =
        // sideRoad.copy { length = 5f }.
        _builder.setSideRoad(value)
      }
    /**
     * <code>.SideRoad side_road = 1;</code>
     */
    public fun clearSideRoad() {
      _builder.clearSideRoad()
    }
    /**
     * <code>.SideRoad side_road = 1;</code>
     * @return Whether the sideRoad field is set.
     */
    public fun hasSideRoad(): kotlin.Boolean {
      return _builder.hasSideRoad()
    }

    /**
     * <code>.SideRoad highway_entrance_side_road = 2;</code>
     */
    public var highwayEntranceSideRoad: InstructionOuterClass.SideRoad
      /**
       * This field is independent of side_road: setting or clearing one leaves the other's
       * presence untouched.
       */
      @JvmName("getHighwayEntranceSideRoad")
      get() = _builder.getHighwayEntranceSideRoad()
      @JvmName("setHighwayEntranceSideRoad")
      set(value) {
        _builder.setHighwayEntranceSideRoad(value)
      }
    /**
     * <code>.SideRoad highway_entrance_side_road = 2;</code>
     */
    public fun clearHighwayEntranceSideRoad() {
      _builder.clearHighwayEntranceSideRoad()
    }
    /**
     * <code>.SideRoad highway_entrance_side_road = 2;</code>
     * @return Whether the highwayEntranceSideRoad field is set.
     */
    public fun hasHighwayEntranceSideRoad(): kotlin.Boolean {
      // Returns false both when the field was never set and after clearHighwayEntranceSideRoad.
      return _builder.hasHighwayEntranceSideRoad()
    }
  }
}
/**
 * The receiver is left as it was, and the result carries its fields plus the block's changes.
 */
@kotlin.jvm.JvmSynthetic
public inline fun InstructionOuterClass.SideRoads.copy(block: SideRoadsKt.Dsl.() -> Unit): InstructionOuterClass.SideRoads =
  SideRoadsKt.Dsl._create(this.toBuilder()).apply { block() }._build()
