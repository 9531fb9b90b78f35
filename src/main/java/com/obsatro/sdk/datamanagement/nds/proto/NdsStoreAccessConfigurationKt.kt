/*
 * Builds NdsStoreAccessConfiguration messages through a Kotlin DSL; a message holds two path
 * strings, a nested NdsStoreAccessPermit and a country code string. The top-level function starts
 * from an empty builder and copy starts from toBuilder of an existing message. The Dsl wraps that
 * builder while the caller's block sets fields, and _build then yields the message. The nested
 * permit is the only field with presence, which hasStoreAccessPermit and storeAccessPermitOrNull
 * expose, while the string fields read as empty when unset.
 */
package com.obsatro.sdk.datamanagement.nds.proto

@kotlin.jvm.JvmName("-initializendsStoreAccessConfiguration")
inline fun ndsStoreAccessConfiguration(block: NdsStoreAccessConfigurationKt.Dsl.() -> Unit): NdsStoreAccess.NdsStoreAccessConfiguration =
  NdsStoreAccessConfigurationKt.Dsl._create(NdsStoreAccess.NdsStoreAccessConfiguration.newBuilder()).apply { block() }._build()

inline fun NdsStoreAccess.NdsStoreAccessConfiguration.copy(block: NdsStoreAccessConfigurationKt.Dsl.() -> Unit): NdsStoreAccess.NdsStoreAccessConfiguration =
  NdsStoreAccessConfigurationKt.Dsl._create(this.toBuilder()).apply { block() }._build()

/**
 * Returns null when the permit field is unset, instead of the default instance that the plain
 * getter gives, so callers can tell an absent permit from an empty one.
 */
public val NdsStoreAccess.NdsStoreAccessConfigurationOrBuilder.storeAccessPermitOrNull: NdsStoreAccess.NdsStoreAccessPermit?
  get() = if (hasStoreAccessPermit()) getStoreAccessPermit() else null

/**
 * ```
 * How the native side opens an NDS store.
 * ```
 *
 * Protobuf type `obsatro.sdk.datamanagement.nds.NdsStoreAccessConfiguration`
 */
public object NdsStoreAccessConfigurationKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.obsatro.sdk.datamanagement.nds.proto.NdsStoreAccess.NdsStoreAccessConfiguration.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.obsatro.sdk.datamanagement.nds.proto.NdsStoreAccess.NdsStoreAccessConfiguration.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.obsatro.sdk.datamanagement.nds.proto.NdsStoreAccess.NdsStoreAccessConfiguration = _builder.build()

    /**
     * `string nds_store_path = 1;`
     */
    public var ndsStorePath: kotlin.String
      @JvmName("getNdsStorePath")
      get() = _builder.getNdsStorePath()
      @JvmName("setNdsStorePath")
      set(value) {
        _builder.setNdsStorePath(value)
      }
    /**
     * `string nds_store_path = 1;`
     */
    public fun clearNdsStorePath() {
      _builder.clearNdsStorePath()
    }

    /**
     * `string keystore_path = 2;`
     */
    public var keystorePath: kotlin.String
      @JvmName("getKeystorePath")
      get() = _builder.getKeystorePath()
      @JvmName("setKeystorePath")
      set(value) {
        _builder.setKeystorePath(value)
      }
    /**
     * `string keystore_path = 2;`
     */
    public fun clearKeystorePath() {
      _builder.clearKeystorePath()
    }

    /**
     * `.obsatro.sdk.datamanagement.nds.NdsStoreAccessPermit store_access_permit = 3;`
     */
    public var storeAccessPermit: com.obsatro.sdk.datamanagement.nds.proto.NdsStoreAccess.NdsStoreAccessPermit
      /**
       * When the field is unset this returns the permit's default instance, not null; check
       * hasStoreAccessPermit to tell the two apart.
       */
      @JvmName("getStoreAccessPermit")
      get() = _builder.getStoreAccessPermit()
      @JvmName("setStoreAccessPermit")
      set(value) {
        // After this, hasStoreAccessPermit is true, even if value is a default instance.
        _builder.setStoreAccessPermit(value)
      }
    /**
     * `.obsatro.sdk.datamanagement.nds.NdsStoreAccessPermit store_access_permit = 3;`
     */
    public fun clearStoreAccessPermit() {
      // Also clears presence, so hasStoreAccessPermit goes back to false.
      _builder.clearStoreAccessPermit()
    }
    /**
     * `.obsatro.sdk.datamanagement.nds.NdsStoreAccessPermit store_access_permit = 3;`
     * @return Whether the storeAccessPermit field is set.
     */
    public fun hasStoreAccessPermit(): kotlin.Boolean {
      return _builder.hasStoreAccessPermit()
    }

    /**
     * `string iso_country_code = 4;`
     */
    public var isoCountryCode: kotlin.String
      /**
       * Reads the empty string until a code is set.
       */
      @JvmName("getIsoCountryCode")
      get() = _builder.getIsoCountryCode()
      @JvmName("setIsoCountryCode")
      set(value) {
        _builder.setIsoCountryCode(value)
      }
    /**
     * `string iso_country_code = 4;`
     */
    public fun clearIsoCountryCode() {
      _builder.clearIsoCountryCode()
    }
  }
}
