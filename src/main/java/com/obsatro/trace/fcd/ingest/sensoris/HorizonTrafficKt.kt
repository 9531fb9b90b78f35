/*
 * Exposes a HorizonTraffic protobuf builder through a Kotlin DSL. Dsl holds one builder, created
 * only through _create, and every property or function forwards straight to it. Assignments in a
 * block therefore mutate that builder in place, and _build produces the final message. Enum fields
 * appear twice, as a typed property and as an Int Value property over the same stored number,
 * while message fields add has and clear functions to tell set from default.
 */
package com.obsatro.trace.fcd.ingest.sensoris

/**
 * The DSL marker keeps nested DSL blocks from silently reaching this receiver's properties, so
 * callers must name an outer receiver explicitly.
 */
@kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
@com.google.protobuf.kotlin.ProtoDslMarker
public object HorizonTrafficKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  public class Dsl private constructor(
    private val _builder: com.obsatro.trace.fcd.ingest.sensoris.HorizonTraffic.Builder
  ) {
    public companion object {
      /**
       * Internal yet published so the public inline builder and copy functions, which are inlined
       * into callers, can still call it; it is hidden from Java.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.obsatro.trace.fcd.ingest.sensoris.HorizonTraffic.Builder): Dsl = Dsl(builder)
    }

    /**
     * Each call builds from the builder's current state, so changes made afterwards do not alter a
     * message already returned.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.obsatro.trace.fcd.ingest.sensoris.HorizonTraffic = _builder.build()

     /**
      * Reading when unset returns the default EventEnvelope, never null; use hasEnvelope or
      * envelopeOrNull to tell the two apart.
      */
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
      * Backed by the same field as sourceValue. Assigning UNRECOGNIZED here throws because it has
      * no number, so unknown numbers must go through sourceValue.
      */
     public var source: com.obsatro.trace.fcd.event.codes.horizontraffic.HorizonTrafficCodes.HorizonTrafficSource
      @JvmName("getSource")
      get() = _builder.getSource()
      @JvmName("setSource")
      set(value) {
        _builder.setSource(value)
      }
    /**
     * Resets the stored number to 0, so source and sourceValue then both read the zero-numbered
     * constant.
     */
    public fun clearSource() {
      _builder.clearSource()
    }
     /**
      * Raw number of source. After sourceValue = 9999, if 9999 matches no constant, source reads
      * UNRECOGNIZED while this still returns 9999.
      */
     public var sourceValue: kotlin.Int
      @JvmName("getSourceValue")
      get() = _builder.getSourceValue()
      @JvmName("setSourceValue")
      set(value) {
        _builder.setSourceValue(value)
      }

     public var trafficLocation: com.obsatro.trace.fcd.event.codes.horizontraffic.HorizonTrafficCodes.TrafficLocation
      @JvmName("getTrafficLocation")
      get() = _builder.getTrafficLocation()
      @JvmName("setTrafficLocation")
      set(value) {
        _builder.setTrafficLocation(value)
      }
    public fun clearTrafficLocation() {
      _builder.clearTrafficLocation()
    }
     public var trafficLocationValue: kotlin.Int
      @JvmName("getTrafficLocationValue")
      get() = _builder.getTrafficLocationValue()
      @JvmName("setTrafficLocationValue")
      set(value) {
        _builder.setTrafficLocationValue(value)
      }

     public var category: com.obsatro.trace.fcd.event.codes.horizontraffic.HorizonTrafficCodes.HorizonTrafficCategory
      @JvmName("getCategory")
      get() = _builder.getCategory()
      @JvmName("setCategory")
      set(value) {
        _builder.setCategory(value)
      }
    public fun clearCategory() {
      _builder.clearCategory()
    }
     public var categoryValue: kotlin.Int
      @JvmName("getCategoryValue")
      get() = _builder.getCategoryValue()
      @JvmName("setCategoryValue")
      set(value) {
        _builder.setCategoryValue(value)
      }

     public var mapDataSource: com.obsatro.trace.fcd.event.codes.locationdecoder.LocationDecoderCodes.MapDataSource
      @JvmName("getMapDataSource")
      get() = _builder.getMapDataSource()
      @JvmName("setMapDataSource")
      set(value) {
        _builder.setMapDataSource(value)
      }
    public fun clearMapDataSource() {
      _builder.clearMapDataSource()
    }
     public var mapDataSourceValue: kotlin.Int
      @JvmName("getMapDataSourceValue")
      get() = _builder.getMapDataSourceValue()
      @JvmName("setMapDataSourceValue")
      set(value) {
        _builder.setMapDataSourceValue(value)
      }

     public var routeSource: com.obsatro.trace.fcd.event.codes.horizontraffic.HorizonTrafficCodes.HorizonTrafficRouteSource
      @JvmName("getRouteSource")
      get() = _builder.getRouteSource()
      @JvmName("setRouteSource")
      set(value) {
        _builder.setRouteSource(value)
      }
    public fun clearRouteSource() {
      _builder.clearRouteSource()
    }
     public var routeSourceValue: kotlin.Int
      @JvmName("getRouteSourceValue")
      get() = _builder.getRouteSourceValue()
      @JvmName("setRouteSourceValue")
      set(value) {
        _builder.setRouteSourceValue(value)
      }

     public var trafficConditionType: com.obsatro.trace.fcd.event.codes.trafficevents.TrafficCondition.TrafficConditionType
      @JvmName("getTrafficConditionType")
      get() = _builder.getTrafficConditionType()
      @JvmName("setTrafficConditionType")
      set(value) {
        _builder.setTrafficConditionType(value)
      }
    public fun clearTrafficConditionType() {
      _builder.clearTrafficConditionType()
    }
     public var trafficConditionTypeValue: kotlin.Int
      @JvmName("getTrafficConditionTypeValue")
      get() = _builder.getTrafficConditionTypeValue()
      @JvmName("setTrafficConditionTypeValue")
      set(value) {
        _builder.setTrafficConditionTypeValue(value)
      }

     /**
      * Wrapped in Int64Value so an explicit age of 0 stays distinguishable from no age.
      * hasAgeOnClient is false only after clearAgeOnClient or when the field was never set.
      */
     public var ageOnClient: com.google.protobuf.Int64Value
      @JvmName("getAgeOnClient")
      get() = _builder.getAgeOnClient()
      @JvmName("setAgeOnClient")
      set(value) {
        _builder.setAgeOnClient(value)
      }
    public fun clearAgeOnClient() {
      _builder.clearAgeOnClient()
    }
    /**
     * @return Whether the ageOnClient field is set.
     */
    public fun hasAgeOnClient(): kotlin.Boolean {
      return _builder.hasAgeOnClient()
    }
  }
}
