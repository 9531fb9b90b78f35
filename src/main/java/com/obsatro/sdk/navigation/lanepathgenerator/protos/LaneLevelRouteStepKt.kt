/*
 * Exposes a Kotlin DSL over one LaneLevelRouteStep protobuf builder: every property, list
 * operation and clear function reads or writes that builder directly, and _build turns its current
 * state into a message. Instances come only from _create, which laneLevelRouteStep and copy call
 * before running the caller's block and then calling _build. A step holds one repeated GeoPoint
 * polyline plus scalar offsets, a lane-change flag and three Long identifiers.
 */
package com.obsatro.sdk.navigation.lanepathgenerator.protos

/**
 * Opting in lets this object use protobuf Kotlin APIs reserved for generated code, such as
 * constructing DslList directly.
 */
@kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
public object LaneLevelRouteStepKt {
  /**
   * As a DslMarker, this stops a nested DSL block from implicitly reaching an outer Dsl receiver
   * without an explicit label.
   */
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: LaneGuidanceListOuterClass.LaneLevelRouteStep.Builder
  ) {
    public companion object {
      /**
       * PublishedApi lets the public inline builder functions call this internal factory, because
       * their bodies are inlined into callers; JvmSynthetic hides it from Java.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: LaneGuidanceListOuterClass.LaneLevelRouteStep.Builder): Dsl = Dsl(builder)
    }

    /**
     * Returns a message built from whatever the builder holds at this moment, including values
     * from toBuilder when copying.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): LaneGuidanceListOuterClass.LaneLevelRouteStep = _builder.build()

    /**
     * Step center polyline
     */
    public val centerPolyline: com.google.protobuf.kotlin.DslList<LaneGuidanceListOuterClass.GeoPoint, CenterPolylineProxy>
      /**
       * Each access wraps the builder's current list in a new read-only DslList; the proxy type
       * parameter only makes sure the add, set and clear extensions below bind to this field's
       * builder methods.
       */
      @kotlin.jvm.JvmSynthetic
      @JvmName("getCenterPolyline")
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getCenterPolylineList()
      )
    /**
     * Step center polyline
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("addCenterPolyline")
    public fun com.google.protobuf.kotlin.DslList<LaneGuidanceListOuterClass.GeoPoint, CenterPolylineProxy>.add(value: LaneGuidanceListOuterClass.GeoPoint) {
      // Appends at the end, so points keep the order in which they are added.
      _builder.addCenterPolyline(value)
    }
    /**
     * Step center polyline
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignCenterPolyline")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<LaneGuidanceListOuterClass.GeoPoint, CenterPolylineProxy>.plusAssign(value: LaneGuidanceListOuterClass.GeoPoint) {
      // Lets callers write centerPolyline += point; being inline, it compiles to the add call.
      add(value)
    }
    /**
     * Step center polyline
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("addAllCenterPolyline")
    public fun com.google.protobuf.kotlin.DslList<LaneGuidanceListOuterClass.GeoPoint, CenterPolylineProxy>.addAll(values: Iterable<LaneGuidanceListOuterClass.GeoPoint>) {
      // Appends the values in the Iterable's iteration order after any existing points.
      _builder.addAllCenterPolyline(values)
    }
    /**
     * Step center polyline
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllCenterPolyline")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<LaneGuidanceListOuterClass.GeoPoint, CenterPolylineProxy>.plusAssign(values: Iterable<LaneGuidanceListOuterClass.GeoPoint>) {
      // Chosen over the single-point overload when the right side is an Iterable, for example
      // centerPolyline += listOf(a, b).
      addAll(values)
    }
    /**
     * Step center polyline
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("setCenterPolyline")
    public operator fun com.google.protobuf.kotlin.DslList<LaneGuidanceListOuterClass.GeoPoint, CenterPolylineProxy>.set(index: Int, value: LaneGuidanceListOuterClass.GeoPoint) {
      // The index must be between 0 and size minus one; the builder replaces that point and throws
      // IndexOutOfBoundsException otherwise.
      _builder.setCenterPolyline(index, value)
    }
    /**
     * Step center polyline
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("clearCenterPolyline")
    public fun com.google.protobuf.kotlin.DslList<LaneGuidanceListOuterClass.GeoPoint, CenterPolylineProxy>.clear() {
      // Removes every point, leaving an empty polyline.
      _builder.clearCenterPolyline()
    }

    /**
     * distance along the route.
     */
    public var startOffsetInCentimeters: kotlin.Int
      /**
       * Stored as an Int, so the largest offset is 2,147,483,647 cm, about 21,474 km.
       */
      @JvmName("getStartOffsetInCentimeters")
      get() = _builder.getStartOffsetInCentimeters()
      @JvmName("setStartOffsetInCentimeters")
      set(value) {
        _builder.setStartOffsetInCentimeters(value)
      }
    /**
     * @see startOffsetInCentimeters
     */
    public fun clearStartOffsetInCentimeters() {
      // Resets the field to its default value in the builder.
      _builder.clearStartOffsetInCentimeters()
    }

    /**
     * distance along the route.
     */
    public var endOffsetInCentimeters: kotlin.Int
      /**
       * With a start of 12000 and an end of 15500, the step covers 3500 cm, which is 35 m.
       */
      @JvmName("getEndOffsetInCentimeters")
      get() = _builder.getEndOffsetInCentimeters()
      @JvmName("setEndOffsetInCentimeters")
      set(value) {
        _builder.setEndOffsetInCentimeters(value)
      }
    /**
     * @see endOffsetInCentimeters
     */
    public fun clearEndOffsetInCentimeters() {
      _builder.clearEndOffsetInCentimeters()
    }

    /**
     * true if this step indicates a lane change.
     */
    public var changesLane: kotlin.Boolean
      /**
       * Reads the flag held in the builder.
       */
      @JvmName("getChangesLane")
      get() = _builder.getChangesLane()
      @JvmName("setChangesLane")
      set(value) {
        _builder.setChangesLane(value)
      }
    /**
     * @see changesLane
     */
    public fun clearChangesLane() {
      _builder.clearChangesLane()
    }

    /**
     * The underlying feature link identifier.
     */
    public var linkId: kotlin.Long
      /**
       * Passed straight to the builder as a 64-bit value.
       */
      @JvmName("getLinkId")
      get() = _builder.getLinkId()
      @JvmName("setLinkId")
      set(value) {
        _builder.setLinkId(value)
      }
    /**
     * @see linkId
     */
    public fun clearLinkId() {
      // Resets linkId to its default value; the other identifiers stay as they are.
      _builder.clearLinkId()
    }

    /**
     * The underlying lane group identifier.
     */
    public var laneGroupId: kotlin.Long
      @JvmName("getLaneGroupId")
      get() = _builder.getLaneGroupId()
      @JvmName("setLaneGroupId")
      set(value) {
        _builder.setLaneGroupId(value)
      }
    /**
     * @see laneGroupId
     */
    public fun clearLaneGroupId() {
      _builder.clearLaneGroupId()
    }

    /**
     * The underlying track identifier.
     */
    public var trackId: kotlin.Long
      @JvmName("getTrackId")
      get() = _builder.getTrackId()
      @JvmName("setTrackId")
      set(value) {
        _builder.setTrackId(value)
      }
    /**
     * @see trackId
     */
    public fun clearTrackId() {
      _builder.clearTrackId()
    }

    /**
     * Its constructor is private and it is never instantiated; it exists only as a type tag for
     * the centerPolyline DslList.
     */
    @com.google.protobuf.kotlin.ProtoDslMarker
    public class CenterPolylineProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
  }
}
