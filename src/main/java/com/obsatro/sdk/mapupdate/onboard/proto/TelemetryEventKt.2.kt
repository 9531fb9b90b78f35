package com.obsatro.sdk.mapupdate.onboard.proto

/**
 * Builds a TelemetryEvent from a new, empty builder. The block runs against the Dsl, and then
 * build() produces the message. Any field the block never sets stays unset and reads back as its
 * default.
 */
@kotlin.jvm.JvmName("-initializetelemetryEvent")
public inline fun telemetryEvent(block: com.obsatro.sdk.mapupdate.onboard.proto.TelemetryEventKt.Dsl.() -> kotlin.Unit): com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.TelemetryEvent =
  com.obsatro.sdk.mapupdate.onboard.proto.TelemetryEventKt.Dsl._create(com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.TelemetryEvent.newBuilder()).apply { block() }._build()
public object TelemetryEventKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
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
       * Each read wraps the builder's current map, so entries put earlier in the same block are
       * visible. Changes go only through the put, set, remove, putAll and clear extensions below.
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
       // Uses map semantics: putting a key that is already present replaces its earlier value.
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
       // Lets the block write parameters[key] = value. It delegates to put, so an existing key is
       // overwritten.
       put(key, value)
    }

    /**
     * <string, string> parameters = 1;
     */
     @kotlin.jvm.JvmSynthetic
     @JvmName("removeParameters")
     public fun com.google.protobuf.kotlin.DslMap<kotlin.String, kotlin.String, Dsl.ParametersProxy>.remove(key: kotlin.String) {
       _builder.removeParameters(key)
     }

    /**
     * <string, string> parameters = 1;
     */
    @JvmName("putAllParameters")
    public fun com.google.protobuf.kotlin.DslMap<kotlin.String, kotlin.String, Dsl.ParametersProxy>.putAll(map: kotlin.collections.Map<kotlin.String, kotlin.String>) {
      // Entries from the given map replace existing entries that have the same key. Other keys are
      // kept.
      _builder.putAllParameters(map)
    }
    /**
     * <string, string> parameters = 1;
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("clearParameters")
     public fun com.google.protobuf.kotlin.DslMap<kotlin.String, kotlin.String, Dsl.ParametersProxy>.clear() {
       _builder.clearParameters()
     }

    /**
     * optional .tomtom.mapupdate.onboard.proto.RegionUpdateData region_update_data = 2;
     */
    public var regionUpdateData: com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.RegionUpdateData
      @kotlin.jvm.JvmName("getRegionUpdateData")
      get() = _builder.getRegionUpdateData()
      @kotlin.jvm.JvmName("setRegionUpdateData")
      set(value) {
        // After this, hasRegionUpdateData() returns true until clearRegionUpdateData() is called.
        _builder.setRegionUpdateData(value)
      }
    /**
     * optional .tomtom.mapupdate.onboard.proto.RegionUpdateData region_update_data = 2;
     */
    public fun clearRegionUpdateData() {
      _builder.clearRegionUpdateData()
    }
    /**
     * optional .tomtom.mapupdate.onboard.proto.RegionUpdateData region_update_data = 2;
     * @return Whether the regionUpdateData field is set.
     */
    public fun hasRegionUpdateData(): kotlin.Boolean {
      return _builder.hasRegionUpdateData()
    }
    /**
     * Reads through the builder, so it reflects a value set earlier in the same block.
     */
    public val TelemetryEventKt.Dsl.regionUpdateDataOrNull: com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.RegionUpdateData?
      get() = _builder.regionUpdateDataOrNull

    /**
     * optional .tomtom.mapupdate.onboard.proto.Product product = 3;
     */
    public var product: com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.Product
      @kotlin.jvm.JvmName("getProduct")
      get() = _builder.getProduct()
      @kotlin.jvm.JvmName("setProduct")
      set(value) {
        _builder.setProduct(value)
      }
    /**
     * optional .tomtom.mapupdate.onboard.proto.Product product = 3;
     */
    public fun clearProduct() {
      _builder.clearProduct()
    }
    /**
     * optional .tomtom.mapupdate.onboard.proto.Product product = 3;
     * @return Whether the product field is set.
     */
    public fun hasProduct(): kotlin.Boolean {
      return _builder.hasProduct()
    }
    public val TelemetryEventKt.Dsl.productOrNull: com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.Product?
      get() = _builder.productOrNull

    /**
     * Only tags the DslMap type so that the parameter extensions apply to this map alone. The
     * private constructor means it is never instantiated.
     */
    public class ParametersProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
  }
}
/**
 * Starts from toBuilder() of this message, so every field the block leaves alone keeps its current
 * value. A new message is returned and the receiver is not modified.
 */
public inline fun com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.TelemetryEvent.copy(block: com.obsatro.sdk.mapupdate.onboard.proto.TelemetryEventKt.Dsl.() -> kotlin.Unit): com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.TelemetryEvent =
  com.obsatro.sdk.mapupdate.onboard.proto.TelemetryEventKt.Dsl._create(this.toBuilder()).apply { block() }._build()

/**
 * Gives null when region_update_data is unset. getRegionUpdateData() would give a default value
 * instead, so use this when absence must be told apart from a default.
 */
public val com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.TelemetryEventOrBuilder.regionUpdateDataOrNull: com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.RegionUpdateData?
  get() = if (hasRegionUpdateData()) getRegionUpdateData() else null

/**
 * Gives null when product is unset, instead of the default value that getProduct() returns.
 */
public val com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.TelemetryEventOrBuilder.productOrNull: com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.Product?
  get() = if (hasProduct()) getProduct() else null
