/*
 * Builds and copies telemetry event messages: a string-to-string parameter map, a type and a
 * timestamp, and a series of optional fields for region data, product, sizes, versions, codes and
 * ages. As in the other builders, telemetryEvent { } wraps a new builder in a Dsl, runs the block,
 * then builds once, and copy { } does the same from toBuilder() of an existing event. Most fields
 * have has checks and OrNull readers, so a consumer can tell a field set to 0 from one left out.
 * Type and timestamp have none, so for them 0 and unset read the same.
 */
package com.obsatro.sdk.mapupdate.onboard.proto

/**
 * An empty block yields an event with no parameters, type number 0, timestamp 0 and every optional
 * field absent.
 */
@kotlin.jvm.JvmName("-initializetelemetryEvent")
public inline fun telemetryEvent(block: com.obsatro.sdk.mapupdate.onboard.proto.TelemetryEventKt.Dsl.() -> kotlin.Unit): com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.TelemetryEvent =
  com.obsatro.sdk.mapupdate.onboard.proto.TelemetryEventKt.Dsl._create(com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.TelemetryEvent.newBuilder()).apply { block() }._build()
public object TelemetryEventKt {
  // Same single-builder wrapper as the other message Dsls; the private constructor leaves _create
  // as the only way to get one.
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode :: class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.TelemetryEvent.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.TelemetryEvent.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.TelemetryEvent = _builder.build()

    /**
     * <string, string> parameters = 1;
     */
     public val parameters: com.google.protobuf.kotlin.DslMap<kotlin.String, kotlin.String, Dsl.ParametersProxy>
      /**
       * Read-only view of the parameter map; writes go through the extensions below, which
       * ParametersProxy binds to this field.
       */
      @kotlin.jvm.JvmSynthetic
      @JvmName("getParameters")
      get() = com.google.protobuf.kotlin.DslMap(
        _builder.getParametersMap()
      )
    /**
     * <string, string> parameters = 1;
     */
    @JvmName("putParameters")
    public fun com.google.protobuf.kotlin.DslMap<kotlin.String, kotlin.String, Dsl.ParametersProxy>.put(
      key: kotlin.String,
      value: kotlin.String
    ) {
       // Inserts or replaces: putting "k" to "v1" and then to "v2" leaves one entry reading "v2".
       _builder.putParameters(key, value)
    }
    /**
     * <string, string> parameters = 1;
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("setParameters")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslMap<kotlin.String, kotlin.String, Dsl.ParametersProxy>.set(
      key: kotlin.String,
      value: kotlin.String
    ) {
       // Lets callers write parameters["k"] = "v", forwarding to put.
       put(key, value)
    }

    /**
     * <string, string> parameters = 1;
     */
     @kotlin.jvm.JvmSynthetic
     @JvmName("removeParameters")
     public fun com.google.protobuf.kotlin.DslMap<kotlin.String, kotlin.String, Dsl.ParametersProxy>.remove(key: kotlin.String) {
       // Removes the entry for key; an absent key changes nothing.
       _builder.removeParameters(key)
     }

    /**
     * <string, string> parameters = 1;
     */
    @JvmName("putAllParameters")
    public fun com.google.protobuf.kotlin.DslMap<kotlin.String, kotlin.String, Dsl.ParametersProxy>.putAll(map: kotlin.collections.Map<kotlin.String, kotlin.String>) {
      // Merges every entry of map, its values replacing those of keys already present.
      _builder.putAllParameters(map)
    }
    /**
     * <string, string> parameters = 1;
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("clearParameters")
     public fun com.google.protobuf.kotlin.DslMap<kotlin.String, kotlin.String, Dsl.ParametersProxy>.clear() {
       // Empties the parameter map.
       _builder.clearParameters()
     }

    /**
     * No presence check: reading an unset type gives the constant numbered 0, and a stored number
     * with no matching constant reads as UNRECOGNIZED.
     */
    public var type: com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.TelemetryEvent.EventType
      @JvmName("getType")
      get() = _builder.getType()
      @JvmName("setType")
      set(value) {
        _builder.setType(value)
      }
    /**
     * Raw number behind type; any Int is accepted here, including ones outside the enum.
     */
    public var typeValue: kotlin.Int
      @JvmName("getTypeValue")
      get() = _builder.getTypeValue()
      @JvmName("setTypeValue")
      set(value) {
        _builder.setTypeValue(value)
      }
    public fun clearType() {
      _builder.clearType()
    }

