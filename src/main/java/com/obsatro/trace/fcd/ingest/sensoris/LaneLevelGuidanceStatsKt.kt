/*
 * Builds and edits LaneLevelGuidanceStats messages and their nested FailedLaneScenario entries
 * through Kotlin lambdas with receivers. Each entry point (laneLevelGuidanceStats,
 * failedLaneScenario and the two copy extensions) wraps a fresh or copied protobuf builder in a
 * Dsl, runs the caller's block on it, and then calls build. The block must therefore make all its
 * edits before it returns. Every Dsl property and function reads or writes that one private
 * builder directly, and the Dsl caches nothing itself. The OrNull extensions at the end return
 * null for an absent message field, where the plain getters would return the default instance.
 */
package com.obsatro.trace.fcd.ingest.sensoris

/**
 * Creates a new message from an empty builder: the block runs on the Dsl, then _build seals it.
 * Fields the block never sets keep their protobuf defaults, so an empty block yields
 * numOfLaneScenarios 0, failurePercentage 0 and no failed scenarios. The JVM name starts with a
 * hyphen, so Java callers cannot reach it by that name.
 */
@kotlin.jvm.JvmName("-initializelaneLevelGuidanceStats")
inline fun laneLevelGuidanceStats(block: com.obsatro.trace.fcd.ingest.sensoris.LaneLevelGuidanceStatsKt.Dsl.() -> kotlin.Unit):
        com.obsatro.trace.fcd.ingest.sensoris.LaneLevelGuidanceStats =
  com.obsatro.trace.fcd.ingest.sensoris.LaneLevelGuidanceStatsKt.Dsl._create(com.obsatro.trace.fcd.ingest.sensoris.LaneLevelGuidanceStats.newBuilder()).apply { block() }._build()
