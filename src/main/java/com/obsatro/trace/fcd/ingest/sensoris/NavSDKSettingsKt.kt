/*
 * Offers the same block-style building for a NavSDKSettings message. A Dsl wraps one
 * NavSDKSettings.Builder, every property reads and writes that builder directly, and _build
 * returns the finished message. Besides an envelope, the message holds three enum fields, each
 * reachable both as its enum type and as its raw Int number. It also holds two optional
 * UInt32Value counts that come with presence checks.
 */
package com.obsatro.trace.fcd.ingest.sensoris

object NavSDKSettingsKt {
  /**
   * As in the bundle DSL, the private constructor leaves _create as the only way to get an
   * instance, and the builder is the only state.
   */
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: com.obsatro.trace.fcd.ingest.sensoris.NavSDKSettings.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.obsatro.trace.fcd.ingest.sensoris.NavSDKSettings.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.obsatro.trace.fcd.ingest.sensoris.NavSDKSettings = _builder.build()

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
    /**
     * @return Whether the envelope field is set.
     */
    fun hasEnvelope(): kotlin.Boolean {
      return _builder.hasEnvelope()
    }

    /**
     * Reading a stored number that the enum type does not list gives UNRECOGNIZED here, while
     * junctionViewModeValue still returns the raw number.
     */
    var junctionViewMode: com.obsatro.trace.fcd.event.codes.navigation.NavigationSession.JunctionViewMode
      @JvmName("getJunctionViewMode")
      get() = _builder.getJunctionViewMode()
      @JvmName("setJunctionViewMode")
      set(value) {
        _builder.setJunctionViewMode(value)
      }
    /**
     * This and junctionViewMode read and write the same field. Setting the number directly allows
     * a value outside the known enum constants to be stored, and clearJunctionViewMode resets the
     * field to 0.
     */
    var junctionViewModeValue: kotlin.Int
      @JvmName("getJunctionViewModeValue")
      get() = _builder.getJunctionViewModeValue()
      @JvmName("setJunctionViewModeValue")
      set(value) {
        _builder.setJunctionViewModeValue(value)
      }
    fun clearJunctionViewMode() {
      _builder.clearJunctionViewMode()
    }

    var routeMergingFallbackStatus: com.obsatro.trace.fcd.event.codes.routemerging.RouteMerging.RouteMergingFallbackStatus
      @JvmName("getRouteMergingFallbackStatus")
      get() = _builder.getRouteMergingFallbackStatus()
      @JvmName("setRouteMergingFallbackStatus")
      set(value) {
        _builder.setRouteMergingFallbackStatus(value)
      }
    var routeMergingFallbackStatusValue: kotlin.Int
      @JvmName("getRouteMergingFallbackStatusValue")
      get() = _builder.getRouteMergingFallbackStatusValue()
      @JvmName("setRouteMergingFallbackStatusValue")
      set(value) {
        _builder.setRouteMergingFallbackStatusValue(value)
      }
    fun clearRouteMergingFallbackStatus() {
      _builder.clearRouteMergingFallbackStatus()
    }

    /**
     * A wrapper message, so an unset count and a count of 0 are different. hasPreferredEmspCount
     * is false only when the count is unset, yet the getter returns a wrapper holding 0 in both
     * cases.
     */
    var preferredEmspCount: com.google.protobuf.UInt32Value
      @JvmName("getPreferredEmspCount")
      get() = _builder.getPreferredEmspCount()
      @JvmName("setPreferredEmspCount")
      set(value) {
        _builder.setPreferredEmspCount(value)
      }
    fun clearPreferredEmspCount() {
      _builder.clearPreferredEmspCount()
    }
    /**
     * @return Whether the preferredEmspCount field is set.
     */
    fun hasPreferredEmspCount(): kotlin.Boolean {
      return _builder.hasPreferredEmspCount()
    }

    /**
     * Same presence rules as preferredEmspCount: use hasPreferredCpoCount, not the getter, to tell
     * an unset count from 0.
     */
    var preferredCpoCount: com.google.protobuf.UInt32Value
      @JvmName("getPreferredCpoCount")
      get() = _builder.getPreferredCpoCount()
      @JvmName("setPreferredCpoCount")
      set(value) {
        _builder.setPreferredCpoCount(value)
      }
    fun clearPreferredCpoCount() {
      _builder.clearPreferredCpoCount()
    }
    /**
     * @return Whether the preferredCpoCount field is set.
     */
    fun hasPreferredCpoCount(): kotlin.Boolean {
      return _builder.hasPreferredCpoCount()
    }

    /**
     * Unlike the wrapper counts, this has no has-check, so an unset status cannot be told apart
     * from the enum's zero value.
     */
    var backToRouteStatus: com.obsatro.trace.fcd.event.codes.routing.Routing.BackToRouteStatus
      @JvmName("getBackToRouteStatus")
      get() = _builder.getBackToRouteStatus()
      @JvmName("setBackToRouteStatus")
      set(value) {
        _builder.setBackToRouteStatus(value)
      }
    var backToRouteStatusValue: kotlin.Int
      @JvmName("getBackToRouteStatusValue")
      get() = _builder.getBackToRouteStatusValue()
      @JvmName("setBackToRouteStatusValue")
      set(value) {
        _builder.setBackToRouteStatusValue(value)
      }
    /**
     * Resets both backToRouteStatus and backToRouteStatusValue, since they are two views of one
     * field.
     */
    fun clearBackToRouteStatus() {
      _builder.clearBackToRouteStatus()
    }
  }
}
