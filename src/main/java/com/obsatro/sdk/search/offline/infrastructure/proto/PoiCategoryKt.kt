/*
 * Builds PoiCategory messages from a Kotlin receiver block. poiCategory starts from an empty
 * builder, and copy starts from the receiver's toBuilder. Each one wraps that builder in a Dsl
 * through _create, runs the block against it, then calls _build. The Dsl holds no state of its
 * own: every property read or write goes straight to the wrapped builder, so the last assignment
 * to a field in the block wins.
 */
package com.obsatro.sdk.search.offline.infrastructure.proto

@kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
@com.google.protobuf.kotlin.ProtoDslMarker
object PoiCategoryKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: com.obsatro.sdk.search.offline.infrastructure.proto.Search.PoiCategory.Builder
  ) {
    companion object {
      /**
       * _create and _build are internal but marked PublishedApi, so the public inline functions
       * below can call them from code that is expanded at the call site.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.obsatro.sdk.search.offline.infrastructure.proto.Search.PoiCategory.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.obsatro.sdk.search.offline.infrastructure.proto.Search.PoiCategory = _builder.build()

    var id: kotlin.String
      @JvmName("getId")
      get() = _builder.getId()
      @JvmName("setId")
      set(value) {
        _builder.setId(value)
      }
    fun clearId() {
      _builder.clearId()
    }

    var name: kotlin.String
      @JvmName("getName")
      get() = _builder.getName()
      @JvmName("setName")
      set(value) {
        _builder.setName(value)
      }
    fun clearName() {
      _builder.clearName()
    }

  }
}
@kotlin.jvm.JvmName("_initializepoiCategory")
inline fun poiCategory(block: `com.obsatro.sdk.search.offline.infrastructure.proto`.PoiCategoryKt.Dsl.() -> kotlin.Unit): com.obsatro.sdk.search.offline.infrastructure.proto.Search.PoiCategory =
  `com.obsatro.sdk.search.offline.infrastructure.proto`.PoiCategoryKt.Dsl._create(com.obsatro.sdk.search.offline.infrastructure.proto.Search.PoiCategory.newBuilder()).apply { block() }._build()
/**
 * The receiver stays unchanged, because toBuilder gives a separate builder. Only the returned
 * message carries the block's edits, and fields the block leaves alone keep the receiver's values.
 */
@kotlin.jvm.JvmSynthetic
inline fun com.obsatro.sdk.search.offline.infrastructure.proto.Search.PoiCategory.copy(block: `com.obsatro.sdk.search.offline.infrastructure.proto`.PoiCategoryKt.Dsl.() -> kotlin.Unit): com.obsatro.sdk.search.offline.infrastructure.proto.Search.PoiCategory =
  `com.obsatro.sdk.search.offline.infrastructure.proto`.PoiCategoryKt.Dsl._create(this.toBuilder()).apply { block() }._build()
