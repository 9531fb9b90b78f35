package com.obsatro.sdk.traffic.client.protos

/**
 * Kotlin DSL over one TestTrafficEvent.Builder. Every property and list operation reads or writes
 * that builder directly, so the Dsl holds no state of its own.
 */
public object TestTrafficEventKt {
  /**
   * The DSL marker stops a nested message block from implicitly calling members of this outer Dsl.
   */
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: TestTrafficEventOuterClass.TestTrafficEvent.Builder
  ) {
    public companion object {
      /**
       * PublishedApi lets the public inline testTrafficEvent and copy call this from the caller's
       * code. JvmSynthetic hides it from Java.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: TestTrafficEventOuterClass.TestTrafficEvent.Builder): Dsl =
        Dsl(builder)
    }

    /**
     * The entry functions call this once, after the caller's block has run.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): TestTrafficEventOuterClass.TestTrafficEvent = _builder.build()

    /**
     * An uint32 value
     */
    public var id: kotlin.Int
      /**
       * JvmName keeps the Java-facing accessor names getId and setId.
       */
      @JvmName("getId")
      get() = _builder.getId()
      @JvmName("setId")
      set(value) {
        // An uint32 travels in a Kotlin Int, so values above Int.MAX_VALUE read back negative; for
        // example 4294967295 reads as -1.
        _builder.setId(value)
      }
    /**
     * An uint32 value
     */
    public fun clearId() {
      _builder.clearId()
    }

    /**
     * The traffic cause listed as specified in the TPEG CC table (UInt24)
     */
     public val causes: com.google.protobuf.kotlin.DslList<TrafficCommon.Cause, CausesProxy>
      /**
       * Each read wraps the builder's current list. Change it through the add, set and clear
       * extensions below; the CausesProxy type parameter keeps them from acting on other repeated
       * fields.
       */
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getCausesList()
      )
    /**
     * The traffic cause listed as specified in the TPEG CC table (UInt24)
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("addCauses")
    public fun com.google.protobuf.kotlin.DslList<TrafficCommon.Cause, CausesProxy>.add(value: TrafficCommon.Cause) {
      _builder.addCauses(value)
    }
    /**
     * The traffic cause listed as specified in the TPEG CC table (UInt24)
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("plusAssignCauses")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<TrafficCommon.Cause, CausesProxy>.plusAssign(value: TrafficCommon.Cause) {
      // Routes through add, so `causes += x` and `causes.add(x)` behave the same.
      add(value)
    }
    /**
     * The traffic cause listed as specified in the TPEG CC table (UInt24)
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("addAllCauses")
    public fun com.google.protobuf.kotlin.DslList<TrafficCommon.Cause, CausesProxy>.addAll(values: kotlin.collections.Iterable<TrafficCommon.Cause>) {
      _builder.addAllCauses(values)
    }
    /**
     * The traffic cause listed as specified in the TPEG CC table (UInt24)
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("plusAssignAllCauses")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<TrafficCommon.Cause, CausesProxy>.plusAssign(values: kotlin.collections.Iterable<TrafficCommon.Cause>) {
      addAll(values)
    }
    /**
     * The traffic cause listed as specified in the TPEG CC table (UInt24)
     * @param index The index to set the value at.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("setCauses")
    public operator fun com.google.protobuf.kotlin.DslList<TrafficCommon.Cause, CausesProxy>.set(index: kotlin.Int, value: TrafficCommon.Cause) {
      // The index must be below the current number of causes.
      _builder.setCauses(index, value)
    }    /**
     * The traffic cause listed as specified in the TPEG CC table (UInt24)
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("clearCauses")
    public fun com.google.protobuf.kotlin.DslList<TrafficCommon.Cause, CausesProxy>.clear() {
      // Removes every cause, not a single entry.
      _builder.clearCauses()
    }


    /**
     * The delay expected on the affected road section in seconds
     */
    public var delayInSeconds: kotlin.Long
      @JvmName("getDelayInSeconds")
      get() = _builder.getDelayInSeconds()
      @JvmName("setDelayInSeconds")
      set(value) {
        _builder.setDelayInSeconds(value)
      }
    /**
     * The delay expected on the affected road section in seconds
     */
    public fun clearDelayInSeconds() {
      _builder.clearDelayInSeconds()
    }
    /**
     * The delay expected on the affected road section in seconds
     * @return Whether the delayInSeconds field is set.
     */
    public fun hasDelayInSeconds(): kotlin.Boolean {
      // The getter returns 0 both when unset and when set to 0; only this tells them apart.
      return _builder.hasDelayInSeconds()
    }

    /**
     * An enum value
     */
    public var effectCode: TrafficCommon.EffectCode
      /**
       * If the stored number has no matching constant, the getter returns UNRECOGNIZED;
       * effectCodeValue still gives the raw number.
       */
      @JvmName("getEffectCode")
      get() = _builder.getEffectCode()
      @JvmName("setEffectCode")
      set(value) {
        _builder.setEffectCode(value)
      }
    /**
     * An enum value
     */
    public var effectCodeValue: kotlin.Int
      @JvmName("getEffectCodeValue")
      get() = _builder.getEffectCodeValue()
      @JvmName("setEffectCodeValue")
      set(value) {
        // Can store numbers that have no EffectCode constant.
        _builder.setEffectCodeValue(value)
      }
    /**
     * An enum value
     */
    public fun clearEffectCode() {
      // Resets effectCode and effectCodeValue together, since both read the same stored number.
      _builder.clearEffectCode()
    }

    /**
     * The location of the traffic jam event
     */
    public var location: TestTrafficEventOuterClass.TrafficEventLocation
      /**
       * Returns a default instance when unset, never null; use hasLocation or
       * turnDependentAttributesOrNull-style locationOrNull to detect absence.
       */
      @JvmName("getLocation")
      get() = _builder.getLocation()
      @JvmName("setLocation")
      set(value) {
        _builder.setLocation(value)
      }
    /**
     * The location of the traffic jam event
     */
    public fun clearLocation() {
      _builder.clearLocation()
    }
    /**
     * The location of the traffic jam event
     * @return Whether the location field is set.
     */
    public fun hasLocation(): kotlin.Boolean {
      return _builder.hasLocation()
    }

    /**
     * A timestamp specifying the date and time when this event was defined
     */
    public var startTime: kotlin.Long
      @JvmName("getStartTime")
      get() = _builder.getStartTime()
      @JvmName("setStartTime")
      set(value) {
        _builder.setStartTime(value)
      }
    /**
     * A timestamp specifying the date and time when this event was defined
     */
    public fun clearStartTime() {
      _builder.clearStartTime()
    }
    /**
     * A timestamp specifying the date and time when this event was defined
     * @return Whether the startTime field is set.
     */
    public fun hasStartTime(): kotlin.Boolean {
      // Lets 0 be told apart from an unset start time.
      return _builder.hasStartTime()
    }

    /**
     * A timestamp specifying the date and time when the cause of this event stopped
     */
    public var stopTime: kotlin.Long
      @JvmName("getStopTime")
      get() = _builder.getStopTime()
      @JvmName("setStopTime")
      set(value) {
        _builder.setStopTime(value)
      }
    /**
     * A timestamp specifying the date and time when the cause of this event stopped
     */
    public fun clearStopTime() {
      _builder.clearStopTime()
    }
    /**
     * A timestamp specifying the date and time when the cause of this event stopped
     * @return Whether the stopTime field is set.
     */
    public fun hasStopTime(): kotlin.Boolean {
      return _builder.hasStopTime()
    }

    /**
     * A timestamp specifying the date and time when this event expires
     */
    public var expirationTime: kotlin.Long
      @JvmName("getExpirationTime")
      get() = _builder.getExpirationTime()
      @JvmName("setExpirationTime")
      set(value) {
        _builder.setExpirationTime(value)
      }
    /**
     * A timestamp specifying the date and time when this event expires
     */
    public fun clearExpirationTime() {
      _builder.clearExpirationTime()
    }
    /**
     * A timestamp specifying the date and time when this event expires
     * @return Whether the expirationTime field is set.
     */
    public fun hasExpirationTime(): kotlin.Boolean {
      return _builder.hasExpirationTime()
    }

    /**
     * An yte value
     */
    public var absoluteSpeedInKmh: kotlin.Int
      @JvmName("getAbsoluteSpeedInKmh")
      get() = _builder.getAbsoluteSpeedInKmh()
      @JvmName("setAbsoluteSpeedInKmh")
      set(value) {
        _builder.setAbsoluteSpeedInKmh(value)
      }
    /**
     * An yte value
     */
    public fun clearAbsoluteSpeedInKmh() {
      _builder.clearAbsoluteSpeedInKmh()
    }
    /**
     * An yte value
     * @return Whether the absoluteSpeedInKmh field is set.
     */
    public fun hasAbsoluteSpeedInKmh(): kotlin.Boolean {
      // Lets a speed of 0 km/h be told apart from no speed given.
      return _builder.hasAbsoluteSpeedInKmh()
    }

    /**
     * A list of incident prediction entries.
     */
     public val incidentPredictions: com.google.protobuf.kotlin.DslList<TestTrafficEventOuterClass.IncidentPrediction, IncidentPredictionsProxy>
      /**
       * Same view rules as causes; the IncidentPredictionsProxy type keeps these extensions to
       * this field.
       */
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getIncidentPredictionsList()
      )
    /**
     * A list of incident prediction entries.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("addIncidentPredictions")
    public fun com.google.protobuf.kotlin.DslList<TestTrafficEventOuterClass.IncidentPrediction, IncidentPredictionsProxy>.add(value: TestTrafficEventOuterClass.IncidentPrediction) {
      _builder.addIncidentPredictions(value)
    }
    /**
     * A list of incident prediction entries.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("plusAssignIncidentPredictions")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<TestTrafficEventOuterClass.IncidentPrediction, IncidentPredictionsProxy>.plusAssign(value: TestTrafficEventOuterClass.IncidentPrediction) {
      add(value)
    }
    /**
     * A list of incident prediction entries.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("addAllIncidentPredictions")
    public fun com.google.protobuf.kotlin.DslList<TestTrafficEventOuterClass.IncidentPrediction, IncidentPredictionsProxy>.addAll(values: kotlin.collections.Iterable<TestTrafficEventOuterClass.IncidentPrediction>) {
      _builder.addAllIncidentPredictions(values)
    }
    /**
     * A list of incident prediction entries.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("plusAssignAllIncidentPredictions")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<TestTrafficEventOuterClass.IncidentPrediction, IncidentPredictionsProxy>.plusAssign(values: kotlin.collections.Iterable<TestTrafficEventOuterClass.IncidentPrediction>) {
      addAll(values)
    }
    /**
     * A list of incident prediction entries.
     * @param index The index to set the value at.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("setIncidentPredictions")
    public operator fun com.google.protobuf.kotlin.DslList<TestTrafficEventOuterClass.IncidentPrediction, IncidentPredictionsProxy>.set(index: kotlin.Int, value: TestTrafficEventOuterClass.IncidentPrediction) {
      // The index must be below the current number of predictions.
      _builder.setIncidentPredictions(index, value)
    }    /**
     * A list of incident prediction entries.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("clearIncidentPredictions")
    public fun com.google.protobuf.kotlin.DslList<TestTrafficEventOuterClass.IncidentPrediction, IncidentPredictionsProxy>.clear() {
      _builder.clearIncidentPredictions()
    }


    /**
     * An enum value
     */
    public var laneEffect: TestTrafficEventOuterClass.LaneEffect
      @JvmName("getLaneEffect")
      get() = _builder.getLaneEffect()
      @JvmName("setLaneEffect")
      set(value) {
        // Like effectCode, unknown numbers read back as UNRECOGNIZED; laneEffectValue gives the
        // raw number.
        _builder.setLaneEffect(value)
      }
    /**
     * An enum value
     */
    public var laneEffectValue: kotlin.Int
      @JvmName("getLaneEffectValue")
      get() = _builder.getLaneEffectValue()
      @JvmName("setLaneEffectValue")
      set(value) {
        _builder.setLaneEffectValue(value)
      }
    /**
     * An enum value
     */
    public fun clearLaneEffect() {
      _builder.clearLaneEffect()
    }

    /**
     * Optional extra description for delays on each possible turn at the junction reported by a traffic event
     */
    public var turnDependentAttributes: TestTrafficEventOuterClass.TurnDependentAttributes
      @JvmName("getTurnDependentAttributes")
      get() = _builder.getTurnDependentAttributes()
      @JvmName("setTurnDependentAttributes")
      set(value) {
        _builder.setTurnDependentAttributes(value)
      }
    /**
     * Optional extra description for delays on each possible turn at the junction reported by a traffic event
     */
    public fun clearTurnDependentAttributes() {
      _builder.clearTurnDependentAttributes()
    }
    /**
     * Optional extra description for delays on each possible turn at the junction reported by a traffic event
     * @return Whether the turnDependentAttributes field is set.
     */
    public fun hasTurnDependentAttributes(): kotlin.Boolean {
      return _builder.hasTurnDependentAttributes()
    }
    /**
     * Null when turnDependentAttributes is unset. It delegates to the builder-level extension in
     * TestTrafficEventKtKt.
     */
    public val TestTrafficEventKt.Dsl.turnDependentAttributesOrNull: TestTrafficEventOuterClass.TurnDependentAttributes?
      get() = _builder.turnDependentAttributesOrNull

    /**
     * The private constructors mean these are never created; they only tag DslList types.
     */
    public class CausesProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
    public class IncidentPredictionsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
  }
}
