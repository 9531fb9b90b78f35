/*
 * Builds PoiCollection messages, whose content is an ordered repeated list of Poi messages, from a
 * Kotlin receiver block. poiCollection starts from a fresh builder and copy from the receiver's
 * toBuilder; each wraps the builder in a Dsl, runs the block and calls _build. Inside the block,
 * pois only offers reads of the builder's list. Every change goes through the member extensions
 * add, addAll, set, clear and +=, and each of them writes straight to the builder. The PoisProxy
 * type argument binds those extensions to this one field.
 */
package com.obsatro.sdk.search.offline.infrastructure.proto

@kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
@com.google.protobuf.kotlin.ProtoDslMarker
object PoiCollectionKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: com.obsatro.sdk.search.offline.infrastructure.proto.Search.PoiCollection.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.obsatro.sdk.search.offline.infrastructure.proto.Search.PoiCollection.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.obsatro.sdk.search.offline.infrastructure.proto.Search.PoiCollection = _builder.build()

     /**
      * Each read wraps the builder's current list in a new DslList. That list exposes only List
      * reads, and changes reach the builder only through the extensions below, which need this
      * exact proxy type.
      */
     val pois: com.google.protobuf.kotlin.DslList<com.obsatro.sdk.search.offline.infrastructure.proto.Search.Poi, PoiCollectionKt.Dsl.PoisProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getPoisList()
      )
    /**
     * @param value The pois to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addPois")
    fun com.google.protobuf.kotlin.DslList<com.obsatro.sdk.search.offline.infrastructure.proto.Search.Poi, PoiCollectionKt.Dsl.PoisProxy>.add(value: com.obsatro.sdk.search.offline.infrastructure.proto.Search.Poi) {
      // Appends at the end, so the order of add calls is the list order. Duplicates are kept:
      // adding the same Poi twice gives a list of size 2.
      _builder.addPois(value)
    }
    /**
     * @param value The pois to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignPois")
    inline operator fun com.google.protobuf.kotlin.DslList<com.obsatro.sdk.search.offline.infrastructure.proto.Search.Poi, PoiCollectionKt.Dsl.PoisProxy>.plusAssign(value: com.obsatro.sdk.search.offline.infrastructure.proto.Search.Poi) {
      // Makes pois += poi mean the same as pois.add(poi). Because it is inline, the call expands
      // in place into add.
      add(value)
    }
    /**
     * @param values The pois to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllPois")
    fun com.google.protobuf.kotlin.DslList<com.obsatro.sdk.search.offline.infrastructure.proto.Search.Poi, PoiCollectionKt.Dsl.PoisProxy>.addAll(values: kotlin.collections.Iterable<com.obsatro.sdk.search.offline.infrastructure.proto.Search.Poi>) {
      // Appends every element of values, in iteration order, after any existing entries. An empty
      // iterable leaves the list as it was.
      _builder.addAllPois(values)
    }
    /**
     * @param values The pois to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllPois")
    inline operator fun com.google.protobuf.kotlin.DslList<com.obsatro.sdk.search.offline.infrastructure.proto.Search.Poi, PoiCollectionKt.Dsl.PoisProxy>.plusAssign(values: kotlin.collections.Iterable<com.obsatro.sdk.search.offline.infrastructure.proto.Search.Poi>) {
      // Which overload runs depends on the static type of the right-hand side: a single Poi goes
      // to the one-value plusAssign, an Iterable of Poi to this one.
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The pois to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setPois")
    operator fun com.google.protobuf.kotlin.DslList<com.obsatro.sdk.search.offline.infrastructure.proto.Search.Poi, PoiCollectionKt.Dsl.PoisProxy>.set(index: kotlin.Int, value: com.obsatro.sdk.search.offline.infrastructure.proto.Search.Poi) {
      // Replaces the entry at index in place, so it never appends. The index must run from 0 to
      // size minus 1: with 3 pois, index 3 is out of range.
      _builder.setPois(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearPois")
    fun com.google.protobuf.kotlin.DslList<com.obsatro.sdk.search.offline.infrastructure.proto.Search.Poi, PoiCollectionKt.Dsl.PoisProxy>.clear() {
      // Removes every poi from the builder, so a later read of pois gives an empty list.
      _builder.clearPois()
    }


    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    class PoisProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
  }
}
@kotlin.jvm.JvmName("_initializepoiCollection")
inline fun poiCollection(block: `com.obsatro.sdk.search.offline.infrastructure.proto`.PoiCollectionKt.Dsl.() -> kotlin.Unit): com.obsatro.sdk.search.offline.infrastructure.proto.Search.PoiCollection =
  `com.obsatro.sdk.search.offline.infrastructure.proto`.PoiCollectionKt.Dsl._create(com.obsatro.sdk.search.offline.infrastructure.proto.Search.PoiCollection.newBuilder()).apply { block() }._build()
/**
 * The receiver keeps its list. For example, existing.copy { pois += extra } returns a collection
 * one entry longer, with the old entries first.
 */
@kotlin.jvm.JvmSynthetic
inline fun com.obsatro.sdk.search.offline.infrastructure.proto.Search.PoiCollection.copy(block: `com.obsatro.sdk.search.offline.infrastructure.proto`.PoiCollectionKt.Dsl.() -> kotlin.Unit): com.obsatro.sdk.search.offline.infrastructure.proto.Search.PoiCollection =
  `com.obsatro.sdk.search.offline.infrastructure.proto`.PoiCollectionKt.Dsl._create(this.toBuilder()).apply { block() }._build()