    /**
     * Plain Long without a has check, so 0 stands for both unset and a real 0.
     */
    public var timestamp: kotlin.Long
      @JvmName("getTimestamp")
      get() = _builder.getTimestamp()
      @JvmName("setTimestamp")
      set(value) {
        _builder.setTimestamp(value)
      }
    public fun clearTimestamp() {
      _builder.clearTimestamp()
    }

    /**
     * Never null: unset reads as an empty RegionUpdateData, so pair it with hasRegionUpdateData or
     * use regionUpdateDataOrNull.
     */
    public var regionUpdateData: com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.RegionUpdateData
      @JvmName("getRegionUpdateData")
      get() = _builder.getRegionUpdateData()
      @JvmName("setRegionUpdateData")
      set(value) {
        _builder.setRegionUpdateData(value)
      }
    /**
     * Drops the nested message, after which hasRegionUpdateData is false.
     */
    public fun clearRegionUpdateData() {
      _builder.clearRegionUpdateData()
    }
    /**
     * @return Whether the regionUpdateData field is set.
     */
    public fun hasRegionUpdateData(): kotlin.Boolean {
      return _builder.hasRegionUpdateData()
    }
    /**
     * Declared inside Dsl with Dsl as its receiver, so inside a telemetryEvent { } block it can be
     * read bare; it reads through the builder via the top-level extension on
     * TelemetryEventOrBuilder and yields null when the field is unset.
     */
    public val TelemetryEventKt.Dsl.regionUpdateDataOrNull: com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.RegionUpdateData?
      get() = _builder.regionUpdateDataOrNull

    /**
     * Has a presence check, so setting it to 0 still makes hasProductGroupId true, unlike
     * timestamp.
     */
    public var productGroupId: kotlin.Int
      @JvmName("getProductGroupId")
      get() = _builder.getProductGroupId()
      @JvmName("setProductGroupId")
      set(value) {
        _builder.setProductGroupId(value)
      }
    /**
     * Zeroes the value and makes hasProductGroupId false.
     */
    public fun clearProductGroupId() {
      _builder.clearProductGroupId()
    }
    /**
     * @return Whether the productGroupId field is set.
     */
    public fun hasProductGroupId(): kotlin.Boolean {
      return _builder.hasProductGroupId()
    }

    /**
     * Reads an empty Product when unset; productOrNull gives null instead.
     */
    public var product: com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.Product
      @JvmName("getProduct")
      get() = _builder.getProduct()
      @JvmName("setProduct")
      set(value) {
        _builder.setProduct(value)
      }
    public fun clearProduct() {
      _builder.clearProduct()
    }
    /**
     * @return Whether the product field is set.
     */
    public fun hasProduct(): kotlin.Boolean {
      return _builder.hasProduct()
    }
    /**
     * Same member-extension shape as regionUpdateDataOrNull, backed by the top-level
     * productOrNull.
     */
    public val TelemetryEventKt.Dsl.productOrNull: com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.Product?
      get() = _builder.productOrNull

    /**
     * Optional Long; a value of 0 still counts as set.
     */
    public var bytesProcessed: kotlin.Long
      @JvmName("getBytesProcessed")
      get() = _builder.getBytesProcessed()
      @JvmName("setBytesProcessed")
      set(value) {
        _builder.setBytesProcessed(value)
      }
    public fun clearBytesProcessed() {
      _builder.clearBytesProcessed()
    }
    /**
     * @return Whether the bytesProcessed field is set.
     */
    public fun hasBytesProcessed(): kotlin.Boolean {
      return _builder.hasBytesProcessed()
    }

