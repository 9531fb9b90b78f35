/*
 * Wraps a DataTransferMetrics.Builder in a Kotlin DSL so message fields can be read and written as
 * properties inside a builder lambda. Every property, has and clear call forwards straight to the
 * one private builder, so all writes made in the block build up in that shared builder. The
 * top-level dataTransferMetrics and copy functions call _create with a fresh or copied builder,
 * run the block, then call _build, which is how the DSL yields a message.
 */
package com.obsatro.trace.fcd.ingest.sensoris

public object DataTransferMetricsKt {
  /**
   * The private constructor leaves _create as the only way to get a Dsl, and the DSL marker stops
   * an outer Dsl's members from being called implicitly inside nested DSL blocks.
   */
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: DataTransferMetrics.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: DataTransferMetrics.Builder): Dsl = Dsl(builder)
    }

    /**
     * Builds from the shared builder as it stands after the block has run, so later property
     * writes do not reach the returned message.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): DataTransferMetrics = _builder.build()

    /**
     * For wrapper-typed fields the getter returns the default wrapper when the field is unset, so
     * zero and absent look alike; hasId tells them apart, and clearId returns the field to the
     * absent state.
     */
    public var id: com.google.protobuf.UInt64Value
      @JvmName("getId")
      get() = _builder.getId()
      @JvmName("setId")
      set(value) {
        _builder.setId(value)
      }
    public fun clearId() {
      _builder.clearId()
    }
    /**
     * @return Whether the id field is set.
     */
    public fun hasId(): kotlin.Boolean {
      return _builder.hasId()
    }

    public var count: com.google.protobuf.UInt64Value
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
     * The enum property and its Value twin read and write one field: dataTypeValue accepts any
     * Int, and a number with no matching constant reads back through dataType as UNRECOGNIZED. No
     * has method is offered, so a default value cannot be told from an unset one.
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

    public var sizeInBytes: com.google.protobuf.UInt64Value
      @JvmName("getSizeInBytes")
      get() = _builder.getSizeInBytes()
      @JvmName("setSizeInBytes")
      set(value) {
        _builder.setSizeInBytes(value)
      }
    public fun clearSizeInBytes() {
      _builder.clearSizeInBytes()
    }
    /**
     * @return Whether the sizeInBytes field is set.
     */
    public fun hasSizeInBytes(): kotlin.Boolean {
      return _builder.hasSizeInBytes()
    }

    public var responseCode: com.obsatro.trace.fcd.event.codes.navsdk.OnlineDataEvent.HttpResponseCode
      @JvmName("getResponseCode")
      get() = _builder.getResponseCode()
      @JvmName("setResponseCode")
      set(value) {
        _builder.setResponseCode(value)
      }
    public var responseCodeValue: kotlin.Int
      @JvmName("getResponseCodeValue")
      get() = _builder.getResponseCodeValue()
      @JvmName("setResponseCodeValue")
      set(value) {
        _builder.setResponseCodeValue(value)
      }
    public fun clearResponseCode() {
      _builder.clearResponseCode()
    }

    public var trigger: com.obsatro.trace.fcd.event.codes.navsdk.OnlineDataEvent.TriggerType
      @JvmName("getTrigger")
      get() = _builder.getTrigger()
      @JvmName("setTrigger")
      set(value) {
        _builder.setTrigger(value)
      }
    public var triggerValue: kotlin.Int
      @JvmName("getTriggerValue")
      get() = _builder.getTriggerValue()
      @JvmName("setTriggerValue")
      set(value) {
        _builder.setTriggerValue(value)
      }
    public fun clearTrigger() {
      _builder.clearTrigger()
    }

    public var connection: com.obsatro.trace.fcd.event.codes.connectivity.ConnectivityCodes.ConnectionType
      @JvmName("getConnection")
      get() = _builder.getConnection()
      @JvmName("setConnection")
      set(value) {
        _builder.setConnection(value)
      }
    public var connectionValue: kotlin.Int
      @JvmName("getConnectionValue")
      get() = _builder.getConnectionValue()
      @JvmName("setConnectionValue")
      set(value) {
        _builder.setConnectionValue(value)
      }
    public fun clearConnection() {
      _builder.clearConnection()
    }

    public var durationInMilliseconds: com.google.protobuf.Int32Value
      @JvmName("getDurationInMilliseconds")
      get() = _builder.getDurationInMilliseconds()
      @JvmName("setDurationInMilliseconds")
      set(value) {
        _builder.setDurationInMilliseconds(value)
      }
    public fun clearDurationInMilliseconds() {
      _builder.clearDurationInMilliseconds()
    }
    /**
     * @return Whether the durationInMilliseconds field is set.
     */
    public fun hasDurationInMilliseconds(): kotlin.Boolean {
      return _builder.hasDurationInMilliseconds()
    }

    /**
     * Reports which member of the DataContext oneof the builder holds; clearDataContext resets it
     * to the not-set case.
     */
    public val dataContextCase: DataTransferMetrics.DataContextCase
      @JvmName("getDataContextCase")
      get() = _builder.getDataContextCase()

    public fun clearDataContext() {
      _builder.clearDataContext()
    }
  }
}
