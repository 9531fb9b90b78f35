/*
 * Kotlin DSL for building Directions.ArcInfo messages. arcInfo and copy wrap a fresh or copied
 * builder in a Dsl, run the caller's block and call _build. Every property reads and writes the
 * wrapped builder directly, so the Dsl stores no state of its own. The repeated shape field is
 * exposed as a DslList view tagged with ShapeProxy, and extension functions on that exact type
 * route add, set and clear back to the builder.
 */
package com.obsatro.sdk.routing.offline.client.protos

@kotlin.jvm.JvmSynthetic
@kotlin.jvm.JvmName("_initializearcInfo")
internal inline fun arcInfo(block: ArcInfoKt.Dsl.() -> kotlin.Unit): Directions.ArcInfo =
  ArcInfoKt.Dsl._create(Directions.ArcInfo.newBuilder()).apply { block() }._build()
object ArcInfoKt {
  // The constructor is private, so instances come only from _create. The inline arcInfo and copy
  // can call _create because it is marked PublishedApi.
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: Directions.ArcInfo.Builder
  ) {
    companion object {
      @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: Directions.ArcInfo.Builder): Dsl = Dsl(builder)
    }

    /**
     * Setter calls made after this point change the builder, not the message already returned.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): Directions.ArcInfo = _builder.build()

    /**
     * Each accessor delegates to the builder. The clear functions reset the field to its proto
     * default value.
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
     * Unlike the centimetre fields below, this one is a Long.
     */
    var travelTimeInSeconds: kotlin.Long
      @JvmName("getTravelTimeInSeconds")
      get() = _builder.getTravelTimeInSeconds()
      @JvmName("setTravelTimeInSeconds")
      set(value) {
        _builder.setTravelTimeInSeconds(value)
      }
    fun clearTravelTimeInSeconds() {
      _builder.clearTravelTimeInSeconds()
    }

    /**
     * ```
     * length of arc in cm
     * ```
     */
    var arcLengthInCm: kotlin.Int
      /**
       * As an Int in centimetres, the largest value is 2,147,483,647 cm, which is about 21,474 km.
       */
      @JvmName("getArcLengthInCm")
      get() = _builder.getArcLengthInCm()
      @JvmName("setArcLengthInCm")
      set(value) {
        _builder.setArcLengthInCm(value)
      }
    /**
     * ```
     * length of arc in cm
     * ```
     */
    fun clearArcLengthInCm() {
      _builder.clearArcLengthInCm()
    }

    var arcTailOffsetInCm: kotlin.Int
      @JvmName("getArcTailOffsetInCm")
      get() = _builder.getArcTailOffsetInCm()
      @JvmName("setArcTailOffsetInCm")
      set(value) {
        _builder.setArcTailOffsetInCm(value)
      }
    fun clearArcTailOffsetInCm() {
      _builder.clearArcTailOffsetInCm()
    }

    var arcHeadOffsetInCm: kotlin.Int
      @JvmName("getArcHeadOffsetInCm")
      get() = _builder.getArcHeadOffsetInCm()
      @JvmName("setArcHeadOffsetInCm")
      set(value) {
        _builder.setArcHeadOffsetInCm(value)
      }
    fun clearArcHeadOffsetInCm() {
      _builder.clearArcHeadOffsetInCm()
    }

    /**
     * This is also an Int in centimetres, so it has the same ceiling of about 21,474 km.
     */
    var travelDistanceInCm: kotlin.Int
      @JvmName("getTravelDistanceInCm")
      get() = _builder.getTravelDistanceInCm()
      @JvmName("setTravelDistanceInCm")
      set(value) {
        _builder.setTravelDistanceInCm(value)
      }
    fun clearTravelDistanceInCm() {
      _builder.clearTravelDistanceInCm()
    }

    /**
     * ```
     * arc region ID
     * ```
     */
    var regionId: Directions.RegionId
      /**
       * For this message field the getter returns a default instance when it is unset. Use
       * hasRegionId or regionIdOrNull to tell unset apart from empty.
       */
      @JvmName("getRegionId")
      get() = _builder.getRegionId()
      @JvmName("setRegionId")
      set(value) {
        _builder.setRegionId(value)
      }
    /**
     * ```
     * arc region ID
     * ```
     */
    fun clearRegionId() {
      _builder.clearRegionId()
    }
    /**
     * ```
     * arc region ID
     * ```
     */
    fun hasRegionId(): kotlin.Boolean {
      return _builder.hasRegionId()
    }

     /**
      * Each read wraps the builder's current shape list in a new DslList. Changes go through the
      * extension functions below, not through the list itself.
      */
     val shape: com.google.protobuf.kotlin.DslList<com.obsatro.sdk.routing.offline.client.protos.Common.Coordinate, ShapeProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getShapeList()
      )
    /**
     * These are member extensions, so they resolve only inside a Dsl block. The ShapeProxy type
     * argument keeps them from matching other repeated fields.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addShape")
    fun com.google.protobuf.kotlin.DslList<com.obsatro.sdk.routing.offline.client.protos.Common.Coordinate, ShapeProxy>.add(value: com.obsatro.sdk.routing.offline.client.protos.Common.Coordinate) {
      _builder.addShape(value)
    }
    /**
     * Writing `shape += coordinate` becomes a call to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignShape")
    inline operator fun com.google.protobuf.kotlin.DslList<com.obsatro.sdk.routing.offline.client.protos.Common.Coordinate, ShapeProxy>.plusAssign(value: com.obsatro.sdk.routing.offline.client.protos.Common.Coordinate) {
      add(value)
    }
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllShape")
    fun com.google.protobuf.kotlin.DslList<com.obsatro.sdk.routing.offline.client.protos.Common.Coordinate, ShapeProxy>.addAll(values: kotlin.collections.Iterable<com.obsatro.sdk.routing.offline.client.protos.Common.Coordinate>) {
      _builder.addAllShape(values)
    }
    /**
     * Writing `shape += coordinates` with an Iterable appends every element through addAll.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllShape")
    inline operator fun com.google.protobuf.kotlin.DslList<com.obsatro.sdk.routing.offline.client.protos.Common.Coordinate, ShapeProxy>.plusAssign(values: kotlin.collections.Iterable<com.obsatro.sdk.routing.offline.client.protos.Common.Coordinate>) {
      addAll(values)
    }
    /**
     * Replaces the coordinate at an existing index and leaves the list length unchanged.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setShape")
    operator fun com.google.protobuf.kotlin.DslList<com.obsatro.sdk.routing.offline.client.protos.Common.Coordinate, ShapeProxy>.set(index: kotlin.Int, value: com.obsatro.sdk.routing.offline.client.protos.Common.Coordinate) {
      _builder.setShape(index, value)
    }
    /**
     * Empties the whole shape list on the builder.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearShape")
    fun com.google.protobuf.kotlin.DslList<com.obsatro.sdk.routing.offline.client.protos.Common.Coordinate, ShapeProxy>.clear() {
      _builder.clearShape()
    }

    /**
     * ShapeProxy is never instantiated; it only serves as a type tag.
     */
    @com.google.protobuf.kotlin.ProtoDslMarker
    class ShapeProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
  }
}
/**
 * The receiver stays unchanged; the block edits a builder copied by toBuilder.
 */
@kotlin.jvm.JvmSynthetic
inline fun Directions.ArcInfo.copy(block: ArcInfoKt.Dsl.() -> kotlin.Unit): Directions.ArcInfo =
  ArcInfoKt.Dsl._create(this.toBuilder()).apply { block() }._build()
/**
 * Yields null when regionId is unset.
 */
val Directions.ArcInfoOrBuilder.regionIdOrNull: Directions.RegionId?
  get() = if (hasRegionId()) getRegionId() else null
