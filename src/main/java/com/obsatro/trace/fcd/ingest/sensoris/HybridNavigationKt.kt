/*
 * Wraps a HybridNavigation protobuf builder in a Kotlin DSL whose properties read and write that
 * single builder directly. Instances come only from _create, and _build turns the builder's
 * current state into a message, so a DSL object lives only for one builder or copy block. The
 * envelope is a message field with presence checks. The reason, data source, domain and type enums
 * each pair a typed property with an Int Value property over one stored number.
 */
package com.obsatro.trace.fcd.ingest.sensoris

@kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
@com.google.protobuf.kotlin.ProtoDslMarker
public object HybridNavigationKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  public class Dsl private constructor(
    private val _builder: com.obsatro.trace.fcd.ingest.sensoris.HybridNavigation.Builder
  ) {
    public companion object {
      /**
       * Published but internal so public inline functions such as hybridNavigation and copy can
       * construct a Dsl; with the constructor private, this is the only way to get one.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.obsatro.trace.fcd.ingest.sensoris.HybridNavigation.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.obsatro.trace.fcd.ingest.sensoris.HybridNavigation = _builder.build()

     /**
      * Unset reads give the default EventEnvelope rather than null, so call hasEnvelope before
      * trusting its contents.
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
      * Shares storage with fallbackRouteReplanReasonValue. Reading a number with no constant
      * yields UNRECOGNIZED, and writing UNRECOGNIZED back throws.
      */
     public var fallbackRouteReplanReason: com.obsatro.trace.fcd.event.codes.sourcechange.SourceChangeRouteReplanningResult.SourceChangeReason
      @JvmName("getFallbackRouteReplanReason")
      get() = _builder.getFallbackRouteReplanReason()
      @JvmName("setFallbackRouteReplanReason")
      set(value) {
        _builder.setFallbackRouteReplanReason(value)
      }
    public fun clearFallbackRouteReplanReason() {
      _builder.clearFallbackRouteReplanReason()
    }
     public var fallbackRouteReplanReasonValue: kotlin.Int
      @JvmName("getFallbackRouteReplanReasonValue")
      get() = _builder.getFallbackRouteReplanReasonValue()
      @JvmName("setFallbackRouteReplanReasonValue")
      set(value) {
        _builder.setFallbackRouteReplanReasonValue(value)
      }

     public var navigationDataSource: com.obsatro.trace.fcd.event.codes.hybridnavigation.HybridNavigation.DataSource
      @JvmName("getNavigationDataSource")
      get() = _builder.getNavigationDataSource()
      @JvmName("setNavigationDataSource")
      set(value) {
        _builder.setNavigationDataSource(value)
      }
    public fun clearNavigationDataSource() {
      _builder.clearNavigationDataSource()
    }
     public var navigationDataSourceValue: kotlin.Int
      @JvmName("getNavigationDataSourceValue")
      get() = _builder.getNavigationDataSourceValue()
      @JvmName("setNavigationDataSourceValue")
      set(value) {
        _builder.setNavigationDataSourceValue(value)
      }

     public var domain: com.obsatro.trace.fcd.event.codes.hybridnavigation.HybridNavigation.Domain
      @JvmName("getDomain")
      get() = _builder.getDomain()
      @JvmName("setDomain")
      set(value) {
        _builder.setDomain(value)
      }
    public fun clearDomain() {
      _builder.clearDomain()
    }
     public var domainValue: kotlin.Int
      @JvmName("getDomainValue")
      get() = _builder.getDomainValue()
      @JvmName("setDomainValue")
      set(value) {
        _builder.setDomainValue(value)
      }

     /**
      * Assigning type also changes typeValue to that constant's number, and clearType returns both
      * to number 0.
      */
     public var type: com.obsatro.trace.fcd.event.codes.hybridnavigation.HybridNavigation.HybridNavigationType
      @JvmName("getType")
      get() = _builder.getType()
      @JvmName("setType")
      set(value) {
        _builder.setType(value)
      }
    public fun clearType() {
      _builder.clearType()
    }
     /**
      * Accepts any Int, including numbers outside the enum, which is how unknown types survive a
      * round trip through this builder.
      */
     public var typeValue: kotlin.Int
      @JvmName("getTypeValue")
      get() = _builder.getTypeValue()
      @JvmName("setTypeValue")
      set(value) {
        _builder.setTypeValue(value)
      }
  }
}
