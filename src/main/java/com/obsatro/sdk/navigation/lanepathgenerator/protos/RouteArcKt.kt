/*
 * Wraps a RouteArc protobuf builder in a Kotlin DSL whose three scalar properties read and write
 * that builder directly. routeArc and copy get a Dsl through _create, run the caller's block on it
 * and then call _build to produce the message.
 */
package com.obsatro.sdk.navigation.lanepathgenerator.protos

@kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
public object RouteArcKt {
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: LlnRequest.RouteArc.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: LlnRequest.RouteArc.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): LlnRequest.RouteArc = _builder.build()

    /**
     * A 64-bit Long; clearArcKey resets it to the builder default rather than removing the arc
     * from any list.
     */
    public var arcKey: kotlin.Long
      @JvmName("getArcKey")
      get() = _builder.getArcKey()
      @JvmName("setArcKey")
      set(value) {
        _builder.setArcKey(value)
      }
    /**
     * @see arcKey
     */
    public fun clearArcKey() {
      _builder.clearArcKey()
    }

    /**
     * Tail and head offsets are Ints in centimeters; a tail of 50000 and a head of 80000 give an
     * arc 30000 cm, or 300 m, long.
     */
    public var tailOffsetOnRouteInCentimeters: kotlin.Int
      @JvmName("getTailOffsetOnRouteInCentimeters")
      get() = _builder.getTailOffsetOnRouteInCentimeters()
      @JvmName("setTailOffsetOnRouteInCentimeters")
      set(value) {
        _builder.setTailOffsetOnRouteInCentimeters(value)
      }
    /**
     * @see tailOffsetOnRouteInCentimeters
     */
    public fun clearTailOffsetOnRouteInCentimeters() {
      _builder.clearTailOffsetOnRouteInCentimeters()
    }

    /**
     * Set independently of the tail offset; nothing here checks how the two compare.
     */
    public var headOffsetOnRouteInCentimeters: kotlin.Int
      @JvmName("getHeadOffsetOnRouteInCentimeters")
      get() = _builder.getHeadOffsetOnRouteInCentimeters()
      @JvmName("setHeadOffsetOnRouteInCentimeters")
      set(value) {
        _builder.setHeadOffsetOnRouteInCentimeters(value)
      }
    /**
     * @see headOffsetOnRouteInCentimeters
     */
    public fun clearHeadOffsetOnRouteInCentimeters() {
      _builder.clearHeadOffsetOnRouteInCentimeters()
    }
  }
}
