/*
 * Wraps one HorizonAvailability.Builder in a Kotlin DSL: each property, clear and has call
 * forwards straight to that builder, and _build turns what was set into an immutable message. The
 * order is _create with a fresh builder, then assignments inside a block, then one _build, as the
 * dataUpdatedMetrics function does for its own message. The Dsl keeps no state of its own besides
 * the builder.
 */
package com.obsatro.trace.fcd.ingest.sensoris

/**
 * Protobuf type `com.obsatro.trace.fcd.ingest.sensorisextension.HorizonAvailability`
 */
public object HorizonAvailabilityKt {
  /**
   * The private constructor keeps callers from making a Dsl directly, and the DSL marker stops a
   * nested block from reaching this receiver's properties implicitly.
   */
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.obsatro.trace.fcd.ingest.sensoris.HorizonAvailability.Builder
  ) {
    public companion object {
      /**
       * Internal yet PublishedApi, so public inline builder functions may call it; JvmSynthetic
       * hides it from Java callers.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.obsatro.trace.fcd.ingest.sensoris.HorizonAvailability.Builder): Dsl = Dsl(builder)
    }

    /**
     * Turns everything set so far into the message; it is the last step, called once the block has
     * run.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.obsatro.trace.fcd.ingest.sensoris.HorizonAvailability = _builder.build()

    /**
     * `.sensoris.protobuf.types.base.EventEnvelope envelope = 1;`
     */
    public var envelope: org.sensoris.types.base.EventEnvelope
      /**
       * JvmName pins the Java accessor names. Reading an unset envelope returns the default
       * EventEnvelope, not null, so hasEnvelope tells the two apart.
       */
      @JvmName("getEnvelope")
      get() = _builder.getEnvelope()
      @JvmName("setEnvelope")
      set(value) {
        _builder.setEnvelope(value)
      }
    /**
     * `.sensoris.protobuf.types.base.EventEnvelope envelope = 1;`
     */
    public fun clearEnvelope() {
      // Afterwards hasEnvelope is false and the getter returns the default instance again.
      _builder.clearEnvelope()
    }
    /**
     * `.sensoris.protobuf.types.base.EventEnvelope envelope = 1;`
     * @return Whether the envelope field is set.
     */
    public fun hasEnvelope(): kotlin.Boolean {
      return _builder.hasEnvelope()
    }

    /**
     * `.google.protobuf.Int32Value duration_in_previous_state = 2;`
     */
    public var durationInPreviousState: com.google.protobuf.Int32Value
      /**
       * Int32Value wraps the number so that an unset duration and a set duration of 0 differ;
       * hasDurationInPreviousState reports which one applies.
       */
      @JvmName("getDurationInPreviousState")
      get() = _builder.getDurationInPreviousState()
      @JvmName("setDurationInPreviousState")
      set(value) {
        _builder.setDurationInPreviousState(value)
      }
    /**
     * `.google.protobuf.Int32Value duration_in_previous_state = 2;`
     */
    public fun clearDurationInPreviousState() {
      _builder.clearDurationInPreviousState()
    }
    /**
     * `.google.protobuf.Int32Value duration_in_previous_state = 2;`
     * @return Whether the durationInPreviousState field is set.
     */
    public fun hasDurationInPreviousState(): kotlin.Boolean {
      return _builder.hasDurationInPreviousState()
    }

    /**
     * `.com.obsatro.trace.fcd.event.codes.horizonavailability.HorizonAvailabilityCodes.AvailabilityState current_availability_state = 3;`
     */
    public var currentAvailabilityState: com.obsatro.trace.fcd.event.codes.horizonavailability.HorizonAvailabilityCodes.AvailabilityState
      /**
       * This enum property and currentAvailabilityStateValue below share one field, so setting
       * either changes what both return.
       */
      @JvmName("getCurrentAvailabilityState")
      get() = _builder.getCurrentAvailabilityState()
      @JvmName("setCurrentAvailabilityState")
      set(value) {
        _builder.setCurrentAvailabilityState(value)
      }
    /**
     * The raw number of the enum field; it can hold numbers the enum does not name, which the enum
     * getter then reports as UNRECOGNIZED.
     */
    public var currentAvailabilityStateValue: kotlin.Int
      @JvmName("getCurrentAvailabilityStateValue")
      get() = _builder.getCurrentAvailabilityStateValue()
      @JvmName("setCurrentAvailabilityStateValue")
      set(value) {
        _builder.setCurrentAvailabilityStateValue(value)
      }
    /**
     * `.com.obsatro.trace.fcd.event.codes.horizonavailability.HorizonAvailabilityCodes.AvailabilityState current_availability_state = 3;`
     */
    public fun clearCurrentAvailabilityState() {
      // Resets the field to number 0; with no has check for this field, a cleared state and one
      // set to the entry numbered 0 look the same.
      _builder.clearCurrentAvailabilityState()
    }

    /**
     * `.com.obsatro.trace.fcd.event.codes.horizonavailability.HorizonAvailabilityCodes.AvailabilityState previous_availability_state = 4;`
     */
    public var previousAvailabilityState: com.obsatro.trace.fcd.event.codes.horizonavailability.HorizonAvailabilityCodes.AvailabilityState
      @JvmName("getPreviousAvailabilityState")
      get() = _builder.getPreviousAvailabilityState()
      @JvmName("setPreviousAvailabilityState")
      set(value) {
        _builder.setPreviousAvailabilityState(value)
      }
    /**
     * Raw number behind previousAvailabilityState, paired with it as currentAvailabilityStateValue
     * is with its enum.
     */
    public var previousAvailabilityStateValue: kotlin.Int
      @JvmName("getPreviousAvailabilityStateValue")
      get() = _builder.getPreviousAvailabilityStateValue()
      @JvmName("setPreviousAvailabilityStateValue")
      set(value) {
        _builder.setPreviousAvailabilityStateValue(value)
      }
    /**
     * `.com.obsatro.trace.fcd.event.codes.horizonavailability.HorizonAvailabilityCodes.AvailabilityState previous_availability_state = 4;`
     */
    public fun clearPreviousAvailabilityState() {
      _builder.clearPreviousAvailabilityState()
    }

    /**
     * `.google.protobuf.Int32Value count_in_previous_state = 5;`
     */
    public var countInPreviousState: com.google.protobuf.Int32Value
      /**
       * Wrapped like durationInPreviousState, so a count of 0 stays distinct from no count.
       */
      @JvmName("getCountInPreviousState")
      get() = _builder.getCountInPreviousState()
      @JvmName("setCountInPreviousState")
      set(value) {
        _builder.setCountInPreviousState(value)
      }
    /**
     * `.google.protobuf.Int32Value count_in_previous_state = 5;`
     */
    public fun clearCountInPreviousState() {
      _builder.clearCountInPreviousState()
    }
    /**
     * `.google.protobuf.Int32Value count_in_previous_state = 5;`
     * @return Whether the countInPreviousState field is set.
     */
    public fun hasCountInPreviousState(): kotlin.Boolean {
      return _builder.hasCountInPreviousState()
    }

    /**
     * `.sensoris.protobuf.types.spatial.PositionAndAccuracy.Geographic position = 6;`
     */
    public var position: org.sensoris.types.spatial.PositionAndAccuracy.Geographic
      @JvmName("getPosition")
      get() = _builder.getPosition()
      @JvmName("setPosition")
      set(value) {
        _builder.setPosition(value)
      }
    /**
     * `.sensoris.protobuf.types.spatial.PositionAndAccuracy.Geographic position = 6;`
     */
    public fun clearPosition() {
      _builder.clearPosition()
    }
    /**
     * `.sensoris.protobuf.types.spatial.PositionAndAccuracy.Geographic position = 6;`
     * @return Whether the position field is set.
     */
    public fun hasPosition(): kotlin.Boolean {
      return _builder.hasPosition()
    }
  }
}