    /**
     * Optional Int with the same presence rule: 0 counts as set, clearDuration makes it absent.
     */
    public var duration: kotlin.Int
      @JvmName("getDuration")
      get() = _builder.getDuration()
      @JvmName("setDuration")
      set(value) {
        _builder.setDuration(value)
      }
    public fun clearDuration() {
      _builder.clearDuration()
    }
    /**
     * @return Whether the duration field is set.
     */
    public fun hasDuration(): kotlin.Boolean {
      return _builder.hasDuration()
    }

    /**
     * Enum with presence: hasTriggerOperationType tells a stored constant numbered 0 apart from a
     * field never set.
     */
    public var triggerOperationType: com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.TelemetryEvent.TriggerOperationType
      @JvmName("getTriggerOperationType")
      get() = _builder.getTriggerOperationType()
      @JvmName("setTriggerOperationType")
      set(value) {
        _builder.setTriggerOperationType(value)
      }
    /**
     * Any Int may be stored here; a number without a constant reads back through
     * triggerOperationType as UNRECOGNIZED.
     */
    public var triggerOperationTypeValue: kotlin.Int
      @JvmName("getTriggerOperationTypeValue")
      get() = _builder.getTriggerOperationTypeValue()
      @JvmName("setTriggerOperationTypeValue")
      set(value) {
        _builder.setTriggerOperationTypeValue(value)
      }
    public fun clearTriggerOperationType() {
      _builder.clearTriggerOperationType()
    }
    /**
     * @return Whether the triggerOperationType field is set.
     */
    public fun hasTriggerOperationType(): kotlin.Boolean {
      return _builder.hasTriggerOperationType()
    }

    /**
     * Same enum-with-presence pattern as triggerOperationType, with networkTypeValue as its raw
     * number.
     */
    public var networkType: com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.TelemetryEvent.NetworkType
      @JvmName("getNetworkType")
      get() = _builder.getNetworkType()
      @JvmName("setNetworkType")
      set(value) {
        _builder.setNetworkType(value)
      }
    public var networkTypeValue: kotlin.Int
      @JvmName("getNetworkTypeValue")
      get() = _builder.getNetworkTypeValue()
      @JvmName("setNetworkTypeValue")
      set(value) {
        _builder.setNetworkTypeValue(value)
      }
    public fun clearNetworkType() {
      _builder.clearNetworkType()
    }
    /**
     * @return Whether the networkType field is set.
     */
    public fun hasNetworkType(): kotlin.Boolean {
      return _builder.hasNetworkType()
    }

    /**
     * errorCode and httpCode are independent optional Ints; either may be set without the other,
     * each with its own has check.
     */
    public var errorCode: kotlin.Int
      @JvmName("getErrorCode")
      get() = _builder.getErrorCode()
      @JvmName("setErrorCode")
      set(value) {
        _builder.setErrorCode(value)
      }
    public fun clearErrorCode() {
      _builder.clearErrorCode()
    }
    /**
     * @return Whether the errorCode field is set.
     */
    public fun hasErrorCode(): kotlin.Boolean {
      return _builder.hasErrorCode()
    }

    public var httpCode: kotlin.Int
      @JvmName("getHttpCode")
      get() = _builder.getHttpCode()
      @JvmName("setHttpCode")
      set(value) {
        _builder.setHttpCode(value)
      }
    public fun clearHttpCode() {
      _builder.clearHttpCode()
    }
    /**
     * @return Whether the httpCode field is set.
     */
    public fun hasHttpCode(): kotlin.Boolean {
      return _builder.hasHttpCode()
    }

