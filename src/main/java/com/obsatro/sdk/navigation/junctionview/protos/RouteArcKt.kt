package com.obsatro.sdk.navigation.junctionview.protos

@kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
@com.google.protobuf.kotlin.ProtoDslMarker
object RouteArcKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  class Dsl private constructor(
    private val _builder: JunctionViewRequestOuterClass.RouteArc.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: JunctionViewRequestOuterClass.RouteArc.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): JunctionViewRequestOuterClass.RouteArc = _builder.build()

    /**
     * Arc identifier, stored as a Long.
     */
    var arcKey: kotlin.Long
      @JvmName("getArcKey")
      get() = _builder.getArcKey()
      @JvmName("setArcKey")
      set(value) {
        _builder.setArcKey(value)
      }
    fun clearArcKey() {
      _builder.clearArcKey()
    }

    /**
     * When unset, the getter returns a default RegionId rather than null. Check hasRegionId to
     * tell the two apart.
     */
    var regionId: JunctionViewRequestOuterClass.RegionId
      @JvmName("getRegionId")
      get() = _builder.getRegionId()
      @JvmName("setRegionId")
      set(value) {
        _builder.setRegionId(value)
      }
    fun clearRegionId() {
      _builder.clearRegionId()
    }
    /**
     * @return Whether the regionId field is set.
     */
    fun hasRegionId(): kotlin.Boolean {
      return _builder.hasRegionId()
    }

    /**
     * <pre>
     * Represent distance on the route from starting point to the tail of the arc.
     * </pre>
     */
    var tailOffsetOnRouteInCentimeters: kotlin.Int
      /**
       * Stored as an Int in centimetres, so the largest offset is 2,147,483,647 cm, about 21,474.8
       * km along the route. For example, 1.5 km is 150,000.
       */
      @JvmName("getTailOffsetOnRouteInCentimeters")
      get() = _builder.getTailOffsetOnRouteInCentimeters()
      @JvmName("setTailOffsetOnRouteInCentimeters")
      set(value) {
        _builder.setTailOffsetOnRouteInCentimeters(value)
      }
    /**
     * <pre>
     * Represent distance on the route from starting point to the tail of the arc.
     * </pre>
     */
    fun clearTailOffsetOnRouteInCentimeters() {
      _builder.clearTailOffsetOnRouteInCentimeters()
    }

    /**
     * <pre>
     * Represent distance on the route from starting point to the head of the arc.
     * </pre>
     */
    var headOffsetOnRouteInCentimeters: kotlin.Int
      /**
       * In the same centimetre unit as the tail offset. A tail of 150,000 and a head of 162,000
       * span 120 m of route.
       */
      @JvmName("getHeadOffsetOnRouteInCentimeters")
      get() = _builder.getHeadOffsetOnRouteInCentimeters()
      @JvmName("setHeadOffsetOnRouteInCentimeters")
      set(value) {
        _builder.setHeadOffsetOnRouteInCentimeters(value)
      }
    /**
     * <pre>
     * Represent distance on the route from starting point to the head of the arc.
     * </pre>
     */
    fun clearHeadOffsetOnRouteInCentimeters() {
      _builder.clearHeadOffsetOnRouteInCentimeters()
    }
  }
}
/**
 * Builds a `RouteArc` message with the given DSL block.
 */
inline fun _initializerouteArc(block: com.obsatro.sdk.navigation.junctionview.protos.RouteArcKt.Dsl.() -> kotlin.Unit): com.obsatro.sdk.navigation.junctionview.protos.JunctionViewRequestOuterClass.RouteArc =
    com.obsatro.sdk.navigation.junctionview.protos.RouteArcKt.Dsl._create(com.obsatro.sdk.navigation.junctionview.protos.JunctionViewRequestOuterClass.RouteArc.newBuilder()).apply { block() }._build()
/**
 * Returns a modified copy. The DSL block edits a builder made with toBuilder(), and _build()
 * produces a new message. Protobuf messages are immutable, so the receiver itself never changes.
 */
public inline fun com.obsatro.sdk.navigation.junctionview.protos.JunctionViewRequestOuterClass.RouteArc.copy(block: com.obsatro.sdk.navigation.junctionview.protos.RouteArcKt.Dsl.() -> kotlin.Unit): com.obsatro.sdk.navigation.junctionview.protos.JunctionViewRequestOuterClass.RouteArc =
    com.obsatro.sdk.navigation.junctionview.protos.RouteArcKt.Dsl._create(this.toBuilder()).apply { block() }._build()

/**
 * The region id if it is set, otherwise null.
 */
public val com.obsatro.sdk.navigation.junctionview.protos.JunctionViewRequestOuterClass.RouteArcOrBuilder.regionIdOrNull: com.obsatro.sdk.navigation.junctionview.protos.JunctionViewRequestOuterClass.RegionId?
  get() = if (hasRegionId()) getRegionId() else null
