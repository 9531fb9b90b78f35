/*
 * Kotlin builder DSLs for the DataStore message and its two nested messages,
 * NavigationTileStoreConfiguration and DiskSpaceUsed. Each Dsl class privately holds one protobuf
 * builder, is created only through its companion _create and becomes a message through _build. The
 * inline navigationTileStoreConfiguration and diskSpaceUsed functions chain these steps: a new
 * builder, then the caller's block, then build. The nested messages built that way can then be
 * assigned as whole values to the DataStore Dsl properties of the same name. Message-typed fields,
 * including the Int32Value, Int64Value and StringValue wrappers, have has and clear pairs, while
 * enum fields have typed and raw Int views and only a clear.
 */
package com.obsatro.trace.fcd.ingest.sensoris

/**
 * Kotlin DSL builders for [DataStore] and its nested messages.
 */
public object DataStoreKt {
  /**
   * Wraps the DataStore.Builder passed to _create; every property reads and writes that builder
   * directly rather than keeping its own state.
   */
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.obsatro.trace.fcd.ingest.sensoris.DataStore.Builder
  ) {
    public companion object {
      /**
       * Stores the builder as given, without copying it, so the caller decides whether edits start
       * from an empty DataStore or an existing one.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.obsatro.trace.fcd.ingest.sensoris.DataStore.Builder): Dsl = Dsl(builder)
    }

    /**
     * PublishedApi and JvmSynthetic for the same reason as _create: inlined Kotlin callers may
     * reach it, but Java cannot.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.obsatro.trace.fcd.ingest.sensoris.DataStore = _builder.build()

    /**
     * Reading an unset envelope returns the default EventEnvelope instance rather than null, so
     * check hasEnvelope() first when absence matters.
     */
    public var envelope: org.sensoris.types.base.EventEnvelope
      @JvmName("getEnvelope")
      get() = _builder.getEnvelope()
      @JvmName("setEnvelope")
      set(value) {
        _builder.setEnvelope(value)
      }
    /**
     * After this, hasEnvelope() is false and the getter falls back to the default instance.
     */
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
     * Typed enum view of the event type; setting it stores the number of the given constant in the
     * builder.
     */
    public var dataStoreEventType: com.obsatro.trace.fcd.event.codes.datastore.DataStore.DataStoreEventType
      @JvmName("getDataStoreEventType")
      get() = _builder.getDataStoreEventType()
      @JvmName("setDataStoreEventType")
      set(value) {
        _builder.setDataStoreEventType(value)
      }
    /**
     * A raw number with no matching constant is kept as is, and the typed getter above then
     * returns UNRECOGNIZED.
     */
    public var dataStoreEventTypeValue: kotlin.Int
      @JvmName("getDataStoreEventTypeValue")
      get() = _builder.getDataStoreEventTypeValue()
      @JvmName("setDataStoreEventTypeValue")
      set(value) {
        _builder.setDataStoreEventTypeValue(value)
      }
    /**
     * There is no hasDataStoreEventType, so clearing only returns the field to the enum value
     * numbered 0.
     */
    public fun clearDataStoreEventType() {
      _builder.clearDataStoreEventType()
    }

    /**
     * Takes a whole nested message, for example one built with the
     * navigationTileStoreConfiguration function below; the setter replaces any earlier value
     * rather than merging into it.
     */
    public var navigationTileStoreConfiguration: com.obsatro.trace.fcd.ingest.sensoris.DataStore.NavigationTileStoreConfiguration
      @JvmName("getNavigationTileStoreConfiguration")
      get() = _builder.getNavigationTileStoreConfiguration()
      @JvmName("setNavigationTileStoreConfiguration")
      set(value) {
        _builder.setNavigationTileStoreConfiguration(value)
      }
    public fun clearNavigationTileStoreConfiguration() {
      _builder.clearNavigationTileStoreConfiguration()
    }
    /**
     * @return Whether the navigationTileStoreConfiguration field is set.
     */
    public fun hasNavigationTileStoreConfiguration(): kotlin.Boolean {
      return _builder.hasNavigationTileStoreConfiguration()
    }

    /**
     * Follows the same pattern as the tile store configuration: the value is replaced wholesale on
     * set, and reading it while unset gives the default instance.
     */
    public var diskSpaceUsed: com.obsatro.trace.fcd.ingest.sensoris.DataStore.DiskSpaceUsed
      @JvmName("getDiskSpaceUsed")
      get() = _builder.getDiskSpaceUsed()
      @JvmName("setDiskSpaceUsed")
      set(value) {
        _builder.setDiskSpaceUsed(value)
      }
    public fun clearDiskSpaceUsed() {
      _builder.clearDiskSpaceUsed()
    }
    /**
     * @return Whether the diskSpaceUsed field is set.
     */
    public fun hasDiskSpaceUsed(): kotlin.Boolean {
      return _builder.hasDiskSpaceUsed()
    }
  }
  /**
   * Builds a nested configuration from an empty builder; fields the block never assigns stay
   * unset, so their has checks return false on the result.
   */
  @kotlin.jvm.JvmName("-initializenavigationTileStoreConfiguration")
  public inline fun navigationTileStoreConfiguration(block: com.obsatro.trace.fcd.ingest.sensoris.DataStoreKt.NavigationTileStoreConfigurationKt.Dsl.() -> kotlin.Unit): com.obsatro.trace.fcd.ingest.sensoris.DataStore.NavigationTileStoreConfiguration =
    com.obsatro.trace.fcd.ingest.sensoris.DataStoreKt.NavigationTileStoreConfigurationKt.Dsl._create(com.obsatro.trace.fcd.ingest.sensoris.DataStore.NavigationTileStoreConfiguration.newBuilder()).apply { block() }._build()
  public object NavigationTileStoreConfigurationKt {
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @com.google.protobuf.kotlin.ProtoDslMarker
    public class Dsl private constructor(
      private val _builder: com.obsatro.trace.fcd.ingest.sensoris.DataStore.NavigationTileStoreConfiguration.Builder
    ) {
      public companion object {
        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _create(builder: com.obsatro.trace.fcd.ingest.sensoris.DataStore.NavigationTileStoreConfiguration.Builder): Dsl = Dsl(builder)
      }

      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _build(): com.obsatro.trace.fcd.ingest.sensoris.DataStore.NavigationTileStoreConfiguration = _builder.build()

      /**
       * As an Int32Value message the radius has presence: an explicit 0 and an unset field differ
       * in hasPrefetchingAreaRadiusMeters(), though both read back 0 through .value.
       */
      public var prefetchingAreaRadiusMeters: com.google.protobuf.Int32Value
        @JvmName("getPrefetchingAreaRadiusMeters")
        get() = _builder.getPrefetchingAreaRadiusMeters()
        @JvmName("setPrefetchingAreaRadiusMeters")
        set(value) {
          _builder.setPrefetchingAreaRadiusMeters(value)
        }
      public fun clearPrefetchingAreaRadiusMeters() {
        _builder.clearPrefetchingAreaRadiusMeters()
      }
      /**
       * @return Whether the prefetchingAreaRadiusMeters field is set.
       */
      public fun hasPrefetchingAreaRadiusMeters(): kotlin.Boolean {
        return _builder.hasPrefetchingAreaRadiusMeters()
      }

      /**
       * Corridor width and the minimum corridor length below use the same wrapper pattern; each is
       * set independently, and nothing here enforces a relation between them.
       */
      public var prefetchingCorridorWidthMeters: com.google.protobuf.Int32Value
        @JvmName("getPrefetchingCorridorWidthMeters")
        get() = _builder.getPrefetchingCorridorWidthMeters()
        @JvmName("setPrefetchingCorridorWidthMeters")
        set(value) {
          _builder.setPrefetchingCorridorWidthMeters(value)
        }
      public fun clearPrefetchingCorridorWidthMeters() {
        _builder.clearPrefetchingCorridorWidthMeters()
      }
      /**
       * @return Whether the prefetchingCorridorWidthMeters field is set.
       */
      public fun hasPrefetchingCorridorWidthMeters(): kotlin.Boolean {
        return _builder.hasPrefetchingCorridorWidthMeters()
      }

      public var prefetchingMinCorridorLengthMeters: com.google.protobuf.Int32Value
        @JvmName("getPrefetchingMinCorridorLengthMeters")
        get() = _builder.getPrefetchingMinCorridorLengthMeters()
        @JvmName("setPrefetchingMinCorridorLengthMeters")
        set(value) {
          _builder.setPrefetchingMinCorridorLengthMeters(value)
        }
      public fun clearPrefetchingMinCorridorLengthMeters() {
        _builder.clearPrefetchingMinCorridorLengthMeters()
      }
      /**
       * @return Whether the prefetchingMinCorridorLengthMeters field is set.
       */
      public fun hasPrefetchingMinCorridorLengthMeters(): kotlin.Boolean {
        return _builder.hasPrefetchingMinCorridorLengthMeters()
      }

      /**
       * StringValue wrapper: hasGeopoliticalView() tells a set value apart from an absent one,
       * which the getter alone cannot, since for an unset field it returns the default StringValue
       * instance.
       */
      public var geopoliticalView: com.google.protobuf.StringValue
        @JvmName("getGeopoliticalView")
        get() = _builder.getGeopoliticalView()
        @JvmName("setGeopoliticalView")
        set(value) {
          _builder.setGeopoliticalView(value)
        }
      public fun clearGeopoliticalView() {
        _builder.clearGeopoliticalView()
      }
      /**
       * @return Whether the geopoliticalView field is set.
       */
      public fun hasGeopoliticalView(): kotlin.Boolean {
        return _builder.hasGeopoliticalView()
      }

      /**
       * Unlike the Meters-suffixed fields above, this name carries no unit, and the field stores
       * only the Int32Value number.
       */
      public var tileRefreshPeriod: com.google.protobuf.Int32Value
        @JvmName("getTileRefreshPeriod")
        get() = _builder.getTileRefreshPeriod()
        @JvmName("setTileRefreshPeriod")
        set(value) {
          _builder.setTileRefreshPeriod(value)
        }
      public fun clearTileRefreshPeriod() {
        _builder.clearTileRefreshPeriod()
      }
      /**
       * @return Whether the tileRefreshPeriod field is set.
       */
      public fun hasTileRefreshPeriod(): kotlin.Boolean {
        return _builder.hasTileRefreshPeriod()
      }

      /**
       * Like tileRefreshPeriod, this has no unit in its name, unlike the Bytes-suffixed Int64Value
       * fields of DiskSpaceUsed.
       */
      public var maxCacheSize: com.google.protobuf.Int32Value
        @JvmName("getMaxCacheSize")
        get() = _builder.getMaxCacheSize()
        @JvmName("setMaxCacheSize")
        set(value) {
          _builder.setMaxCacheSize(value)
        }
      public fun clearMaxCacheSize() {
        _builder.clearMaxCacheSize()
      }
      /**
       * @return Whether the maxCacheSize field is set.
       */
      public fun hasMaxCacheSize(): kotlin.Boolean {
        return _builder.hasMaxCacheSize()
      }
    }
  }
  /**
   * Same shape as navigationTileStoreConfiguration: a new DiskSpaceUsed builder, then the caller's
   * block, then build.
   */
  @kotlin.jvm.JvmName("-initializediskSpaceUsed")
  public inline fun diskSpaceUsed(block: com.obsatro.trace.fcd.ingest.sensoris.DataStoreKt.DiskSpaceUsedKt.Dsl.() -> kotlin.Unit): com.obsatro.trace.fcd.ingest.sensoris.DataStore.DiskSpaceUsed =
    com.obsatro.trace.fcd.ingest.sensoris.DataStoreKt.DiskSpaceUsedKt.Dsl._create(com.obsatro.trace.fcd.ingest.sensoris.DataStore.DiskSpaceUsed.newBuilder()).apply { block() }._build()
  public object DiskSpaceUsedKt {
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @com.google.protobuf.kotlin.ProtoDslMarker
    public class Dsl private constructor(
      private val _builder: com.obsatro.trace.fcd.ingest.sensoris.DataStore.DiskSpaceUsed.Builder
    ) {
      public companion object {
        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _create(builder: com.obsatro.trace.fcd.ingest.sensoris.DataStore.DiskSpaceUsed.Builder): Dsl = Dsl(builder)
      }

      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _build(): com.obsatro.trace.fcd.ingest.sensoris.DataStore.DiskSpaceUsed = _builder.build()

      /**
       * Uses the same OnlineDataEvent.DataType enum as DataCorruptionMetrics, so both messages
       * classify data with the same codes.
       */
      public var dataType: com.obsatro.trace.fcd.event.codes.navsdk.OnlineDataEvent.DataType
        @JvmName("getDataType")
        get() = _builder.getDataType()
        @JvmName("setDataType")
        set(value) {
          _builder.setDataType(value)
        }
      /**
       * Setting a number outside the enum is stored unchanged, and the typed dataType getter then
       * reports UNRECOGNIZED.
       */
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
       * Int64Value wrappers give the byte counts room beyond the Int32 range plus presence, so a
       * recorded size of 0 still reads as set through hasInCacheSizeBytes().
       */
      public var inCacheSizeBytes: com.google.protobuf.Int64Value
        @JvmName("getInCacheSizeBytes")
        get() = _builder.getInCacheSizeBytes()
        @JvmName("setInCacheSizeBytes")
        set(value) {
          _builder.setInCacheSizeBytes(value)
        }
      public fun clearInCacheSizeBytes() {
        _builder.clearInCacheSizeBytes()
      }
      /**
       * @return Whether the inCacheSizeBytes field is set.
       */
      public fun hasInCacheSizeBytes(): kotlin.Boolean {
        return _builder.hasInCacheSizeBytes()
      }

      /**
       * On-disk size is tracked separately from the in-cache size above, and each has its own
       * presence flag.
       */
      public var onDiskSizeBytes: com.google.protobuf.Int64Value
        @JvmName("getOnDiskSizeBytes")
        get() = _builder.getOnDiskSizeBytes()
        @JvmName("setOnDiskSizeBytes")
        set(value) {
          _builder.setOnDiskSizeBytes(value)
        }
      public fun clearOnDiskSizeBytes() {
        _builder.clearOnDiskSizeBytes()
      }
      /**
       * @return Whether the onDiskSizeBytes field is set.
       */
      public fun hasOnDiskSizeBytes(): kotlin.Boolean {
        return _builder.hasOnDiskSizeBytes()
      }

      /**
       * Nothing here checks that inCacheSizeBytes or onDiskSizeBytes stay within
       * configuredMaxSizeBytes.
       */
      public var configuredMaxSizeBytes: com.google.protobuf.Int64Value
        @JvmName("getConfiguredMaxSizeBytes")
        get() = _builder.getConfiguredMaxSizeBytes()
        @JvmName("setConfiguredMaxSizeBytes")
        set(value) {
          _builder.setConfiguredMaxSizeBytes(value)
        }
      public fun clearConfiguredMaxSizeBytes() {
        _builder.clearConfiguredMaxSizeBytes()
      }
      /**
       * @return Whether the configuredMaxSizeBytes field is set.
       */
      public fun hasConfiguredMaxSizeBytes(): kotlin.Boolean {
        return _builder.hasConfiguredMaxSizeBytes()
      }

      /**
       * Count is also an Int64Value, so reading it needs .value, and an unset count reads as 0
       * unless hasCount() is checked.
       */
      public var count: com.google.protobuf.Int64Value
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
    }
  }
}
