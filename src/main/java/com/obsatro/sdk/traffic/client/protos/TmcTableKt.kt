package com.obsatro.sdk.traffic.client.protos

/**
 * A tuple containing (country_code, extended_country_code, location_table_number) is a key
 * to identify the tmc table in use.
 * TMC (Traffic Message Channel) is a technology for delivering traffic
 * messages via FM radio broadcasts. The TMC standard, TISA, publishes
 * every two-years the TMC tables that have a complete list of road names
 * and road event types for a given country.
 */
public object TmcTableKt {
  /**
   * DSL over one TmcTable.Builder. By the type's own comment, countryCode, extendedCountryCode and
   * locationTableNumber together form the key, so changing any one of them names a different
   * table.
   */
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: RdstmcModel.TmcTable.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: RdstmcModel.TmcTable.Builder): Dsl = Dsl(builder)
    }

    /**
     * The entry functions call this once, after the caller's block has run.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): RdstmcModel.TmcTable = _builder.build()

    /**
     * There is no has-method, so 0 and unset cannot be told apart for countryCode.
     */
    public var countryCode: kotlin.Int
      @JvmName("getCountryCode")
      get() = _builder.getCountryCode()
      @JvmName("setCountryCode")
      set(value) {
        _builder.setCountryCode(value)
      }
    public fun clearCountryCode() {
      _builder.clearCountryCode()
    }

    /**
     * Presence is tracked. Check hasExtendedCountryCode before treating a 0 read as a real value.
     */
    public var extendedCountryCode: kotlin.Int
      @JvmName("getExtendedCountryCode")
      get() = _builder.getExtendedCountryCode()
      @JvmName("setExtendedCountryCode")
      set(value) {
        _builder.setExtendedCountryCode(value)
      }
    public fun clearExtendedCountryCode() {
      _builder.clearExtendedCountryCode()
    }
    /**
     * @return Whether the extendedCountryCode field is set.
     */
    public fun hasExtendedCountryCode(): kotlin.Boolean {
      return _builder.hasExtendedCountryCode()
    }

    /**
     * The TMC location table number of this table
     */
    public var locationTableNumber: kotlin.Int
      /**
       * Part of the table key, so it should be set together with both country codes.
       */
      @JvmName("getLocationTableNumber")
      get() = _builder.getLocationTableNumber()
      @JvmName("setLocationTableNumber")
      set(value) {
        _builder.setLocationTableNumber(value)
      }
    /**
     * The TMC location table number of this table
     */
    public fun clearLocationTableNumber() {
      _builder.clearLocationTableNumber()
    }

    /**
     * The TMC standard (ISO 14819-2) updates every two years the road names and road event
     * types tables, here we set the TMC table name which corresponds to the used version,
     * for example 2016.
     * TMC supports up to 65k entities for each contained segment.
     */
    public var version: kotlin.String
      /**
       * Returns the default when unset; use hasVersion to tell an unset version from a set one.
       */
      @JvmName("getVersion")
      get() = _builder.getVersion()
      @JvmName("setVersion")
      set(value) {
        _builder.setVersion(value)
      }
    /**
     * The TMC standard (ISO 14819-2) updates every two years the road names and road event
     * types tables, here we set the TMC table name which corresponds to the used version,
     * for example 2016.
     * TMC supports up to 65k entities for each contained segment.
     */
    public fun clearVersion() {
      _builder.clearVersion()
    }
    /**
     * The TMC standard (ISO 14819-2) updates every two years the road names and road event
     * types tables, here we set the TMC table name which corresponds to the used version,
     * for example 2016.
     * TMC supports up to 65k entities for each contained segment.
     * @return Whether the version field is set.
     */
    public fun hasVersion(): kotlin.Boolean {
      return _builder.hasVersion()
    }
  }
}
