/*
 * Builds SearchAPICalled protobuf messages and their three nested request messages from Kotlin
 * lambda blocks. Each entry function makes a fresh message builder and wraps it in the matching
 * Dsl through _create. It then runs the caller's block against that Dsl and returns the immutable
 * message from _build. Every Dsl property and clear/has function forwards straight to the one
 * builder it wraps, so a Dsl keeps no state of its own and writes land in that builder in the
 * order the block makes them. The nested request objects repeat the outer Dsl's pattern for their
 * own message types.
 */
package com.obsatro.trace.fcd.ingest.sensoris

/**
 * Groups the entry functions for the nested request messages with the Dsl classes they fill. The
 * entry function for the outer message is the top-level searchAPICalled in SearchAPICalledKtKt.
 */
public object SearchAPICalledKt {
  /**
   * A hyphen cannot appear in a Java identifier, so this JVM name hides the function from Java.
   * Kotlin callers write reverseGeocoderRequest { location = ... } and get back a built
   * ReverseGeocoderRequest.
   */
  @kotlin.jvm.JvmName("-initializereverseGeocoderRequest")
  public inline fun reverseGeocoderRequest(block: com.obsatro.trace.fcd.ingest.sensoris.SearchAPICalledKt.ReverseGeocoderRequestKt.Dsl.() -> kotlin.Unit): com.obsatro.trace.fcd.ingest.sensoris.SearchAPICalled.ReverseGeocoderRequest =
    com.obsatro.trace.fcd.ingest.sensoris.SearchAPICalledKt.ReverseGeocoderRequestKt.Dsl._create(com.obsatro.trace.fcd.ingest.sensoris.SearchAPICalled.ReverseGeocoderRequest.newBuilder()).apply { block() }._build()
  /**
   * Same flow as reverseGeocoderRequest: a new EVEnumerationAPIRequest builder is wrapped, filled
   * by the block, then built.
   */
  @kotlin.jvm.JvmName("-initializeeVEnumerationAPIRequest")
  public inline fun eVEnumerationAPIRequest(block: com.obsatro.trace.fcd.ingest.sensoris.SearchAPICalledKt.EVEnumerationAPIRequestKt.Dsl.() -> kotlin.Unit): com.obsatro.trace.fcd.ingest.sensoris.SearchAPICalled.EVEnumerationAPIRequest =
    com.obsatro.trace.fcd.ingest.sensoris.SearchAPICalledKt.EVEnumerationAPIRequestKt.Dsl._create(com.obsatro.trace.fcd.ingest.sensoris.SearchAPICalled.EVEnumerationAPIRequest.newBuilder()).apply { block() }._build()
  /**
   * Same flow again, for a new EVSearchAPIRequest builder.
   */
  @kotlin.jvm.JvmName("-initializeeVSearchAPIRequest")
  public inline fun eVSearchAPIRequest(block: com.obsatro.trace.fcd.ingest.sensoris.SearchAPICalledKt.EVSearchAPIRequestKt.Dsl.() -> kotlin.Unit): com.obsatro.trace.fcd.ingest.sensoris.SearchAPICalled.EVSearchAPIRequest =
    com.obsatro.trace.fcd.ingest.sensoris.SearchAPICalledKt.EVSearchAPIRequestKt.Dsl._create(com.obsatro.trace.fcd.ingest.sensoris.SearchAPICalled.EVSearchAPIRequest.newBuilder()).apply { block() }._build()