    /**
     * toVersion and fromVersion are stored separately, and nothing here checks their order.
     */
    public var toVersion: kotlin.Int
      @JvmName("getToVersion")
      get() = _builder.getToVersion()
      @JvmName("setToVersion")
      set(value) {
        _builder.setToVersion(value)
      }
    public fun clearToVersion() {
      _builder.clearToVersion()
    }
    /**
     * @return Whether the toVersion field is set.
     */
    public fun hasToVersion(): kotlin.Boolean {
      return _builder.hasToVersion()
    }

    public var fromVersion: kotlin.Int
      @JvmName("getFromVersion")
      get() = _builder.getFromVersion()
      @JvmName("setFromVersion")
      set(value) {
        _builder.setFromVersion(value)
      }
    public fun clearFromVersion() {
      _builder.clearFromVersion()
    }
    /**
     * @return Whether the fromVersion field is set.
     */
    public fun hasFromVersion(): kotlin.Boolean {
      return _builder.hasFromVersion()
    }

    /**
     * Optional Int with no range check, so any value, negative included, is kept as given.
     */
    public var minAge: kotlin.Int
      @JvmName("getMinAge")
      get() = _builder.getMinAge()
      @JvmName("setMinAge")
      set(value) {
        _builder.setMinAge(value)
      }
    public fun clearMinAge() {
      _builder.clearMinAge()
    }
    /**
     * @return Whether the minAge field is set.
     */
    public fun hasMinAge(): kotlin.Boolean {
      return _builder.hasMinAge()
    }

    /**
     * Optional Long, unlike the Int age fields beside it.
     */
    public var updateRegionServerTimestamp: kotlin.Long
      @JvmName("getUpdateRegionServerTimestamp")
      get() = _builder.getUpdateRegionServerTimestamp()
      @JvmName("setUpdateRegionServerTimestamp")
      set(value) {
        _builder.setUpdateRegionServerTimestamp(value)
      }
    public fun clearUpdateRegionServerTimestamp() {
      _builder.clearUpdateRegionServerTimestamp()
    }
    /**
     * @return Whether the updateRegionServerTimestamp field is set.
     */
    public fun hasUpdateRegionServerTimestamp(): kotlin.Boolean {
      return _builder.hasUpdateRegionServerTimestamp()
    }

    public var updateRegionAge: kotlin.Int
      @JvmName("getUpdateRegionAge")
      get() = _builder.getUpdateRegionAge()
      @JvmName("setUpdateRegionAge")
      set(value) {
        _builder.setUpdateRegionAge(value)
      }
    public fun clearUpdateRegionAge() {
      _builder.clearUpdateRegionAge()
    }
    /**
     * @return Whether the updateRegionAge field is set.
     */
    public fun hasUpdateRegionAge(): kotlin.Boolean {
      return _builder.hasUpdateRegionAge()
    }

    /**
     * Marker type that binds the parameter map extensions to this field; the private constructor
     * means it is never instantiated.
     */
    public class ParametersProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
  }
}
/**
 * Copies every field of the receiver, map entries included, into a builder before the block runs,
 * so copy { parameters.remove("k") } drops only that entry while the receiver still holds it.
 */
public inline fun com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.TelemetryEvent.copy(block: com.obsatro.sdk.mapupdate.onboard.proto.TelemetryEventKt.Dsl.() -> kotlin.Unit): com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.TelemetryEvent =
  com.obsatro.sdk.mapupdate.onboard.proto.TelemetryEventKt.Dsl._create(this.toBuilder()).apply { block() }._build()

/**
 * getRegionUpdateData never returns null, so this checks hasRegionUpdateData and gives null when
 * unset; it accepts both built events and builders, as both implement TelemetryEventOrBuilder.
 */
public val com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.TelemetryEventOrBuilder.regionUpdateDataOrNull: com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.RegionUpdateData?
  get() = if (hasRegionUpdateData()) getRegionUpdateData() else null

/**
 * Same null-when-absent rule for product, via hasProduct.
 */
public val com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.TelemetryEventOrBuilder.productOrNull: com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.Product?
  get() = if (hasProduct()) getProduct() else null
