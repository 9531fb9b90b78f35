/*
 * Builds PoiResult messages, which pair an optional Poi with an optional ResultDetour. poiResult
 * starts from an empty builder and copy from the receiver's toBuilder; each wraps it in a Dsl,
 * runs the block and calls _build. Both fields are nested messages with has checks. The top-level
 * poiOrNull and detourOrNull read them from a built message or a builder and give null where a
 * field was never set.
 */
package com.obsatro.sdk.search.offline.infrastructure.proto

@kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
@com.google.protobuf.kotlin.ProtoDslMarker
object PoiResultKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: com.obsatro.sdk.search.offline.infrastructure.proto.Search.PoiResult.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.obsatro.sdk.search.offline.infrastructure.proto.Search.PoiResult.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.obsatro.sdk.search.offline.infrastructure.proto.Search.PoiResult = _builder.build()

    /**
     * A read of an unset field gives a default Poi, not null. Assigning replaces the nested
     * message whole.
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
      // True after any assignment of poi and false after clearPoi.
      return _builder.hasPoi()
    }

    /**
     * Independent of poi: a result can carry a detour without a poi, and clearing one leaves the
     * other set.
     */
    var detour: com.obsatro.sdk.search.offline.infrastructure.proto.Search.ResultDetour
      @JvmName("getDetour")
      get() = _builder.getDetour()
      @JvmName("setDetour")
      set(value) {
        _builder.setDetour(value)
      }
    fun clearDetour() {
      _builder.clearDetour()
    }
    /**
     * @return Whether the detour field is set.
     */
    fun hasDetour(): kotlin.Boolean {
      // True once detour has been assigned, even to an empty ResultDetour.
      return _builder.hasDetour()
    }

  }
}
@kotlin.jvm.JvmName("_initializepoiResult")
inline fun poiResult(block: `com.obsatro.sdk.search.offline.infrastructure.proto`.PoiResultKt.Dsl.() -> kotlin.Unit): com.obsatro.sdk.search.offline.infrastructure.proto.Search.PoiResult =
  `com.obsatro.sdk.search.offline.infrastructure.proto`.PoiResultKt.Dsl._create(com.obsatro.sdk.search.offline.infrastructure.proto.Search.PoiResult.newBuilder()).apply { block() }._build()
@kotlin.jvm.JvmSynthetic
inline fun com.obsatro.sdk.search.offline.infrastructure.proto.Search.PoiResult.copy(block: `com.obsatro.sdk.search.offline.infrastructure.proto`.PoiResultKt.Dsl.() -> kotlin.Unit): com.obsatro.sdk.search.offline.infrastructure.proto.Search.PoiResult =
  `com.obsatro.sdk.search.offline.infrastructure.proto`.PoiResultKt.Dsl._create(this.toBuilder()).apply { block() }._build()
/**
 * Returns null unless hasPoi is true.
 */
public val com.obsatro.sdk.search.offline.infrastructure.proto.Search.PoiResultOrBuilder.poiOrNull: com.obsatro.sdk.search.offline.infrastructure.proto.Search.Poi?
  get() = if (hasPoi()) getPoi() else null
/**
 * Returns null unless hasDetour is true, so an absent detour is never read as a default
 * ResultDetour.
 */
public val com.obsatro.sdk.search.offline.infrastructure.proto.Search.PoiResultOrBuilder.detourOrNull: com.obsatro.sdk.search.offline.infrastructure.proto.Search.ResultDetour?
  get() = if (hasDetour()) getDetour() else null
