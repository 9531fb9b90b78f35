/*
 * Builds PoiDetailsRequest messages with two string fields, poiId and language, by running a
 * receiver block against a wrapped builder. poiDetailsRequest starts from an empty builder and
 * copy from the receiver's toBuilder, and both end with _build. Neither field has a has check, so
 * an unassigned field reads as its default and cannot be told apart from one set to that default.
 */
package com.obsatro.sdk.search.offline.infrastructure.proto

@kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
@com.google.protobuf.kotlin.ProtoDslMarker
object PoiDetailsRequestKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: com.obsatro.sdk.search.offline.infrastructure.proto.Search.PoiDetailsRequest.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.obsatro.sdk.search.offline.infrastructure.proto.Search.PoiDetailsRequest.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.obsatro.sdk.search.offline.infrastructure.proto.Search.PoiDetailsRequest = _builder.build()

    /**
     * The Kotlin type is non-null, so Kotlin code cannot assign null here. The value goes straight
     * to the builder.
     */
    var poiId: kotlin.String
      @JvmName("getPoiId")
      get() = _builder.getPoiId()
      @JvmName("setPoiId")
      set(value) {
        _builder.setPoiId(value)
      }
    /**
     * Resets poiId to its default, after which a read gives the same value as a field that was
     * never set.
     */
    fun clearPoiId() {
      _builder.clearPoiId()
    }

    /**
     * language is independent of poiId: setting or clearing one leaves the other as it was.
     */
    var language: kotlin.String
      @JvmName("getLanguage")
      get() = _builder.getLanguage()
      @JvmName("setLanguage")
      set(value) {
        _builder.setLanguage(value)
      }
    fun clearLanguage() {
      _builder.clearLanguage()
    }

  }
}
@kotlin.jvm.JvmName("_initializepoiDetailsRequest")
inline fun poiDetailsRequest(block: `com.obsatro.sdk.search.offline.infrastructure.proto`.PoiDetailsRequestKt.Dsl.() -> kotlin.Unit): com.obsatro.sdk.search.offline.infrastructure.proto.Search.PoiDetailsRequest =
  `com.obsatro.sdk.search.offline.infrastructure.proto`.PoiDetailsRequestKt.Dsl._create(com.obsatro.sdk.search.offline.infrastructure.proto.Search.PoiDetailsRequest.newBuilder()).apply { block() }._build()
/**
 * Fields the block does not touch keep the receiver's values. For example, copying a request and
 * setting only language keeps its poiId.
 */
@kotlin.jvm.JvmSynthetic
inline fun com.obsatro.sdk.search.offline.infrastructure.proto.Search.PoiDetailsRequest.copy(block: `com.obsatro.sdk.search.offline.infrastructure.proto`.PoiDetailsRequestKt.Dsl.() -> kotlin.Unit): com.obsatro.sdk.search.offline.infrastructure.proto.Search.PoiDetailsRequest =
  `com.obsatro.sdk.search.offline.infrastructure.proto`.PoiDetailsRequestKt.Dsl._create(this.toBuilder()).apply { block() }._build()
