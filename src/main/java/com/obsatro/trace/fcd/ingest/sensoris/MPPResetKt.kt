/*
 * Builds and edits MPPReset messages with the same builder-wrapping pattern. mPPReset starts from
 * an empty builder and copy starts from this.toBuilder(); in both, the block mutates the one
 * private builder before build is called. Several fields are message or wrapper types that track
 * presence. For those, the plain getters return defaults when unset, while the has functions and
 * OrNull extensions report absence.
 */
package com.obsatro.trace.fcd.ingest.sensoris

/**
 * Fields the block leaves alone keep protobuf defaults, so an empty block gives hasRoute false and
 * no position, bearing or isOnRoute present.
 */
@kotlin.jvm.JvmName("-initializemPPReset")
inline fun mPPReset(block: com.obsatro.trace.fcd.ingest.sensoris.MPPResetKt.Dsl.() -> kotlin.Unit): com.obsatro.trace.fcd.ingest.sensoris.MPPReset =
  com.obsatro.trace.fcd.ingest.sensoris.MPPResetKt.Dsl._create(com.obsatro.trace.fcd.ingest.sensoris.MPPReset.newBuilder()).apply { block() }._build()
object MPPResetKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: com.obsatro.trace.fcd.ingest.sensoris.MPPReset.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.obsatro.trace.fcd.ingest.sensoris.MPPReset.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.obsatro.trace.fcd.ingest.sensoris.MPPReset = _builder.build()

    var envelope: org.sensoris.types.base.EventEnvelope
      @JvmName("getEnvelope")
      get() = _builder.getEnvelope()
      @JvmName("setEnvelope")
      set(value) {
        _builder.setEnvelope(value)
      }
    fun clearEnvelope() {
      _builder.clearEnvelope()
    }
    fun hasEnvelope(): kotlin.Boolean {
      return _builder.hasEnvelope()
    }

    /**
     * The same stored number is readable through mppResetReason and mppResetReasonValue. An
     * unknown number reads as UNRECOGNIZED through the enum property but unchanged through the
     * Value property, and clearMppResetReason sets both back to 0.
     */
    var mppResetReason: com.obsatro.trace.fcd.event.codes.horizon.HorizonCodes.MPPResetReason
      @JvmName("getMppResetReason")
      get() = _builder.getMppResetReason()
      @JvmName("setMppResetReason")
      set(value) {
        _builder.setMppResetReason(value)
      }
    var mppResetReasonValue: kotlin.Int
      @JvmName("getMppResetReasonValue")
      get() = _builder.getMppResetReasonValue()
      @JvmName("setMppResetReasonValue")
      set(value) {
        _builder.setMppResetReasonValue(value)
      }
    fun clearMppResetReason() {
      _builder.clearMppResetReason()
    }

    /**
     * Raw and matched positions are separate fields, each with its own presence, so either can be
     * set without the other.
     */
    var rawVehiclePosition: org.sensoris.types.spatial.PositionAndAccuracy
      @JvmName("getRawVehiclePosition")
      get() = _builder.getRawVehiclePosition()
      @JvmName("setRawVehiclePosition")
      set(value) {
        _builder.setRawVehiclePosition(value)
      }
    fun clearRawVehiclePosition() {
      _builder.clearRawVehiclePosition()
    }
    fun hasRawVehiclePosition(): kotlin.Boolean {
      return _builder.hasRawVehiclePosition()
    }

    /**
     * The wrapper type lets a bearing of 0 be told apart from no bearing. When unset,
     * rawBearing.value reads 0 and hasRawBearing is false; after setting Int32Value.of(0), the
     * value is still 0 but hasRawBearing is true.
     */
    var rawBearing: com.google.protobuf.Int32Value
      @JvmName("getRawBearing")
      get() = _builder.getRawBearing()
      @JvmName("setRawBearing")
      set(value) {
        _builder.setRawBearing(value)
      }
    fun clearRawBearing() {
      _builder.clearRawBearing()
    }
    fun hasRawBearing(): kotlin.Boolean {
      return _builder.hasRawBearing()
    }

    var matchedVehiclePosition: org.sensoris.types.spatial.PositionAndAccuracy
      @JvmName("getMatchedVehiclePosition")
      get() = _builder.getMatchedVehiclePosition()
      @JvmName("setMatchedVehiclePosition")
      set(value) {
        _builder.setMatchedVehiclePosition(value)
      }
    fun clearMatchedVehiclePosition() {
      _builder.clearMatchedVehiclePosition()
    }
    fun hasMatchedVehiclePosition(): kotlin.Boolean {
      return _builder.hasMatchedVehiclePosition()
    }

    /**
     * Works like rawBearing, with its own presence, independent of the raw value.
     */
    var matchedBearing: com.google.protobuf.Int32Value
      @JvmName("getMatchedBearing")
      get() = _builder.getMatchedBearing()
      @JvmName("setMatchedBearing")
      set(value) {
        _builder.setMatchedBearing(value)
      }
    fun clearMatchedBearing() {
      _builder.clearMatchedBearing()
    }
    fun hasMatchedBearing(): kotlin.Boolean {
      return _builder.hasMatchedBearing()
    }

    /**
     * Plain bool with no presence, so false and never set cannot be told apart, unlike isOnRoute
     * below.
     */
    var hasRoute: kotlin.Boolean
      @JvmName("getHasRoute")
      get() = _builder.getHasRoute()
      @JvmName("setHasRoute")
      set(value) {
        _builder.setHasRoute(value)
      }
    fun clearHasRoute() {
      _builder.clearHasRoute()
    }

    /**
     * The BoolValue wrapper gives three states: unset (hasIsOnRoute false), false and true. The
     * getter alone reads unset as false.
     */
    var isOnRoute: com.google.protobuf.BoolValue
      @JvmName("getIsOnRoute")
      get() = _builder.getIsOnRoute()
      @JvmName("setIsOnRoute")
      set(value) {
        _builder.setIsOnRoute(value)
      }
    fun clearIsOnRoute() {
      _builder.clearIsOnRoute()
    }
    fun hasIsOnRoute(): kotlin.Boolean {
      return _builder.hasIsOnRoute()
    }
  }
}
/**
 * Returns a changed copy; only the new builder from toBuilder is edited, so the receiver stays as
 * it was.
 */
