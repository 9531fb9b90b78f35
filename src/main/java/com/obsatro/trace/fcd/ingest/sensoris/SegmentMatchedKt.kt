/*
 * Wraps a SegmentMatched.Builder in a Dsl whose properties read and write straight through to that
 * builder, so all state lives in the builder and the Dsl adds none. Callers get a Dsl only through
 * _create, make their edits on it, and then call _build, which returns the message built from the
 * builder's current fields.
 */
package com.obsatro.trace.fcd.ingest.sensoris

@kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
public object SegmentMatchedKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: SegmentMatched.Builder
  ) {
    public companion object {
      /**
       * JvmSynthetic hides this from Java callers, and PublishedApi lets public inline builder
       * functions call it even though it is internal.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: SegmentMatched.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): SegmentMatched = _builder.build()

    public var envelope: org.sensoris.types.base.EventEnvelope
      @JvmName("getEnvelope")
      get() = _builder.getEnvelope()
      @JvmName("setEnvelope")
      set(value) {
        _builder.setEnvelope(value)
      }

    public fun clearEnvelope() {
      _builder.clearEnvelope()
    }
    /**
     * @return Whether the envelope field is set.
     */
    public fun hasEnvelope(): kotlin.Boolean {
      return _builder.hasEnvelope()
    }

    /**
     * Reads and writes the status as its enum constant. It shares one field with
     * segmentMatchStatusValue, so setting either one changes what the other returns. There is no
     * has method for this field, so an unset status reads as the constant numbered 0.
     */
    public var segmentMatchStatus: com.obsatro.trace.fcd.event.codes.locationdecoder.LocationDecoderCodes.SegmentMatchStatus
      @JvmName("getSegmentMatchStatus")
      get() = _builder.getSegmentMatchStatus()
      @JvmName("setSegmentMatchStatus")
      set(value) {
        _builder.setSegmentMatchStatus(value)
      }

    /**
     * Gives the raw number of the same status field, for callers that work with the number rather
     * than the constant.
     */
    public var segmentMatchStatusValue: kotlin.Int
      @JvmName("getSegmentMatchStatusValue")
      get() = _builder.getSegmentMatchStatusValue()
      @JvmName("setSegmentMatchStatusValue")
      set(value) {
        _builder.setSegmentMatchStatusValue(value)
      }

    /**
     * Resets the status to number 0, which both status properties then return.
     */
    public fun clearSegmentMatchStatus() {
      _builder.clearSegmentMatchStatus()
    }

    public var segmentStartLocation: org.sensoris.types.spatial.PositionAndAccuracy
      @JvmName("getSegmentStartLocation")
      get() = _builder.getSegmentStartLocation()
      @JvmName("setSegmentStartLocation")
      set(value) {
        _builder.setSegmentStartLocation(value)
      }

    public fun clearSegmentStartLocation() {
      _builder.clearSegmentStartLocation()
    }
    /**
     * @return Whether the segmentStartLocation field is set.
     */
    public fun hasSegmentStartLocation(): kotlin.Boolean {
      return _builder.hasSegmentStartLocation()
    }

    public var segmentEndLocation: org.sensoris.types.spatial.PositionAndAccuracy
      @JvmName("getSegmentEndLocation")
      get() = _builder.getSegmentEndLocation()
      @JvmName("setSegmentEndLocation")
      set(value) {
        _builder.setSegmentEndLocation(value)
      }

    public fun clearSegmentEndLocation() {
      _builder.clearSegmentEndLocation()
    }
    /**
     * @return Whether the segmentEndLocation field is set.
     */
    public fun hasSegmentEndLocation(): kotlin.Boolean {
      return _builder.hasSegmentEndLocation()
    }
  }
}
