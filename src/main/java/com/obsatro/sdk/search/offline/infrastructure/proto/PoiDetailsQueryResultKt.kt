/*
 * Builds PoiDetailsQueryResult messages, which carry one optional Poi. poiDetailsQueryResult
 * builds a fresh message and copy builds an edited copy of an existing one. Both wrap a builder in
 * a Dsl, run the caller's block on it, and build; the poi property, clearPoi and hasPoi all act on
 * that builder. poiOrNull reads a built message or builder and turns an unset poi into null.
 */
package com.obsatro.sdk.search.offline.infrastructure.proto

@kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
@com.google.protobuf.kotlin.ProtoDslMarker
object PoiDetailsQueryResultKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: com.obsatro.sdk.search.offline.infrastructure.proto.Search.PoiDetailsQueryResult.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.obsatro.sdk.search.offline.infrastructure.proto.Search.PoiDetailsQueryResult.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.obsatro.sdk.search.offline.infrastructure.proto.Search.PoiDetailsQueryResult = _builder.build()

    /**
     * A read of an unset field gives a default Poi, not null. Assigning replaces the nested
     * message whole, so to change one of its fields, assign poi.copy { ... } built from the
     * current value.
     */
    var poi: com.obsatro.sdk.search.offline.infrastructure.proto.Search.Poi
      @JvmName("getPoi")
      get() = _builder.getPoi()
      @JvmName("setPoi")
      set(value) {
        _builder.setPoi(value)
      }
    fun clearPoi() {
      _builder.clearPoi()
    }
    /**
     * @return Whether the poi field is set.
     */
    fun hasPoi(): kotlin.Boolean {
      // True once poi has been assigned, even to an empty Poi, and false after clearPoi.
      return _builder.hasPoi()
    }
  }
}
@kotlin.jvm.JvmName("_initializepoiDetailsQueryResult")
inline fun poiDetailsQueryResult(block: `com.obsatro.sdk.search.offline.infrastructure.proto`.PoiDetailsQueryResultKt.Dsl.() -> kotlin.Unit): com.obsatro.sdk.search.offline.infrastructure.proto.Search.PoiDetailsQueryResult =
  `com.obsatro.sdk.search.offline.infrastructure.proto`.PoiDetailsQueryResultKt.Dsl._create(com.obsatro.sdk.search.offline.infrastructure.proto.Search.PoiDetailsQueryResult.newBuilder()).apply { block() }._build()
@kotlin.jvm.JvmSynthetic
inline fun com.obsatro.sdk.search.offline.infrastructure.proto.Search.PoiDetailsQueryResult.copy(block: `com.obsatro.sdk.search.offline.infrastructure.proto`.PoiDetailsQueryResultKt.Dsl.() -> kotlin.Unit): com.obsatro.sdk.search.offline.infrastructure.proto.Search.PoiDetailsQueryResult =
  `com.obsatro.sdk.search.offline.infrastructure.proto`.PoiDetailsQueryResultKt.Dsl._create(this.toBuilder()).apply { block() }._build()
/**
 * Calls getPoi only when hasPoi is true and otherwise gives null, so callers never mistake the
 * default Poi for a real one.
 */
public val com.obsatro.sdk.search.offline.infrastructure.proto.Search.PoiDetailsQueryResultOrBuilder.poiOrNull: com.obsatro.sdk.search.offline.infrastructure.proto.Search.Poi?
  get() = if (hasPoi()) getPoi() else null
