/*
 * Builds and edits immutable polyline messages and their points through Kotlin lambdas. Each entry
 * function wraps a fresh or copied builder in a Dsl, runs the caller's block against it, then
 * builds the message, so the Dsl and its builder live only for one call. The outer Dsl manages the
 * repeated list of points, and the nested PointKt.Dsl sets the two coordinates of one point. A
 * point is built first with point { } and then added to the outer list. A built message is never
 * changed in place: copy { } yields a new message instead.
 */
package com.obsatro.sdk.mapupdate.onboard.proto

/**
 * Starts from an empty builder, so a block that adds nothing yields a polyline with an empty point
 * list.
 */
@kotlin.jvm.JvmName("_initializemapUpdatePolyline")
inline fun mapUpdatePolyline(block: MapUpdatePolylineKt.Dsl.() -> kotlin.Unit): com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.MapUpdatePolyline =
  com.obsatro.sdk.mapupdate.onboard.proto.MapUpdatePolylineKt.Dsl
    ._create(com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.MapUpdatePolyline.newBuilder()).apply { block() }._build()

/**
 * Seeds the builder with every field of the receiver through toBuilder(), so the block only states
 * what changes; for a polyline of three points, polyline += p inside the block gives a copy of
 * four points while the receiver keeps three.
 */
inline fun MapUpdate.MapUpdatePolyline.copy(block: MapUpdatePolylineKt.Dsl.() -> kotlin.Unit): com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.MapUpdatePolyline =
  com.obsatro.sdk.mapupdate.onboard.proto.MapUpdatePolylineKt.Dsl
    ._create(this.toBuilder()).apply { block() }._build()

/**
 * Same copy pattern for a single point: point.copy { latitudeInNanoDegrees = 0 } keeps the
 * longitude, resets only the latitude and returns a new Point.
 */
inline fun MapUpdate.MapUpdatePolyline.Point.copy(block: MapUpdatePolylineKt.PointKt.Dsl.() -> kotlin.Unit): com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.MapUpdatePolyline.Point =
  com.obsatro.sdk.mapupdate.onboard.proto.MapUpdatePolylineKt.PointKt.Dsl
    ._create(this.toBuilder()).apply { block() }._build()

/**
 * ```
 * A point of a polyline along which regions are looked for.
 * ```
 *
 * Protobuf type `obsatro.sdk.mapupdate.onboard.MapUpdatePolyline`
 */
