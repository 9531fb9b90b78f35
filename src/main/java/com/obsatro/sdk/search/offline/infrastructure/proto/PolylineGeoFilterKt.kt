/*
 * Edits PolylineGeoFilter messages, an ordered list of Coordinate points plus a maximum distance
 * in meters, through copy. The receiver's toBuilder is wrapped in a Dsl, the block runs against
 * it, and _build returns a new message while the receiver stays unchanged. The points list is read
 * through a DslList and changed only through the member extensions tied to it by PointsProxy, each
 * of which writes to the builder at once. Each add appends, so points keep the order in which they
 * were added.
 */
package com.obsatro.sdk.search.offline.infrastructure.proto

@kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
@com.google.protobuf.kotlin.ProtoDslMarker
object PolylineGeoFilterKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: com.obsatro.sdk.search.offline.infrastructure.proto.Search.PolylineGeoFilter.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.obsatro.sdk.search.offline.infrastructure.proto.Search.PolylineGeoFilter.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.obsatro.sdk.search.offline.infrastructure.proto.Search.PolylineGeoFilter = _builder.build()

     /**
      * Each read wraps the builder's current points in a new DslList typed with PointsProxy, which
      * selects the point extensions below.
      */
     val points: com.google.protobuf.kotlin.DslList<com.obsatro.sdk.search.offline.infrastructure.proto.Search.Coordinate, PolylineGeoFilterKt.Dsl.PointsProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getPointsList()
      )
    /**
     * @param value The points to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addPoints")
    fun com.google.protobuf.kotlin.DslList<com.obsatro.sdk.search.offline.infrastructure.proto.Search.Coordinate, PolylineGeoFilterKt.Dsl.PointsProxy>.add(value: com.obsatro.sdk.search.offline.infrastructure.proto.Search.Coordinate) {
      // Appends one point at the end. Adding the same Coordinate twice keeps both.
      _builder.addPoints(value)
    }
    /**
     * @param value The points to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignPoints")
    inline operator fun com.google.protobuf.kotlin.DslList<com.obsatro.sdk.search.offline.infrastructure.proto.Search.Coordinate, PolylineGeoFilterKt.Dsl.PointsProxy>.plusAssign(value: com.obsatro.sdk.search.offline.infrastructure.proto.Search.Coordinate) {
      // Makes points += point the same as points.add(point), expanded in place because it is
      // inline.
      add(value)
    }
    /**
     * @param values The points to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllPoints")
    fun com.google.protobuf.kotlin.DslList<com.obsatro.sdk.search.offline.infrastructure.proto.Search.Coordinate, PolylineGeoFilterKt.Dsl.PointsProxy>.addAll(values: kotlin.collections.Iterable<com.obsatro.sdk.search.offline.infrastructure.proto.Search.Coordinate>) {
      // Appends each coordinate from values in iteration order after the existing points. An empty
      // iterable changes nothing.
      _builder.addAllPoints(values)
    }
    /**
     * @param values The points to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllPoints")
    inline operator fun com.google.protobuf.kotlin.DslList<com.obsatro.sdk.search.offline.infrastructure.proto.Search.Coordinate, PolylineGeoFilterKt.Dsl.PointsProxy>.plusAssign(values: kotlin.collections.Iterable<com.obsatro.sdk.search.offline.infrastructure.proto.Search.Coordinate>) {
      // Picked over the one-value += when the right-hand side's static type is an Iterable of
      // Coordinate.
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The points to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setPoints")
    operator fun com.google.protobuf.kotlin.DslList<com.obsatro.sdk.search.offline.infrastructure.proto.Search.Coordinate, PolylineGeoFilterKt.Dsl.PointsProxy>.set(index: kotlin.Int, value: com.obsatro.sdk.search.offline.infrastructure.proto.Search.Coordinate) {
      // Replaces the point at index in place, keeping the list length and the order of the others.
      // The index must be below the current size, so with five points it runs from 0 to 4.
      _builder.setPoints(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearPoints")
    fun com.google.protobuf.kotlin.DslList<com.obsatro.sdk.search.offline.infrastructure.proto.Search.Coordinate, PolylineGeoFilterKt.Dsl.PointsProxy>.clear() {
      // Removes every point and leaves maxDistanceToPolylineInMeters as it was.
      _builder.clearPoints()
    }


    /**
     * A plain Int field. The Dsl setter passes the value straight to the builder with no check of
     * its own.
     */
    var maxDistanceToPolylineInMeters: kotlin.Int
      @JvmName("getMaxDistanceToPolylineInMeters")
      get() = _builder.getMaxDistanceToPolylineInMeters()
      @JvmName("setMaxDistanceToPolylineInMeters")
      set(value) {
        _builder.setMaxDistanceToPolylineInMeters(value)
      }
    /**
     * Puts the distance back to its default value and leaves the points list unchanged.
     */
    fun clearMaxDistanceToPolylineInMeters() {
      _builder.clearMaxDistanceToPolylineInMeters()
    }

    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    class PointsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
  }
}
/**
 * For example, filter.copy { maxDistanceToPolylineInMeters = 50 } keeps every point in order and
 * changes only the distance.
 */
@kotlin.jvm.JvmSynthetic
inline fun com.obsatro.sdk.search.offline.infrastructure.proto.Search.PolylineGeoFilter.copy(block: `com.obsatro.sdk.search.offline.infrastructure.proto`.PolylineGeoFilterKt.Dsl.() -> kotlin.Unit): com.obsatro.sdk.search.offline.infrastructure.proto.Search.PolylineGeoFilter =
  `com.obsatro.sdk.search.offline.infrastructure.proto`.PolylineGeoFilterKt.Dsl._create(this.toBuilder()).apply { block() }._build()
