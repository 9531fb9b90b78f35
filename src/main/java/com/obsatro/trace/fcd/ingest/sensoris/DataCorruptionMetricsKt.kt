/*
 * Builds and copies DataCorruptionMetrics protobuf messages with a Kotlin receiver-lambda DSL.
 * Both entry functions wrap one builder in a Dsl, run the caller's block against it and return
 * _builder.build(), so every assignment in the block lands on that one builder. The id field is a
 * UInt64Value message with presence, while the three enum fields each expose a typed value and its
 * raw Int number.
 */
package com.obsatro.trace.fcd.ingest.sensoris

/**
 * The hyphenated JVM name is not a legal Java identifier, so Java code cannot call this by name;
 * Kotlin callers start from an empty builder, so fields the block never assigns stay unset.
 */
@kotlin.jvm.JvmName("-initializedataCorruptionMetrics")
public inline fun dataCorruptionMetrics(block: com.obsatro.trace.fcd.ingest.sensoris.DataCorruptionMetricsKt.Dsl.() -> kotlin.Unit): com.obsatro.trace.fcd.ingest.sensoris.DataCorruptionMetrics =
  com.obsatro.trace.fcd.ingest.sensoris.DataCorruptionMetricsKt.Dsl._create(com.obsatro.trace.fcd.ingest.sensoris.DataCorruptionMetrics.newBuilder()).apply { block() }._build()
/**
 * The receiver stays unchanged: toBuilder() seeds the builder with its current fields, so the
 * result differs only where the block assigns or clears.
 */
public inline fun com.obsatro.trace.fcd.ingest.sensoris.DataCorruptionMetrics.copy(block: com.obsatro.trace.fcd.ingest.sensoris.DataCorruptionMetricsKt.Dsl.() -> kotlin.Unit): com.obsatro.trace.fcd.ingest.sensoris.DataCorruptionMetrics =
  com.obsatro.trace.fcd.ingest.sensoris.DataCorruptionMetricsKt.Dsl._create(this.toBuilder()).apply { block() }._build()
/**
 * Works on built messages and on builders alike, and yields null when id is unset instead of the
 * default UInt64Value that getId() returns.
 */
public val com.obsatro.trace.fcd.ingest.sensoris.DataCorruptionMetricsOrBuilder.idOrNull: com.google.protobuf.UInt64Value?
  get() = if (hasId()) getId() else null
/**
 * Protobuf type `com.obsatro.trace.fcd.ingest.sensorisextension.DataCorruptionMetrics`
 */
public object DataCorruptionMetricsKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.obsatro.trace.fcd.ingest.sensoris.DataCorruptionMetrics.Builder
  ) {
    public companion object {
      /**
       * PublishedApi lets the public inline functions call this internal factory from inlined
       * caller code, and JvmSynthetic hides it from Java.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.obsatro.trace.fcd.ingest.sensoris.DataCorruptionMetrics.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.obsatro.trace.fcd.ingest.sensoris.DataCorruptionMetrics = _builder.build()

    /**
     * `.google.protobuf.UInt64Value id = 1;`
     */
    public var id: com.google.protobuf.UInt64Value
      @JvmName("getId")
      get() = _builder.getId()
      @JvmName("setId")
      set(value) {
        _builder.setId(value)
      }
    /**
     * `.google.protobuf.UInt64Value id = 1;`
     */
    public fun clearId() {
      // Drops presence, so hasId() turns false and idOrNull gives null again.
      _builder.clearId()
    }
    /**
     * `.google.protobuf.UInt64Value id = 1;`
     * @return Whether the id field is set.
     */
    public fun hasId(): kotlin.Boolean {
      return _builder.hasId()
    }

    /**
     * `.com.obsatro.trace.fcd.event.codes.navsdk.OnlineDataEvent.DataType data_type = 2;`
     */
    public var dataType: com.obsatro.trace.fcd.event.codes.navsdk.OnlineDataEvent.DataType
      @JvmName("getDataType")
      get() = _builder.getDataType()
      @JvmName("setDataType")
      set(value) {
        _builder.setDataType(value)
      }
    /**
     * Raw view of data_type; a number with no enum constant is stored as is, and the typed
     * dataType getter then reports UNRECOGNIZED.
     */
    public var dataTypeValue: kotlin.Int
      @JvmName("getDataTypeValue")
      get() = _builder.getDataTypeValue()
      @JvmName("setDataTypeValue")
      set(value) {
        _builder.setDataTypeValue(value)
      }
    /**
     * `.com.obsatro.trace.fcd.event.codes.navsdk.OnlineDataEvent.DataType data_type = 2;`
     */
    public fun clearDataType() {
      _builder.clearDataType()
    }

    /**
     * `.com.obsatro.trace.fcd.event.codes.navsdk.OnlineDataEvent.DataErrorType data_error = 3;`
     */
    public var dataError: com.obsatro.trace.fcd.event.codes.navsdk.OnlineDataEvent.DataErrorType
      @JvmName("getDataError")
      get() = _builder.getDataError()
      @JvmName("setDataError")
      set(value) {
        _builder.setDataError(value)
      }
    public var dataErrorValue: kotlin.Int
      @JvmName("getDataErrorValue")
      get() = _builder.getDataErrorValue()
      @JvmName("setDataErrorValue")
      set(value) {
        _builder.setDataErrorValue(value)
      }
    /**
     * `.com.obsatro.trace.fcd.event.codes.navsdk.OnlineDataEvent.DataErrorType data_error = 3;`
     */
    public fun clearDataError() {
      // Enum fields have no has check here, so clearing resets the field to the value numbered 0
      // rather than marking it unset.
      _builder.clearDataError()
    }

    /**
     * `.com.obsatro.trace.fcd.event.codes.navsdk.OnlineDataEvent.DataOrigin origin = 4;`
     */
    public var origin: com.obsatro.trace.fcd.event.codes.navsdk.OnlineDataEvent.DataOrigin
      @JvmName("getOrigin")
      get() = _builder.getOrigin()
      @JvmName("setOrigin")
      set(value) {
        _builder.setOrigin(value)
      }
    public var originValue: kotlin.Int
      @JvmName("getOriginValue")
      get() = _builder.getOriginValue()
      @JvmName("setOriginValue")
      set(value) {
        _builder.setOriginValue(value)
      }
    /**
     * `.com.obsatro.trace.fcd.event.codes.navsdk.OnlineDataEvent.DataOrigin origin = 4;`
     */
    public fun clearOrigin() {
      _builder.clearOrigin()
    }
  }
}