object LaneLevelGuidanceStatsKt {
  // The private constructor means instances come only from _create. ProtoDslMarker stops a nested
  // failedLaneScenario block from implicitly setting fields of this outer Dsl.
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: com.obsatro.trace.fcd.ingest.sensoris.LaneLevelGuidanceStats.Builder
  ) {
    companion object {
      /**
       * PublishedApi lets the public inline entry points call this internal factory once they are
       * inlined into caller code, and JvmSynthetic hides it from Java.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.obsatro.trace.fcd.ingest.sensoris.LaneLevelGuidanceStats.Builder): Dsl = Dsl(builder)
    }

    /**
     * Returns an immutable message, so later changes made through the same Dsl do not alter a
     * message already returned.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.obsatro.trace.fcd.ingest.sensoris.LaneLevelGuidanceStats = _builder.build()

    /**
     * When no envelope was set, the getter returns the default EventEnvelope rather than null. Use
     * hasEnvelope or envelopeOrNull to tell absence apart from an empty envelope.
     */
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
     * Plain scalar with no has function, so 0 and never set look the same. Nothing here ties it to
     * the size of failedScenarios.
     */
    var numOfLaneScenarios: kotlin.Int
      @JvmName("getNumOfLaneScenarios")
      get() = _builder.getNumOfLaneScenarios()
      @JvmName("setNumOfLaneScenarios")
      set(value) {
        _builder.setNumOfLaneScenarios(value)
      }
    fun clearNumOfLaneScenarios() {
      _builder.clearNumOfLaneScenarios()
    }

     /**
      * Wraps the list the builder returns at read time, and the wrapper has no mutators of its
      * own. Changes go through the add, plusAssign, set and clear extensions below, each of which
      * writes straight to _builder.
      */
     val failedScenarios: com.google.protobuf.kotlin.DslList<com.obsatro.trace.fcd.ingest.sensoris.LaneLevelGuidanceStats.FailedLaneScenario, FailedScenariosProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getFailedScenariosList()
      )
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addFailedScenarios")
    fun com.google.protobuf.kotlin.DslList<com.obsatro.trace.fcd.ingest.sensoris.LaneLevelGuidanceStats.FailedLaneScenario, FailedScenariosProxy>.add(value: com.obsatro.trace.fcd.ingest.sensoris.LaneLevelGuidanceStats.FailedLaneScenario) {
      _builder.addFailedScenarios(value)
    }
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignFailedScenarios")
    inline operator fun com.google.protobuf.kotlin.DslList<com.obsatro.trace.fcd.ingest.sensoris.LaneLevelGuidanceStats.FailedLaneScenario, FailedScenariosProxy>.plusAssign(value: com.obsatro.trace.fcd.ingest.sensoris.LaneLevelGuidanceStats.FailedLaneScenario) {
      add(value)
    }
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllFailedScenarios")
    fun com.google.protobuf.kotlin.DslList<com.obsatro.trace.fcd.ingest.sensoris.LaneLevelGuidanceStats.FailedLaneScenario, FailedScenariosProxy>.addAll(values: kotlin.collections.Iterable<com.obsatro.trace.fcd.ingest.sensoris.LaneLevelGuidanceStats.FailedLaneScenario>) {
      _builder.addAllFailedScenarios(values)
    }
    /**
     * Overload for a whole Iterable, so failedScenarios += listOf(a, b) appends a and then b after
     * any existing entries.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllFailedScenarios")
    inline operator fun com.google.protobuf.kotlin.DslList<com.obsatro.trace.fcd.ingest.sensoris.LaneLevelGuidanceStats.FailedLaneScenario, FailedScenariosProxy>.plusAssign(values: kotlin.collections.Iterable<com.obsatro.trace.fcd.ingest.sensoris.LaneLevelGuidanceStats.FailedLaneScenario>) {
      addAll(values)
    }
    /**
     * Replaces the entry at an index that must already exist; with two entries, only 0 and 1 are
     * valid.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setFailedScenarios")
    operator fun com.google.protobuf.kotlin.DslList<com.obsatro.trace.fcd.ingest.sensoris.LaneLevelGuidanceStats.FailedLaneScenario, FailedScenariosProxy>.set(index: kotlin.Int, value: com.obsatro.trace.fcd.ingest.sensoris.LaneLevelGuidanceStats.FailedLaneScenario) {
      _builder.setFailedScenarios(index, value)
    }
    /**
     * Removes every entry at once; this DSL offers no single-entry remove.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearFailedScenarios")
    fun com.google.protobuf.kotlin.DslList<com.obsatro.trace.fcd.ingest.sensoris.LaneLevelGuidanceStats.FailedLaneScenario, FailedScenariosProxy>.clear() {
      _builder.clearFailedScenarios()
    }

    /**
     * Stored exactly as given. No code here derives it from numOfLaneScenarios or failedScenarios
     * or checks its range, so keeping the three consistent is up to the caller.
     */
    var failurePercentage: kotlin.Int
      @JvmName("getFailurePercentage")
      get() = _builder.getFailurePercentage()
      @JvmName("setFailurePercentage")
      set(value) {
        _builder.setFailurePercentage(value)
      }
    fun clearFailurePercentage() {
      _builder.clearFailurePercentage()
    }

    /**
     * Never instantiated: its private constructor leaves it only as the type tag that binds the
     * DslList extensions above to this one repeated field.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @com.google.protobuf.kotlin.ProtoDslMarker
    class FailedScenariosProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
  }

  // Builds a standalone FailedLaneScenario in the same way as laneLevelGuidanceStats; the result
  // can then be passed to failedScenarios.add or +=.
  @kotlin.jvm.JvmName("-initializefailedLaneScenario")
  inline fun failedLaneScenario(block: com.obsatro.trace.fcd.ingest.sensoris.LaneLevelGuidanceStatsKt.FailedLaneScenarioKt.Dsl.() -> kotlin.Unit): com.obsatro.trace.fcd.ingest.sensoris.LaneLevelGuidanceStats.FailedLaneScenario =
    com.obsatro.trace.fcd.ingest.sensoris.LaneLevelGuidanceStatsKt.FailedLaneScenarioKt.Dsl._create(com.obsatro.trace.fcd.ingest.sensoris.LaneLevelGuidanceStats.FailedLaneScenario.newBuilder()).apply { block() }._build()
  object FailedLaneScenarioKt {
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @com.google.protobuf.kotlin.ProtoDslMarker
    class Dsl private constructor(
      private val _builder: com.obsatro.trace.fcd.ingest.sensoris.LaneLevelGuidanceStats.FailedLaneScenario.Builder
    ) {
      companion object {
        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _create(builder: com.obsatro.trace.fcd.ingest.sensoris.LaneLevelGuidanceStats.FailedLaneScenario.Builder): Dsl = Dsl(builder)
      }

      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _build(): com.obsatro.trace.fcd.ingest.sensoris.LaneLevelGuidanceStats.FailedLaneScenario = _builder.build()

      /**
       * As with envelope, an unset location reads as the default Geographic, so use
       * hasStartLocation or startLocationOrNull to test presence.
       */
      var startLocation: org.sensoris.types.spatial.PositionAndAccuracy.Geographic
        @JvmName("getStartLocation")
        get() = _builder.getStartLocation()
        @JvmName("setStartLocation")
        set(value) {
          _builder.setStartLocation(value)
        }
      fun clearStartLocation() {
        _builder.clearStartLocation()
      }
      fun hasStartLocation(): kotlin.Boolean {
        return _builder.hasStartLocation()
      }

      var endLocation: org.sensoris.types.spatial.PositionAndAccuracy.Geographic
        @JvmName("getEndLocation")
        get() = _builder.getEndLocation()
        @JvmName("setEndLocation")
        set(value) {
          _builder.setEndLocation(value)
        }
      fun clearEndLocation() {
        _builder.clearEndLocation()
      }
      fun hasEndLocation(): kotlin.Boolean {
        return _builder.hasEndLocation()
      }

      /**
       * Typed view of the same stored number as reasonValue. If reasonValue is set to a number the
       * enum lacks, reason reads back as UNRECOGNIZED while reasonValue keeps the number.
       */
      var reason: com.obsatro.trace.fcd.event.codes.navigation.LaneLevelGuidance.GuidanceFailureReason
        @JvmName("getReason")
        get() = _builder.getReason()
        @JvmName("setReason")
        set(value) {
          _builder.setReason(value)
        }
      var reasonValue: kotlin.Int
        @JvmName("getReasonValue")
        get() = _builder.getReasonValue()
        @JvmName("setReasonValue")
        set(value) {
          _builder.setReasonValue(value)
        }
      /**
       * Resets the stored number to 0, which shows through both reason and reasonValue.
       */
      fun clearReason() {
        _builder.clearReason()
      }
    }
  }
}
/**
 * Extends the OrBuilder interface, so it works on a built message and on a builder alike.
 */
