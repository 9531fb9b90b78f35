/*
 * Wraps a protobuf ArcIdentifier builder in a Kotlin DSL scope. Every property reads or writes the
 * matching builder field directly, so assignments inside a block change the wrapped builder in
 * place. Callers get a Dsl from _create, set fields inside the block, and then call _build, which
 * turns the builder's current state into an immutable ArcIdentifier message. Scalar fields have a
 * getter, a setter and a clear function. The message field unifiedArcKey also has a presence
 * check.
 */
package com.obsatro.sdk.navigation.routeprojection.protos

@kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
public object ArcIdentifierKt {
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.obsatro.sdk.navigation.routeprojection.protos.Routeprojection.ArcIdentifier.Builder
  ) {
    public companion object {
      public fun _create(builder: com.obsatro.sdk.navigation.routeprojection.protos.Routeprojection.ArcIdentifier.Builder): Dsl = Dsl(builder)
    }

    /**
     * Each call builds a new immutable message from the builder's current state, so later setter
     * calls do not change a message that was already returned.
     */
    public fun _build(): com.obsatro.sdk.navigation.routeprojection.protos.Routeprojection.ArcIdentifier = _builder.build()

     var arcKey: kotlin.Long
      @JvmName("getArcKey")
      get() = _builder.arcKey
      @JvmName("setArcKey")
      set(value) {
        _builder.arcKey = value
      }
    /**
     * Clearing resets the field to the protobuf default, so the getter returns 0 afterwards rather
     * than the last value set.
     */
    public  fun clearArcKey() {
      _builder.clearArcKey()
    }

     var headKey: kotlin.Long
      @JvmName("getHeadKey")
      get() = _builder.headKey
      @JvmName("setHeadKey")
      set(value) {
        _builder.headKey = value
      }
    public  fun clearHeadKey() {
      _builder.clearHeadKey()
    }

     var tailKey: kotlin.Long
      @JvmName("getTailKey")
      get() = _builder.tailKey
      @JvmName("setTailKey")
      set(value) {
        _builder.tailKey = value
      }
    public  fun clearTailKey() {
      _builder.clearTailKey()
    }

    /**
     * Kotlin callers get a deprecation warning, but the field is still read from and written to
     * the builder like any other.
     */
    @Deprecated(
      message = "Field updateRegionId is deprecated"
    )
     var updateRegionId: kotlin.Int
      @JvmName("getUpdateRegionId")
      get() = _builder.updateRegionId
      @JvmName("setUpdateRegionId")
      set(value) {
        _builder.updateRegionId = value
      }
    public  fun clearUpdateRegionId() {
      _builder.clearUpdateRegionId()
    }

    @Deprecated(
      message = "Field updateRegionVersionId is deprecated"
    )
     var updateRegionVersionId: kotlin.Int
      @JvmName("getUpdateRegionVersionId")
      get() = _builder.updateRegionVersionId
      @JvmName("setUpdateRegionVersionId")
      set(value) {
        _builder.updateRegionVersionId = value
      }
    public  fun clearUpdateRegionVersionId() {
      _builder.clearUpdateRegionVersionId()
    }

     var arcLength: kotlin.Double
      @JvmName("getArcLength")
      get() = _builder.arcLength
      @JvmName("setArcLength")
      set(value) {
        _builder.arcLength = value
      }
    public  fun clearArcLength() {
      _builder.clearArcLength()
    }

     var arcTailOffset: kotlin.Double
      @JvmName("getArcTailOffset")
      get() = _builder.arcTailOffset
      @JvmName("setArcTailOffset")
      set(value) {
        _builder.arcTailOffset = value
      }
    public  fun clearArcTailOffset() {
      _builder.clearArcTailOffset()
    }

     var arcHeadOffset: kotlin.Double
      @JvmName("getArcHeadOffset")
      get() = _builder.arcHeadOffset
      @JvmName("setArcHeadOffset")
      set(value) {
        _builder.arcHeadOffset = value
      }
    public  fun clearArcHeadOffset() {
      _builder.clearArcHeadOffset()
    }

     var routeOffset: kotlin.Double
      @JvmName("getRouteOffset")
      get() = _builder.routeOffset
      @JvmName("setRouteOffset")
      set(value) {
        _builder.routeOffset = value
      }
    public  fun clearRouteOffset() {
      _builder.clearRouteOffset()
    }

     /**
      * When this field is unset, the getter returns the default ArcReference instance rather than
      * null, so use hasUnifiedArcKey to tell an unset field from an empty one.
      */
     var unifiedArcKey: com.obsatro.sdk.navigation.routeprojection.protos.Routeprojection.ArcReference
      @JvmName("getUnifiedArcKey")
      get() = _builder.unifiedArcKey
      @JvmName("setUnifiedArcKey")
      set(value) {
        _builder.unifiedArcKey = value
      }
    public  fun clearUnifiedArcKey() {
      _builder.clearUnifiedArcKey()
    }
    /**
     * Returns true after any assignment, even of an empty ArcReference, and false again after
     * clearUnifiedArcKey.
     */
    public  fun hasUnifiedArcKey(): kotlin.Boolean {
      return _builder.hasUnifiedArcKey()
    }
  }
}
