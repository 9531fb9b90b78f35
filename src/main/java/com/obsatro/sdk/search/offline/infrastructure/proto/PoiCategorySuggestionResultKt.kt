/*
 * Builds PoiCategorySuggestionResult messages, whose one field holds a PoiCategory message. It
 * uses the same wrap, run block, build sequence: poiCategorySuggestionResult starts from an empty
 * builder and copy from the receiver's toBuilder. hasCategory and the top-level categoryOrNull
 * tell an unset category apart from one set to an empty message. Reading category by itself gives
 * a default message in both cases.
 */
package com.obsatro.sdk.search.offline.infrastructure.proto

@kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
@com.google.protobuf.kotlin.ProtoDslMarker
object PoiCategorySuggestionResultKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: com.obsatro.sdk.search.offline.infrastructure.proto.Search.PoiCategorySuggestionResult.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.obsatro.sdk.search.offline.infrastructure.proto.Search.PoiCategorySuggestionResult.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.obsatro.sdk.search.offline.infrastructure.proto.Search.PoiCategorySuggestionResult = _builder.build()

    /**
     * A read of an unset field returns a default PoiCategory, not null, so hasCategory is the only
     * way to know whether it was assigned. Assigning replaces the whole nested message.
     */
    var category: com.obsatro.sdk.search.offline.infrastructure.proto.Search.PoiCategory
      @JvmName("getCategory")
      get() = _builder.getCategory()
      @JvmName("setCategory")
      set(value) {
        _builder.setCategory(value)
      }
    /**
     * After this, hasCategory is false and category reads as the default message again.
     */
    fun clearCategory() {
      _builder.clearCategory()
    }
    /**
     * @return Whether the category field is set.
     */
    fun hasCategory(): kotlin.Boolean {
      return _builder.hasCategory()
    }

  }
}
@kotlin.jvm.JvmName("_initializepoiCategorySuggestionResult")
inline fun poiCategorySuggestionResult(block: `com.obsatro.sdk.search.offline.infrastructure.proto`.PoiCategorySuggestionResultKt.Dsl.() -> kotlin.Unit): com.obsatro.sdk.search.offline.infrastructure.proto.Search.PoiCategorySuggestionResult =
  `com.obsatro.sdk.search.offline.infrastructure.proto`.PoiCategorySuggestionResultKt.Dsl._create(com.obsatro.sdk.search.offline.infrastructure.proto.Search.PoiCategorySuggestionResult.newBuilder()).apply { block() }._build()
/**
 * Fields the block does not touch keep the receiver's values, and the receiver itself is left as
 * it was.
 */
@kotlin.jvm.JvmSynthetic
inline fun com.obsatro.sdk.search.offline.infrastructure.proto.Search.PoiCategorySuggestionResult.copy(block: `com.obsatro.sdk.search.offline.infrastructure.proto`.PoiCategorySuggestionResultKt.Dsl.() -> kotlin.Unit): com.obsatro.sdk.search.offline.infrastructure.proto.Search.PoiCategorySuggestionResult =
  `com.obsatro.sdk.search.offline.infrastructure.proto`.PoiCategorySuggestionResultKt.Dsl._create(this.toBuilder()).apply { block() }._build()
/**
 * Maps an unset category to null. For example, poiCategorySuggestionResult {} gives null here,
 * while a block that sets category = poiCategory {} gives an empty PoiCategory, because has is
 * true after any assignment.
 */
public val com.obsatro.sdk.search.offline.infrastructure.proto.Search.PoiCategorySuggestionResultOrBuilder.categoryOrNull: com.obsatro.sdk.search.offline.infrastructure.proto.Search.PoiCategory?
  get() = if (hasCategory()) getCategory() else null
