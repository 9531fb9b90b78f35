/*
 * Gives DataUpdatedMetrics the same builder-backed Kotlin DSL: each property, has and clear
 * forwards to one private DataUpdatedMetrics.Builder, _create wraps a builder, and _build turns it
 * into the message once the caller's block has run.
 */
package com.obsatro.trace.fcd.ingest.sensoris

public object DataUpdatedMetricsKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: DataUpdatedMetrics.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: DataUpdatedMetrics.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): DataUpdatedMetrics = _builder.build()

    /**
     * dataType and dataTypeValue are two views of one enum field, so writing either one changes
     * what the other returns.
     */
    public var dataType: com.obsatro.trace.fcd.event.codes.navsdk.OnlineDataEvent.DataType
      @JvmName("getDataType")
      get() = _builder.getDataType()
      @JvmName("setDataType")
      set(value) {
        _builder.setDataType(value)
      }
    public var dataTypeValue: kotlin.Int
      @JvmName("getDataTypeValue")
      get() = _builder.getDataTypeValue()
      @JvmName("setDataTypeValue")
      set(value) {
        _builder.setDataTypeValue(value)
      }
    public fun clearDataType() {
      _builder.clearDataType()
    }

    /**
     * count is an Int32Value here, unlike the unsigned 64-bit count of DataTransferMetrics, so
     * values must fit a signed 32-bit range.
     */
    public var count: com.google.protobuf.Int32Value
      @JvmName("getCount")
      get() = _builder.getCount()
      @JvmName("setCount")
      set(value) {
        _builder.setCount(value)
      }
    public fun clearCount() {
      _builder.clearCount()
    }
    /**
     * @return Whether the count field is set.
     */
    public fun hasCount(): kotlin.Boolean {
      return _builder.hasCount()
    }

    /**
     * An unset blockedByReaders reads as the default Int64Value, so check hasBlockedByReaders
     * before treating a zero as reported.
     */
    public var blockedByReaders: com.google.protobuf.Int64Value
      @JvmName("getBlockedByReaders")
      get() = _builder.getBlockedByReaders()
      @JvmName("setBlockedByReaders")
      set(value) {
        _builder.setBlockedByReaders(value)
      }
    public fun clearBlockedByReaders() {
      _builder.clearBlockedByReaders()
    }
    /**
     * @return Whether the blockedByReaders field is set.
     */
    public fun hasBlockedByReaders(): kotlin.Boolean {
      return _builder.hasBlockedByReaders()
    }

    /**
     * timeToApply follows the same rule: clearTimeToApply drops the field, so hasTimeToApply
     * returns false again.
     */
    public var timeToApply: com.google.protobuf.Int64Value
      @JvmName("getTimeToApply")
      get() = _builder.getTimeToApply()
      @JvmName("setTimeToApply")
      set(value) {
        _builder.setTimeToApply(value)
      }
    public fun clearTimeToApply() {
      _builder.clearTimeToApply()
    }
    /**
     * @return Whether the timeToApply field is set.
     */
    public fun hasTimeToApply(): kotlin.Boolean {
      return _builder.hasTimeToApply()
    }
  }
}
