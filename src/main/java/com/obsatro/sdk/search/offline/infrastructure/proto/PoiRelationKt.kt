/*
 * Builds PoiRelation messages, which pair a placeId string with an isChild flag, by running a
 * receiver block against a wrapped builder. poiRelation starts empty and copy starts from the
 * receiver's toBuilder, and both end with _build. Neither field has a has check, so unassigned
 * fields read as their defaults.
 */
package com.obsatro.sdk.search.offline.infrastructure.proto

@kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
@com.google.protobuf.kotlin.ProtoDslMarker
object PoiRelationKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: com.obsatro.sdk.search.offline.infrastructure.proto.Search.PoiRelation.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.obsatro.sdk.search.offline.infrastructure.proto.Search.PoiRelation.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.obsatro.sdk.search.offline.infrastructure.proto.Search.PoiRelation = _builder.build()

    /**
     * Goes straight to the builder; the non-null Kotlin type keeps null out.
     */
    var placeId: kotlin.String
      @JvmName("getPlaceId")
      get() = _builder.getPlaceId()
      @JvmName("setPlaceId")
      set(value) {
        _builder.setPlaceId(value)
      }
    fun clearPlaceId() {
      _builder.clearPlaceId()
    }

    /**
     * Backed by a Boolean builder field. clearIsChild sets it back to its default, which reads as
     * false.
     */
    var isChild: kotlin.Boolean
      @JvmName("getIsChild")
      get() = _builder.getIsChild()
      @JvmName("setIsChild")
      set(value) {
        _builder.setIsChild(value)
      }
    fun clearIsChild() {
      _builder.clearIsChild()
    }

  }
}
@kotlin.jvm.JvmName("_initializepoiRelation")
inline fun poiRelation(block: `com.obsatro.sdk.search.offline.infrastructure.proto`.PoiRelationKt.Dsl.() -> kotlin.Unit): com.obsatro.sdk.search.offline.infrastructure.proto.Search.PoiRelation =
  `com.obsatro.sdk.search.offline.infrastructure.proto`.PoiRelationKt.Dsl._create(com.obsatro.sdk.search.offline.infrastructure.proto.Search.PoiRelation.newBuilder()).apply { block() }._build()
/**
 * Reads inside the block see the copied builder's values. For example, relation.copy { isChild =
 * !isChild } flips the flag and keeps placeId.
 */
@kotlin.jvm.JvmSynthetic
inline fun com.obsatro.sdk.search.offline.infrastructure.proto.Search.PoiRelation.copy(block: `com.obsatro.sdk.search.offline.infrastructure.proto`.PoiRelationKt.Dsl.() -> kotlin.Unit): com.obsatro.sdk.search.offline.infrastructure.proto.Search.PoiRelation =
  `com.obsatro.sdk.search.offline.infrastructure.proto`.PoiRelationKt.Dsl._create(this.toBuilder()).apply { block() }._build()
