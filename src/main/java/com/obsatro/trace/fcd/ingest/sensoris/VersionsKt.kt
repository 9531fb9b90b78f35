package com.obsatro.trace.fcd.ingest.sensoris

/**
 * ```
 * Sensor versions
 * ```
 *
 * Protobuf type `com.obsatro.trace.fcd.ingest.sensoris.Versions`
 */
public object VersionsKt {
  /**
   * Builds a MapVersion by running the block against a fresh builder and then calling build. The
   * leading dash in the JVM name is not a valid Java identifier, so Java callers cannot call this
   * method.
   */
  @kotlin.jvm.JvmName("-initializemapVersion")
  public inline fun mapVersion(block: com.obsatro.trace.fcd.ingest.sensoris.VersionsKt.MapVersionKt.Dsl.() -> kotlin.Unit): com.obsatro.trace.fcd.ingest.sensoris.Versions.MapVersion =
    com.obsatro.trace.fcd.ingest.sensoris.VersionsKt.MapVersionKt.Dsl._create(com.obsatro.trace.fcd.ingest.sensoris.Versions.MapVersion.newBuilder()).apply { block() }._build()

  /**
   * Every property reads and writes the wrapped builder directly, so a value set earlier in the
   * same block is visible to later reads. ProtoDslMarker stops a nested block from implicitly
   * reaching the receiver of an outer block.
   */
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.obsatro.trace.fcd.ingest.sensoris.Versions.Builder
  ) {
    public companion object {
      /**
       * The constructor is private, so this is the only way to get a Dsl. PublishedApi lets the
       * public inline builders call it.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.obsatro.trace.fcd.ingest.sensoris.Versions.Builder): Dsl = Dsl(builder)
    }

    // Returns a message built from the builder's state at the time of the call. Later changes
    // through the builder do not alter a message that was already returned.
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.obsatro.trace.fcd.ingest.sensoris.Versions = _builder.build()

    /**
     * `.org.sensoris.types.base.EventEnvelope envelope = 1;`
     */
    public var envelope: org.sensoris.types.base.EventEnvelope
      // When the field is unset, this returns the default EventEnvelope rather than null. Use
      // hasEnvelope, or envelopeOrNull, to tell the two apart.
      @JvmName("getEnvelope")
      get() = _builder.getEnvelope()
      @JvmName("setEnvelope")
      set(value) {
        _builder.setEnvelope(value)
      }
    /**
     * `.org.sensoris.types.base.EventEnvelope envelope = 1;`
     */
    public fun clearEnvelope() {
      _builder.clearEnvelope()
    }
    /**
     * `.org.sensoris.types.base.EventEnvelope envelope = 1;`
     * @return Whether the envelope field is set.
     */
    public fun hasEnvelope(): kotlin.Boolean {
      return _builder.hasEnvelope()
    }

    /**
     * ```
     * Application version (e.g., TOM2 3584)
     * ```
     *
     * `.google.protobuf.StringValue application_version = 2;`
     */
    public var applicationVersion: com.google.protobuf.StringValue
      // Because the StringValue wrapper is a message, hasApplicationVersion can tell an unset
      // field from one set to an empty string.
      @JvmName("getApplicationVersion")
      get() = _builder.getApplicationVersion()
      @JvmName("setApplicationVersion")
      set(value) {
        _builder.setApplicationVersion(value)
      }
    /**
     * ```
     * Application version (e.g., TOM2 3584)
     * ```
     *
     * `.google.protobuf.StringValue application_version = 2;`
     */
    public fun clearApplicationVersion() {
      _builder.clearApplicationVersion()
    }
    /**
     * ```
     * Application version (e.g., TOM2 3584)
     * ```
     *
     * `.google.protobuf.StringValue application_version = 2;`
     * @return Whether the applicationVersion field is set.
     */
    public fun hasApplicationVersion(): kotlin.Boolean {
      return _builder.hasApplicationVersion()
    }

    /**
     * ```
     * SDK version
     * ```
     *
     * `.google.protobuf.StringValue sdk_version = 3;`
     */
    public var sdkVersion: com.google.protobuf.StringValue
      @JvmName("getSdkVersion")
      get() = _builder.getSdkVersion()
      @JvmName("setSdkVersion")
      set(value) {
        _builder.setSdkVersion(value)
      }
    /**
     * ```
     * SDK version
     * ```
     *
     * `.google.protobuf.StringValue sdk_version = 3;`
     */
    public fun clearSdkVersion() {
      _builder.clearSdkVersion()
    }
    /**
     * ```
     * SDK version
     * ```
     *
     * `.google.protobuf.StringValue sdk_version = 3;`
     * @return Whether the sdkVersion field is set.
     */
    public fun hasSdkVersion(): kotlin.Boolean {
      return _builder.hasSdkVersion()
    }

    /**
     * ```
     * Map version as a structured message
     * ```
     *
     * `.com.obsatro.trace.fcd.ingest.sensoris.Versions.MapVersion map_version_struct = 4;`
     */
    public var mapVersionStruct: com.obsatro.trace.fcd.ingest.sensoris.Versions.MapVersion
      // This field shares the map_version oneof with mapVersionString. Setting it clears
      // mapVersionString, and reading it while the other member is set returns the default
      // MapVersion.
      @JvmName("getMapVersionStruct")
      get() = _builder.getMapVersionStruct()
      @JvmName("setMapVersionStruct")
      set(value) {
        _builder.setMapVersionStruct(value)
      }
    /**
     * ```
     * Map version as a structured message
     * ```
     *
     * `.com.obsatro.trace.fcd.ingest.sensoris.Versions.MapVersion map_version_struct = 4;`
     */
    public fun clearMapVersionStruct() {
      _builder.clearMapVersionStruct()
    }
    /**
     * ```
     * Map version as a structured message
     * ```
     *
     * `.com.obsatro.trace.fcd.ingest.sensoris.Versions.MapVersion map_version_struct = 4;`
     * @return Whether the mapVersionStruct field is set.
     */
    public fun hasMapVersionStruct(): kotlin.Boolean {
      return _builder.hasMapVersionStruct()
    }

    /**
     * ```
     * Map version as a string
     * ```
     *
     * `string map_version_string = 5;`
     */
    public var mapVersionString: kotlin.String
      // This field is a member of the map_version oneof, which is why it has a has method although
      // it is a plain string. Setting it clears mapVersionStruct, and reading it while
      // mapVersionStruct is set returns "".
      @JvmName("getMapVersionString")
      get() = _builder.getMapVersionString()
      @JvmName("setMapVersionString")
      set(value) {
        _builder.setMapVersionString(value)
      }
    /**
     * ```
     * Map version as a string
     * ```
     *
     * `string map_version_string = 5;`
     */
    public fun clearMapVersionString() {
      _builder.clearMapVersionString()
    }
    /**
     * ```
     * Map version as a string
     * ```
     *
     * `string map_version_string = 5;`
     * @return Whether the mapVersionString field is set.
     */
    public fun hasMapVersionString(): kotlin.Boolean {
      return _builder.hasMapVersionString()
    }

    /**
     * ```
     * OS name and version (e.g., "Android 14")
     * ```
     *
     * `.google.protobuf.StringValue os_name_and_version = 6;`
     */
    public var osNameAndVersion: com.google.protobuf.StringValue
      @JvmName("getOsNameAndVersion")
      get() = _builder.getOsNameAndVersion()
      @JvmName("setOsNameAndVersion")
      set(value) {
        _builder.setOsNameAndVersion(value)
      }
    /**
     * ```
     * OS name and version (e.g., "Android 14")
     * ```
     *
     * `.google.protobuf.StringValue os_name_and_version = 6;`
     */
    public fun clearOsNameAndVersion() {
      _builder.clearOsNameAndVersion()
    }
    /**
     * ```
     * OS name and version (e.g., "Android 14")
     * ```
     *
     * `.google.protobuf.StringValue os_name_and_version = 6;`
     * @return Whether the osNameAndVersion field is set.
     */
    public fun hasOsNameAndVersion(): kotlin.Boolean {
      return _builder.hasOsNameAndVersion()
    }

    // Reports which member of map_version is currently set, or the not-set case when neither is.
    public val mapVersionCase: com.obsatro.trace.fcd.ingest.sensoris.Versions.MapVersionCase
      @JvmName("getMapVersionCase")
      get() = _builder.getMapVersionCase()

    // Clears whichever member of map_version is set, leaving mapVersionCase in the not-set case.
    public fun clearMapVersion() {
      _builder.clearMapVersion()
    }
  }

  /**
   * ```
   * Detailed map version information
   *  A map version identifies the specific map data used in processing.
   * ```
   *
   * Protobuf type `com.obsatro.trace.fcd.ingest.sensoris.Versions.MapVersion`
   */
  public object MapVersionKt {
    /**
     * The fields here are plain scalars with no has methods. A cleared field reads as "" or 0, the
     * same as one that was never set.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @com.google.protobuf.kotlin.ProtoDslMarker
    public class Dsl private constructor(
      private val _builder: com.obsatro.trace.fcd.ingest.sensoris.Versions.MapVersion.Builder
    ) {
      public companion object {
        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _create(builder: com.obsatro.trace.fcd.ingest.sensoris.Versions.MapVersion.Builder): Dsl = Dsl(builder)
      }

      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _build(): com.obsatro.trace.fcd.ingest.sensoris.Versions.MapVersion = _builder.build()

      /**
       * ```
       * The actual version identifier
       * ```
       *
       * `string version = 1;`
       */
      public var version: kotlin.String
        @JvmName("getVersion")
        get() = _builder.getVersion()
        @JvmName("setVersion")
        set(value) {
          _builder.setVersion(value)
        }
      /**
       * ```
       * The actual version identifier
       * ```
       *
       * `string version = 1;`
       */
      public fun clearVersion() {
        _builder.clearVersion()
      }

      /**
       * ```
       * The market of the map - for example "solid_production"
       * ```
       *
       * `string market = 2;`
       */
      public var market: kotlin.String
        @JvmName("getMarket")
        get() = _builder.getMarket()
        @JvmName("setMarket")
        set(value) {
          _builder.setMarket(value)
        }
      /**
       * ```
       * The market of the map - for example "solid_production"
       * ```
       *
       * `string market = 2;`
       */
      public fun clearMarket() {
        _builder.clearMarket()
      }

      /**
       * ```
       * Optional freshness/age indicator of the map
       *  Examples: "fresh", "90d", "180d", "autoshipped"
       * ```
       *
       * `string freshness = 3;`
       */
      public var freshness: kotlin.String
        @JvmName("getFreshness")
        get() = _builder.getFreshness()
        @JvmName("setFreshness")
        set(value) {
          _builder.setFreshness(value)
        }
      /**
       * ```
       * Optional freshness/age indicator of the map
       *  Examples: "fresh", "90d", "180d", "autoshipped"
       * ```
       *
       * `string freshness = 3;`
       */
      public fun clearFreshness() {
        _builder.clearFreshness()
      }

      /**
       * ```
       * Timestamp of the last OTA update in milliseconds since epoch
       *  Optional field. 0 if not applicable
       * ```
       *
       * `int64 last_ota_update = 4;`
       */
      public var lastOtaUpdate: kotlin.Long
        /**
         * A value of 0 means not applicable. Clearing the field also yields 0, so the two cases
         * cannot be told apart.
         */
        @JvmName("getLastOtaUpdate")
        get() = _builder.getLastOtaUpdate()
        @JvmName("setLastOtaUpdate")
        set(value) {
          _builder.setLastOtaUpdate(value)
        }
      /**
       * ```
       * Timestamp of the last OTA update in milliseconds since epoch
       *  Optional field. 0 if not applicable
       * ```
       *
       * `int64 last_ota_update = 4;`
       */
      public fun clearLastOtaUpdate() {
        _builder.clearLastOtaUpdate()
      }
    }
  }
}
