/*
 * Builds and edits SideRoad messages through a Kotlin block. sideRoad starts from an empty
 * builder, while copy starts from toBuilder of an existing message. Both wrap the builder in a
 * Dsl, run the caller's block on it, and then call build. The Dsl holds that builder and forwards
 * every property read, write, clear and presence check straight to it, so later lines in a block
 * see the values written by earlier ones.
 */
package com.obsatro.sdk.routing.offline.client.protos

/**
 * The leading dash makes this JVM name an illegal Java identifier, so only Kotlin callers can use
 * the function. Because it is inline, its body is copied into the caller, which is why _create and
 * _build are PublishedApi.
 */
@kotlin.jvm.JvmName("-initializesideRoad")
public inline fun sideRoad(block: SideRoadKt.Dsl.() -> Unit): InstructionOuterClass.SideRoad =
  SideRoadKt.Dsl._create(InstructionOuterClass.SideRoad.newBuilder()).apply { block() }._build()
public object SideRoadKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: InstructionOuterClass.SideRoad.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: InstructionOuterClass.SideRoad.Builder): Dsl = Dsl(builder)
    }

    /**
     * This must run after the block, because the returned message is an immutable snapshot of the
     * builder at the moment of the call.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): InstructionOuterClass.SideRoad = _builder.build()

    /**
     * <code>float odometer = 1;</code>
     */
    public var odometer: kotlin.Float
      @JvmName("getOdometer")
      get() = _builder.getOdometer()
      @JvmName("setOdometer")
      set(value) {
        _builder.setOdometer(value)
      }
    /**
     * <code>float odometer = 1;</code>
     */
    public fun clearOdometer() {
      // Resets the float to 0.0f, its proto3 default, which is the same value a field that was
      // never set reads as.
      _builder.clearOdometer()
    }

    /**
     * <code>float length = 2;</code>
     */
    public var length: kotlin.Float
      @JvmName("getLength")
      get() = _builder.getLength()
      @JvmName("setLength")
      set(value) {
        _builder.setLength(value)
      }
    /**
     * <code>float length = 2;</code>
     */
    public fun clearLength() {
      _builder.clearLength()
    }

    /**
     * <code>.InstructionRouteOffsets route_offsets = 3;</code>
     */
    public var routeOffsets: InstructionOuterClass.InstructionRouteOffsets
      /**
       * When route_offsets is unset, this returns the default instance rather than null;
       * hasRouteOffsets is the only way to tell the two apart.
       */
      @JvmName("getRouteOffsets")
      get() = _builder.getRouteOffsets()
      @JvmName("setRouteOffsets")
      set(value) {
        _builder.setRouteOffsets(value)
      }
    /**
     * <code>.InstructionRouteOffsets route_offsets = 3;</code>
     */
    public fun clearRouteOffsets() {
      // After clearing, hasRouteOffsets returns false and the getter falls back to the default
      // instance.
      _builder.clearRouteOffsets()
    }
    /**
     * <code>.InstructionRouteOffsets route_offsets = 3;</code>
     * @return Whether the routeOffsets field is set.
     */
    public fun hasRouteOffsets(): kotlin.Boolean {
      return _builder.hasRouteOffsets()
    }
  }
}
/**
 * toBuilder starts from every field of the receiver, so the block changes only the fields it
 * touches. The receiver itself stays unchanged, because a new message is built.
 */
@kotlin.jvm.JvmSynthetic
public inline fun InstructionOuterClass.SideRoad.copy(block: SideRoadKt.Dsl.() -> Unit): InstructionOuterClass.SideRoad =
  SideRoadKt.Dsl._create(this.toBuilder()).apply { block() }._build()
