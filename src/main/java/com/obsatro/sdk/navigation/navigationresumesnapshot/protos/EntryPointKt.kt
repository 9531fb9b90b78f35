/*
 * Wraps an EntryPoint protobuf builder in a Kotlin DSL, so a block can set or clear the entry type
 * (as an enum or as its number) and the position. The entryPoint and copy functions call _create
 * before the caller's block and _build after it, so a Dsl instance only lives for the length of
 * that block.
 */
package com.obsatro.sdk.navigation.navigationresumesnapshot.protos

/**
 * Kotlin DSL for building `EntryPoint` messages.
 */
public object EntryPointKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: RoutePlanningOptionsOuterClass.EntryPoint.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: RoutePlanningOptionsOuterClass.EntryPoint.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): RoutePlanningOptionsOuterClass.EntryPoint = _builder.build()

    public var type: RoutePlanningOptionsOuterClass.EntryType
      @JvmName("getType")
      get() = _builder.getType()
      @JvmName("setType")
      set(value) {
        _builder.setType(value)
      }
    /**
     * The setter passes the number through forNumber, which returns null for a number with no
     * EntryType constant; the builder's setter rejects that null.
     */
    public var typeValue: kotlin.Int
      @JvmName("getTypeValue")
      get() = _builder.getType().getNumber()
      @JvmName("setTypeValue")
      set(value) {
        _builder.setType(RoutePlanningOptionsOuterClass.EntryType.forNumber(value))
      }
    public fun clearType() {
      _builder.clearType()
    }

    public var position: Common.GeoPoint
      @JvmName("getPosition")
      get() = _builder.getPosition()
      @JvmName("setPosition")
      set(value) {
        _builder.setPosition(value)
      }
    /**
     * After clearing, hasPosition reports false and the getter falls back to the default GeoPoint
     * instance.
     */
    public fun clearPosition() {
      _builder.clearPosition()
    }
    /**
     * @return Whether the position field is set.
     */
    public fun hasPosition(): kotlin.Boolean {
      return _builder.hasPosition()
    }
  }
}