val com.obsatro.trace.fcd.ingest.sensoris.LaneLevelGuidanceStatsOrBuilder.envelopeOrNull: org.sensoris.types.base.EventEnvelope?
  get() = if (hasEnvelope()) getEnvelope() else null

/**
 * Copies this message into a new builder, applies the block and builds a new message, leaving the
 * receiver unchanged. For example, stats.copy { failedScenarios.clear() } leaves the list in stats
 * intact.
 */
inline fun com.obsatro.trace.fcd.ingest.sensoris.LaneLevelGuidanceStats.copy(block: com.obsatro.trace.fcd.ingest.sensoris.LaneLevelGuidanceStatsKt.Dsl.() -> kotlin.Unit): com.obsatro.trace.fcd.ingest.sensoris.LaneLevelGuidanceStats =
  com.obsatro.trace.fcd.ingest.sensoris.LaneLevelGuidanceStatsKt.Dsl._create(this.toBuilder()).apply { block() }._build()

inline fun com.obsatro.trace.fcd.ingest.sensoris.LaneLevelGuidanceStats.FailedLaneScenario.copy(block: com.obsatro.trace.fcd.ingest.sensoris.LaneLevelGuidanceStatsKt.FailedLaneScenarioKt.Dsl.() -> kotlin.Unit): com.obsatro.trace.fcd.ingest.sensoris.LaneLevelGuidanceStats.FailedLaneScenario =
  com.obsatro.trace.fcd.ingest.sensoris.LaneLevelGuidanceStatsKt.FailedLaneScenarioKt.Dsl._create(this.toBuilder()).apply { block() }._build()

/**
 * Null when no start location is present; endLocationOrNull below does the same for the end
 * location.
 */
val com.obsatro.trace.fcd.ingest.sensoris.LaneLevelGuidanceStats.FailedLaneScenarioOrBuilder.startLocationOrNull: org.sensoris.types.spatial.PositionAndAccuracy.Geographic?
  get() = if (hasStartLocation()) getStartLocation() else null

val com.obsatro.trace.fcd.ingest.sensoris.LaneLevelGuidanceStats.FailedLaneScenarioOrBuilder.endLocationOrNull: org.sensoris.types.spatial.PositionAndAccuracy.Geographic?
  get() = if (hasEndLocation()) getEndLocation() else null