  /**
   * Kotlin view of one SearchAPICalled.Builder. The DSL marker stops code inside a nested request
   * block from writing to this outer receiver implicitly, so an outer property reached from there
   * needs an explicit this@ label.
   */
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.obsatro.trace.fcd.ingest.sensoris.SearchAPICalled.Builder
  ) {
    public companion object {
      /**
       * The constructor is private, so a Dsl only comes from _create, which the inline entry
       * functions call. PublishedApi lets those public inline bodies reach this internal function,
       * and JvmSynthetic keeps it out of Java.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.obsatro.trace.fcd.ingest.sensoris.SearchAPICalled.Builder): Dsl = Dsl(builder)
    }

    // The entry functions call this only after the caller's block has run, so every assignment
    // made in the block is in the returned message.
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.obsatro.trace.fcd.ingest.sensoris.SearchAPICalled = _builder.build()

    // Reading envelope when it was never set yields protobuf's default EventEnvelope rather than
    // null, so use hasEnvelope or envelopeOrNull to detect absence.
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
    public fun hasEnvelope(): kotlin.Boolean {
      return _builder.hasEnvelope()
    }

    // source and sourceValue read and write the same enum field. source gives the constant and
    // sourceValue its wire number, and sourceValue can hold a number the enum does not list. Such
    // a number reads back through source as UNRECOGNIZED. Assigning UNRECOGNIZED through source
    // throws IllegalArgumentException.
    public var source: com.obsatro.trace.fcd.event.codes.search.Search.Source
      @JvmName("getSource")
      get() = _builder.getSource()
      @JvmName("setSource")
      set(value) {
        _builder.setSource(value)
      }
    public var sourceValue: kotlin.Int
      @JvmName("getSourceValue")
      get() = _builder.getSourceValue()
      @JvmName("setSourceValue")
      set(value) {
        _builder.setSourceValue(value)
      }
    // Resets the field to its zero-numbered default, which source and sourceValue then both
    // report.
    public fun clearSource() {
      _builder.clearSource()
    }

    // An unset request message reads as that type's default instance. hasEvSearchApiRequest is the
    // check for whether one was assigned.
    public var evSearchApiRequest: com.obsatro.trace.fcd.ingest.sensoris.SearchAPICalled.EVSearchAPIRequest
      @JvmName("getEvSearchApiRequest")
      get() = _builder.getEvSearchApiRequest()
      @JvmName("setEvSearchApiRequest")
      set(value) {
        _builder.setEvSearchApiRequest(value)
      }
    public fun clearEvSearchApiRequest() {
      _builder.clearEvSearchApiRequest()
    }
    public fun hasEvSearchApiRequest(): kotlin.Boolean {
      return _builder.hasEvSearchApiRequest()
    }

    public var reversegeocoderRequest: com.obsatro.trace.fcd.ingest.sensoris.SearchAPICalled.ReverseGeocoderRequest
      @JvmName("getReversegeocoderRequest")
      get() = _builder.getReversegeocoderRequest()
      @JvmName("setReversegeocoderRequest")
      set(value) {
        _builder.setReversegeocoderRequest(value)
      }
    public fun clearReversegeocoderRequest() {
      _builder.clearReversegeocoderRequest()
    }
    public fun hasReversegeocoderRequest(): kotlin.Boolean {
      return _builder.hasReversegeocoderRequest()
    }

    public var evEnumerationApiRequest: com.obsatro.trace.fcd.ingest.sensoris.SearchAPICalled.EVEnumerationAPIRequest
      @JvmName("getEvEnumerationApiRequest")
      get() = _builder.getEvEnumerationApiRequest()
      @JvmName("setEvEnumerationApiRequest")
      set(value) {
        _builder.setEvEnumerationApiRequest(value)
      }
    public fun clearEvEnumerationApiRequest() {
      _builder.clearEvEnumerationApiRequest()
    }
    public fun hasEvEnumerationApiRequest(): kotlin.Boolean {
      return _builder.hasEvEnumerationApiRequest()
    }

    // isSuccessful and responseTime use protobuf wrapper messages rather than bare bool and int64.
    // This keeps an unset field, where the has method is false, distinct from one explicitly set
    // to false or 0.
    public var isSuccessful: com.google.protobuf.BoolValue
      @JvmName("getIsSuccessful")
      get() = _builder.getIsSuccessful()
      @JvmName("setIsSuccessful")
      set(value) {
        _builder.setIsSuccessful(value)
      }
    public fun clearIsSuccessful() {
      _builder.clearIsSuccessful()
    }
    public fun hasIsSuccessful(): kotlin.Boolean {
      return _builder.hasIsSuccessful()
    }

    public var responseTime: com.google.protobuf.Int64Value
      @JvmName("getResponseTime")
      get() = _builder.getResponseTime()
      @JvmName("setResponseTime")
      set(value) {
        _builder.setResponseTime(value)
      }
    public fun clearResponseTime() {
      _builder.clearResponseTime()
    }
    public fun hasResponseTime(): kotlin.Boolean {
      return _builder.hasResponseTime()
    }

    // Reports which member of the request oneof the builder currently holds. It is read-only
    // because the case follows from whichever member was last set or cleared.
    public val requestCase: com.obsatro.trace.fcd.ingest.sensoris.SearchAPICalled.RequestCase
      @JvmName("getRequestCase")
      get() = _builder.getRequestCase()
    // Clears whichever request member is set, so requestCase then reports the not-set case.
    public fun clearRequest() {
      _builder.clearRequest()
    }
  }

  /**
   * Holds the Dsl for ReverseGeocoderRequest, which wraps its builder the same way as the outer
   * Dsl and exposes only a location.
   */
  public object ReverseGeocoderRequestKt {
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @com.google.protobuf.kotlin.ProtoDslMarker
    public class Dsl private constructor(
      private val _builder: com.obsatro.trace.fcd.ingest.sensoris.SearchAPICalled.ReverseGeocoderRequest.Builder
    ) {
      public companion object {
        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _create(builder: com.obsatro.trace.fcd.ingest.sensoris.SearchAPICalled.ReverseGeocoderRequest.Builder): Dsl = Dsl(builder)
      }

      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _build(): com.obsatro.trace.fcd.ingest.sensoris.SearchAPICalled.ReverseGeocoderRequest = _builder.build()

      /**
       * An unset location reads as the default Geographic, and hasLocation reports whether one was
       * assigned.
       */
      public var location: org.sensoris.types.spatial.PositionAndAccuracy.Geographic
        @JvmName("getLocation")
        get() = _builder.getLocation()
        @JvmName("setLocation")
        set(value) {
          _builder.setLocation(value)
        }
      public fun clearLocation() {
        _builder.clearLocation()
      }
      public fun hasLocation(): kotlin.Boolean {
        return _builder.hasLocation()
      }
    }
  }

  /**
   * Holds the Dsl for EVEnumerationAPIRequest, whose only field is an enum.
   */
  public object EVEnumerationAPIRequestKt {
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @com.google.protobuf.kotlin.ProtoDslMarker
    public class Dsl private constructor(
      private val _builder: com.obsatro.trace.fcd.ingest.sensoris.SearchAPICalled.EVEnumerationAPIRequest.Builder
    ) {
      public companion object {
        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _create(builder: com.obsatro.trace.fcd.ingest.sensoris.SearchAPICalled.EVEnumerationAPIRequest.Builder): Dsl = Dsl(builder)
      }

      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _build(): com.obsatro.trace.fcd.ingest.sensoris.SearchAPICalled.EVEnumerationAPIRequest = _builder.build()

      /**
       * Pairs with evsearchEnumerationTypeValue just as source pairs with sourceValue. A raw
       * number with no matching constant reads back here as UNRECOGNIZED.
       */
      public var evsearchEnumerationType: com.obsatro.trace.fcd.event.codes.search.Search.EVSearchEnumerationType
        @JvmName("getEvsearchEnumerationType")
        get() = _builder.getEvsearchEnumerationType()
        @JvmName("setEvsearchEnumerationType")
        set(value) {
          _builder.setEvsearchEnumerationType(value)
        }
      public var evsearchEnumerationTypeValue: kotlin.Int
        @JvmName("getEvsearchEnumerationTypeValue")
        get() = _builder.getEvsearchEnumerationTypeValue()
        @JvmName("setEvsearchEnumerationTypeValue")
        set(value) {
          _builder.setEvsearchEnumerationTypeValue(value)
        }
      public fun clearEvsearchEnumerationType() {
        _builder.clearEvsearchEnumerationType()
      }
    }
  }

  /**
   * Holds the Dsl for EVSearchAPIRequest, with a wrapped boolean filter flag and a location.
   */
  public object EVSearchAPIRequestKt {
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @com.google.protobuf.kotlin.ProtoDslMarker
    public class Dsl private constructor(
      private val _builder: com.obsatro.trace.fcd.ingest.sensoris.SearchAPICalled.EVSearchAPIRequest.Builder
    ) {
      public companion object {
        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _create(builder: com.obsatro.trace.fcd.ingest.sensoris.SearchAPICalled.EVSearchAPIRequest.Builder): Dsl = Dsl(builder)
      }

      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _build(): com.obsatro.trace.fcd.ingest.sensoris.SearchAPICalled.EVSearchAPIRequest = _builder.build()

      /**
       * The BoolValue wrapper lets the flag stay unset, which hasPlugAndChargeFilterEnabled
       * reports as false, separately from a flag explicitly set to false.
       */
      public var plugAndChargeFilterEnabled: com.google.protobuf.BoolValue
        @JvmName("getPlugAndChargeFilterEnabled")
        get() = _builder.getPlugAndChargeFilterEnabled()
        @JvmName("setPlugAndChargeFilterEnabled")
        set(value) {
          _builder.setPlugAndChargeFilterEnabled(value)
        }
      public fun clearPlugAndChargeFilterEnabled() {
        _builder.clearPlugAndChargeFilterEnabled()
      }
      public fun hasPlugAndChargeFilterEnabled(): kotlin.Boolean {
        return _builder.hasPlugAndChargeFilterEnabled()
      }

      public var location: org.sensoris.types.spatial.PositionAndAccuracy.Geographic
        @JvmName("getLocation")
        get() = _builder.getLocation()
        @JvmName("setLocation")
        set(value) {
          _builder.setLocation(value)
        }
      public fun clearLocation() {
        _builder.clearLocation()
      }
      public fun hasLocation(): kotlin.Boolean {
        return _builder.hasLocation()
      }
    }
  }
}
