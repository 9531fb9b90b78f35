/*
 * Wraps an EmspResult builder so that name and countryCode can be read, set and cleared as Kotlin
 * properties inside an emspResult or copy block, with every access forwarded to one private
 * builder.
 */
package com.obsatro.sdk.search.offline.infrastructure.proto

public object EmspResultKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.obsatro.sdk.search.offline.infrastructure.proto.Search.EmspResult.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.obsatro.sdk.search.offline.infrastructure.proto.Search.EmspResult.Builder): Dsl = Dsl(builder)
    }

    /**
     * emspResult and copy call this after the block runs, turning the builder's current fields
     * into the returned message.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.obsatro.sdk.search.offline.infrastructure.proto.Search.EmspResult = _builder.build()

    public var name: kotlin.String
      @JvmName("getName")
      get() = _builder.getName()
      @JvmName("setName")
      set(value) {
        _builder.setName(value)
      }
    /**
     * Resets name on the builder to its default instead of keeping the last assigned value.
     */
    public fun clearName() {
      _builder.clearName()
    }

    public var countryCode: kotlin.String
      @JvmName("getCountryCode")
      get() = _builder.getCountryCode()
      @JvmName("setCountryCode")
      set(value) {
        _builder.setCountryCode(value)
      }
    public fun clearCountryCode() {
      _builder.clearCountryCode()
    }
  }
}
