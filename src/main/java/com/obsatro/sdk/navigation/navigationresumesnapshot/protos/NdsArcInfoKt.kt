package com.obsatro.sdk.navigation.navigationresumesnapshot.protos

public object NdsArcInfoKt {
  /**
   * The DSL marker stops code inside a nested DSL block from calling this outer receiver's setters
   * without an explicit receiver.
   */
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.obsatro.sdk.navigation.navigationresumesnapshot.protos.NavigationResumeSnapshotOuterClass.NdsArcInfo.Builder
  ) {
    /**
     * _create and _build are PublishedApi so the public inline builders can still reach them after
     * inlining at call sites, while they stay internal.
     */
    public companion object {
      @kotlin.PublishedApi
      internal fun _create(builder: com.obsatro.sdk.navigation.navigationresumesnapshot.protos.NavigationResumeSnapshotOuterClass.NdsArcInfo.Builder): Dsl = Dsl(builder)
    }

    @kotlin.PublishedApi
    internal fun _build(): com.obsatro.sdk.navigation.navigationresumesnapshot.protos.NavigationResumeSnapshotOuterClass.NdsArcInfo = _builder.build()

    /**
     * <pre>
     * The unique arc_key for the arc.
     * </pre>
     */
    public var arcKey: kotlin.Long
      get() = _builder.getArcKey()
      set(value) {
        // arcKey has no has-method, so after clearArcKey the getter returns 0, which cannot be
        // told apart from an explicit 0.
        _builder.setArcKey(value)
      }

    /**
     * Clears the value of the 'arc_key' field.
     */
    public fun clearArcKey() {
      _builder.clearArcKey()
    }

    /**
     * <pre>
     * The length of the arc described by this Arc info instance.
     * </pre>
     */
    public var arcLength: kotlin.Double
      get() = _builder.getArcLength()
      set(value) {
        _builder.setArcLength(value)
      }

    /**
     * Clears the value of the 'arc_length' field.
     */
    public fun clearArcLength() {
      _builder.clearArcLength()
    }

    /**
     * The tail offset for the arc element.
     */
    public var arcTailOffset: kotlin.Double
      get() = _builder.getArcTailOffset()
      set(value) {
        _builder.setArcTailOffset(value)
      }

    /**
     * Clears the value of the 'arc_tail_offset' field.
     */
    public fun clearArcTailOffset() {
      _builder.clearArcTailOffset()
    }

    /**
     * <pre>
     * The head offset for the arc element. Defines the offset from
     * 0 to 1, along which we stop the 'travel' through the arc.
     * </pre>
     */
    public var arcHeadOffset: kotlin.Double
      get() = _builder.getArcHeadOffset()
      set(value) {
        // The setter stores any Double as given and does not check the 0 to 1 range that the field
        // comment describes.
        _builder.setArcHeadOffset(value)
      }

    /**
     * Clears the value of the 'arc_head_offset' field.
     */
    public fun clearArcHeadOffset() {
      _builder.clearArcHeadOffset()
    }

    /**
     * <pre>
     * The travel distance for the arc element. Defines the distance the
     * arc is 'travelled'.
     * </pre>
     */
    public var travelDistance: kotlin.Double
      get() = _builder.getTravelDistance()
      set(value) {
        _builder.setTravelDistance(value)
      }

    /**
     * Clears the value of the 'travel_distance' field.
     */
    public fun clearTravelDistance() {
      _builder.clearTravelDistance()
    }

    /**
     * <pre>
     * The optional expanded region ID for the cross-region path element.
     * </pre>
     */
    public var regionId: com.obsatro.sdk.navigation.navigationresumesnapshot.protos.NavigationResumeSnapshotOuterClass.NdsRegionId
      get() = _builder.getRegionId()
      set(value) {
        // regionId tracks presence. Use hasRegionId to tell an unset region from one set to its
        // default.
        _builder.setRegionId(value)
      }
    /**
     * Clears the value of the 'region_id' field.
     */
    public fun clearRegionId() {
      _builder.clearRegionId()
    }
    /**
     * @return Whether the regionId field is set.
     */
    public fun hasRegionId(): kotlin.Boolean {
      return _builder.hasRegionId()
    }

    /**
     * <pre>
     * The optional tail segment index.
     * </pre>
     */
    public var arcTailSegmentIndex: kotlin.Int
      get() = _builder.getArcTailSegmentIndex()
      set(value) {
        // This index tracks presence, so an explicit 0 and an unset value differ only through
        // hasArcTailSegmentIndex.
        _builder.setArcTailSegmentIndex(value)
      }
    /**
     * Clears the value of the 'arc_tail_segment_index' field.
     */
    public fun clearArcTailSegmentIndex() {
      _builder.clearArcTailSegmentIndex()
    }
    /**
     * @return Whether the arcTailSegmentIndex field is set.
     */
    public fun hasArcTailSegmentIndex(): kotlin.Boolean {
      return _builder.hasArcTailSegmentIndex()
    }
  }
}
