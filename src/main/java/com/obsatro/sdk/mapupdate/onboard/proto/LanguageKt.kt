package com.obsatro.sdk.mapupdate.onboard.proto

/**
 * ```
 * Language of the map names, as ISO codes.
 * ```
 *
 * Protobuf type `obsatro.sdk.mapupdate.onboard.Language`
 */
public object LanguageKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.Language.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.Language.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.Language = _builder.build()

    /**
     * ```
     * ISO 639-2 code.
     * ```
     *
     * `string language_code = 1;`
     */
    public var languageCode: kotlin.String
      @JvmName("getLanguageCode")
      get() = _builder.getLanguageCode()
      @JvmName("setLanguageCode")
      set(value) {
        _builder.setLanguageCode(value)
      }
    /**
     * ```
     * ISO 639-2 code.
     * ```
     *
     * `string language_code = 1;`
     */
    public fun clearLanguageCode() {
      _builder.clearLanguageCode()
    }

    /**
     * ```
     * ISO 3166-1 alpha-3 code.
     * ```
     *
     * `string country_code = 2;`
     */
    public var countryCode: kotlin.String
      @JvmName("getCountryCode")
      get() = _builder.getCountryCode()
      @JvmName("setCountryCode")
      set(value) {
        _builder.setCountryCode(value)
      }
    /**
     * ```
     * ISO 3166-1 alpha-3 code.
     * ```
     *
     * `string country_code = 2;`
     */
    public fun clearCountryCode() {
      _builder.clearCountryCode()
    }

    /**
     * ```
     * ISO 15924 code.
     * ```
     *
     * `string script_code = 3;`
     */
    public var scriptCode: kotlin.String
      @JvmName("getScriptCode")
      get() = _builder.getScriptCode()
      @JvmName("setScriptCode")
      set(value) {
        _builder.setScriptCode(value)
      }
    /**
     * ```
     * ISO 15924 code.
     * ```
     *
     * `string script_code = 3;`
     */
    public fun clearScriptCode() {
      _builder.clearScriptCode()
    }
  }
}