public object MapUpdatePolylineKt {
  // Holds the only reference to a builder for the span of one block; with the constructor private,
  // instances come only from _create.
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.MapUpdatePolyline.Builder
  ) {
    public companion object {
      /**
       * Published so the public inline entry functions, whose bodies are inlined into callers, may
       * still call this internal factory; JvmSynthetic keeps it out of Java's view.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.MapUpdatePolyline.Builder): Dsl = Dsl(builder)
    }

    /**
     * Turns the builder's current state into the immutable message; the entry functions call it
     * once, after the block has run.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.MapUpdatePolyline = _builder.build()

    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    public class PolylineProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
    /**
     * `repeated .obsatro.sdk.mapupdate.onboard.MapUpdatePolyline.Point polyline = 1;`
     */
     public val polyline: com.google.protobuf.kotlin.DslList<com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.MapUpdatePolyline.Point, PolylineProxy>
      /**
       * Wraps the builder's list in a read-only DslList; all changes go through the extension
       * functions below, which the PolylineProxy type parameter ties to this one field so they
       * cannot be applied to a list of another field.
       */
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getPolylineList()
      )
    /**
     * `repeated .obsatro.sdk.mapupdate.onboard.MapUpdatePolyline.Point polyline = 1;`
     * @param value The polyline to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addPolyline")
    public fun com.google.protobuf.kotlin.DslList<com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.MapUpdatePolyline.Point, PolylineProxy>.add(value: com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.MapUpdatePolyline.Point) {
      // Appends at the end, so points keep the order in which they are added.
      _builder.addPolyline(value)
    }
    /**
     * `repeated .obsatro.sdk.mapupdate.onboard.MapUpdatePolyline.Point polyline = 1;`
     * @param value The polyline to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignPolyline")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.MapUpdatePolyline.Point, PolylineProxy>.plusAssign(value: com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.MapUpdatePolyline.Point) {
      // Lets callers write polyline += point; it forwards to add, so both forms append the same
      // way.
      add(value)
    }
    /**
     * `repeated .obsatro.sdk.mapupdate.onboard.MapUpdatePolyline.Point polyline = 1;`
     * @param values The polyline to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllPolyline")
    public fun com.google.protobuf.kotlin.DslList<com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.MapUpdatePolyline.Point, PolylineProxy>.addAll(values: kotlin.collections.Iterable<com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.MapUpdatePolyline.Point>) {
      // Appends every element of values in iteration order; an empty iterable leaves the list
      // unchanged.
      _builder.addAllPolyline(values)
    }
    /**
     * `repeated .obsatro.sdk.mapupdate.onboard.MapUpdatePolyline.Point polyline = 1;`
     * @param values The polyline to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllPolyline")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.MapUpdatePolyline.Point, PolylineProxy>.plusAssign(values: kotlin.collections.Iterable<com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.MapUpdatePolyline.Point>) {
      // Overload of += for a whole collection, as in polyline += listOf(a, b), forwarding to
      // addAll.
      addAll(values)
    }
    /**
     * `repeated .obsatro.sdk.mapupdate.onboard.MapUpdatePolyline.Point polyline = 1;`
     * @param index The index to set the value at.
     * @param value The polyline to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setPolyline")
    public operator fun com.google.protobuf.kotlin.DslList<com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.MapUpdatePolyline.Point, PolylineProxy>.set(index: kotlin.Int, value: com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.MapUpdatePolyline.Point) {
      // Replaces the point at an existing position, so index must lie within 0 until the current
      // list size; for a list of two points, polyline[1] = p swaps the second one and the size
      // stays two.
      _builder.setPolyline(index, value)
    }
    /**
     * `repeated .obsatro.sdk.mapupdate.onboard.MapUpdatePolyline.Point polyline = 1;`
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearPolyline")
    public fun com.google.protobuf.kotlin.DslList<com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.MapUpdatePolyline.Point, PolylineProxy>.clear() {
      // Removes all points at once; the list read afterwards is empty.
      _builder.clearPolyline()
    }
  }
  // Builds one Point from an empty builder, so a coordinate left out of the block stays 0.
  @kotlin.jvm.JvmName("-initializepoint")
  public inline fun point(block: com.obsatro.sdk.mapupdate.onboard.proto.MapUpdatePolylineKt.PointKt.Dsl.() -> kotlin.Unit): com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.MapUpdatePolyline.Point =
    com.obsatro.sdk.mapupdate.onboard.proto.MapUpdatePolylineKt.PointKt.Dsl._create(com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.MapUpdatePolyline.Point.newBuilder()).apply { block() }._build()
  /**
   * Protobuf type `obsatro.sdk.mapupdate.onboard.MapUpdatePolyline.Point`
   */
  public object PointKt {
    // Same single-builder wrapper as the outer Dsl, over a Point builder instead.
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @com.google.protobuf.kotlin.ProtoDslMarker
    public class Dsl private constructor(
      private val _builder: com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.MapUpdatePolyline.Point.Builder
    ) {
      public companion object {
        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _create(builder: com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.MapUpdatePolyline.Point.Builder): Dsl = Dsl(builder)
      }

      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _build(): com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.MapUpdatePolyline.Point = _builder.build()

      /**
       * <code>int64 latitude_in_nano_degrees = 1;</code>
       */
      public var latitudeInNanoDegrees: kotlin.Long
        /**
         * Coordinates are whole nano degrees held in a Long because degrees scaled by 1e9 overflow
         * Int: 52.5 degrees is 52_500_000_000, far past Int's 2_147_483_647.
         */
        @JvmName("getLatitudeInNanoDegrees")
        get() = _builder.getLatitudeInNanoDegrees()
        @JvmName("setLatitudeInNanoDegrees")
        set(value) {
          _builder.setLatitudeInNanoDegrees(value)
        }
      /**
       * `int64 latitude_in_nano_degrees = 1;`
       */
      public fun clearLatitudeInNanoDegrees() {
        // Resets the latitude to 0; the field has no presence check, so a cleared latitude and a
        // latitude of exactly 0 read the same.
        _builder.clearLatitudeInNanoDegrees()
      }

      /**
       * <code>int64 longitude_in_nano_degrees = 2;</code>
       */
      public var longitudeInNanoDegrees: kotlin.Long
        /**
         * Longitude uses the same scale, so 13.4 degrees is stored as 13_400_000_000.
         */
        @JvmName("getLongitudeInNanoDegrees")
        get() = _builder.getLongitudeInNanoDegrees()
        @JvmName("setLongitudeInNanoDegrees")
        set(value) {
          _builder.setLongitudeInNanoDegrees(value)
        }
      /**
       * `int64 longitude_in_nano_degrees = 2;`
       */
      public fun clearLongitudeInNanoDegrees() {
        // Resets the longitude to 0, indistinguishable afterwards from a point on longitude 0.
        _builder.clearLongitudeInNanoDegrees()
      }
    }
  }
}