inline fun com.obsatro.trace.fcd.ingest.sensoris.MPPReset.copy(block: com.obsatro.trace.fcd.ingest.sensoris.MPPResetKt.Dsl.() -> kotlin.Unit): com.obsatro.trace.fcd.ingest.sensoris.MPPReset =
  com.obsatro.trace.fcd.ingest.sensoris.MPPResetKt.Dsl._create(this.toBuilder()).apply { block() }._build()

/**
 * Each OrNull extension below checks its has function first and maps an absent field to null. They
 * work on messages and builders alike through MPPResetOrBuilder.
 */
val com.obsatro.trace.fcd.ingest.sensoris.MPPResetOrBuilder.envelopeOrNull: org.sensoris.types.base.EventEnvelope?
  get() = if (hasEnvelope()) getEnvelope() else null

val com.obsatro.trace.fcd.ingest.sensoris.MPPResetOrBuilder.rawVehiclePositionOrNull: org.sensoris.types.spatial.PositionAndAccuracy?
  get() = if (hasRawVehiclePosition()) getRawVehiclePosition() else null

val com.obsatro.trace.fcd.ingest.sensoris.MPPResetOrBuilder.rawBearingOrNull: com.google.protobuf.Int32Value?
  get() = if (hasRawBearing()) getRawBearing() else null

val com.obsatro.trace.fcd.ingest.sensoris.MPPResetOrBuilder.matchedVehiclePositionOrNull: org.sensoris.types.spatial.PositionAndAccuracy?
  get() = if (hasMatchedVehiclePosition()) getMatchedVehiclePosition() else null

val com.obsatro.trace.fcd.ingest.sensoris.MPPResetOrBuilder.matchedBearingOrNull: com.google.protobuf.Int32Value?
  get() = if (hasMatchedBearing()) getMatchedBearing() else null

/**
 * Lets a caller see null, false or true, instead of false for both unset and false.
 */
val com.obsatro.trace.fcd.ingest.sensoris.MPPResetOrBuilder.isOnRouteOrNull: com.google.protobuf.BoolValue?
  get() = if (hasIsOnRoute()) getIsOnRoute() else null
