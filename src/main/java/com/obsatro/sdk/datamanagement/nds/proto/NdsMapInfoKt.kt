/*
 * Builds NdsMapInfo protobuf messages, which map uint32 keys to NdsProducts values, through a
 * Kotlin DSL. ndsMapInfo starts from an empty builder and copy starts from toBuilder of an
 * existing message. Both wrap that builder in a Dsl, run the caller's block against it, then
 * build. Every DSL member writes straight through to the one wrapped builder, so the block's
 * statements apply in order, and nothing becomes a message until _build runs at the end.
 */
package com.obsatro.sdk.datamanagement.nds.proto

/**
 * The leading hyphen in the JVM name keeps Java source from calling this function, while Kotlin
 * callers see the plain name.
 */
@kotlin.jvm.JvmName("-initializendsMapInfo")
inline fun ndsMapInfo(block: NdsMapInfoKt.Dsl.() -> Unit): NdsStoreAccess.NdsMapInfo =
  NdsMapInfoKt.Dsl._create(NdsStoreAccess.NdsMapInfo.newBuilder()).apply { block() }._build()

/**
 * The receiver is left as it was, since protobuf messages are immutable; the result is a new
 * message with its entries plus the block's edits.
 */
inline fun NdsStoreAccess.NdsMapInfo.copy(block: NdsMapInfoKt.Dsl.() -> Unit): NdsStoreAccess.NdsMapInfo =
  NdsMapInfoKt.Dsl._create(this.toBuilder()).apply { block() }._build()

/**
 * ```
 * The products of an NDS store, keyed by product id.
 * ```
 *
 * Protobuf type `obsatro.sdk.datamanagement.nds.NdsMapInfo`
 */
public object NdsMapInfoKt {
  // ProtoDslMarker keeps nested DSL blocks from implicitly reaching this outer receiver.
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.obsatro.sdk.datamanagement.nds.proto.NdsStoreAccess.NdsMapInfo.Builder
  ) {
    public companion object {
      /**
       * PublishedApi lets the public inline functions above call this internal factory, and
       * JvmSynthetic hides it from Java.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.obsatro.sdk.datamanagement.nds.proto.NdsStoreAccess.NdsMapInfo.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.obsatro.sdk.datamanagement.nds.proto.NdsStoreAccess.NdsMapInfo = _builder.build()

    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    public class NdsProductInfosProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
    /**
     * `map<uint32, .obsatro.sdk.datamanagement.nds.NdsProducts> nds_product_infos = 1;`
     */
     public val ndsProductInfos: com.google.protobuf.kotlin.DslMap<kotlin.Int, com.obsatro.sdk.datamanagement.nds.proto.NdsStoreAccess.NdsProducts, NdsProductInfosProxy>
      /**
       * Each read wraps the builder's current map, so entries put earlier in the same block are
       * visible. Because uint32 arrives as Int, a key of 3000000000 reads back as -1294967296.
       */
      @kotlin.jvm.JvmSynthetic
      @JvmName("getNdsProductInfosMap")
      get() = com.google.protobuf.kotlin.DslMap(
        _builder.getNdsProductInfosMap()
      )
    /**
     * `map<uint32, .obsatro.sdk.datamanagement.nds.NdsProducts> nds_product_infos = 1;`
     */
    @JvmName("putNdsProductInfos")
    public fun com.google.protobuf.kotlin.DslMap<kotlin.Int, com.obsatro.sdk.datamanagement.nds.proto.NdsStoreAccess.NdsProducts, NdsProductInfosProxy>
      .put(key: kotlin.Int, value: com.obsatro.sdk.datamanagement.nds.proto.NdsStoreAccess.NdsProducts) {
         // Putting a key that is already present replaces its value rather than adding a second
         // entry.
         _builder.putNdsProductInfos(key, value)
       }
    /**
     * `map<uint32, .obsatro.sdk.datamanagement.nds.NdsProducts> nds_product_infos = 1;`
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("setNdsProductInfos")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslMap<kotlin.Int, com.obsatro.sdk.datamanagement.nds.proto.NdsStoreAccess.NdsProducts, NdsProductInfosProxy>
      .set(key: kotlin.Int, value: com.obsatro.sdk.datamanagement.nds.proto.NdsStoreAccess.NdsProducts) {
         // Lets the block write ndsProductInfos[key] = value, which goes through put.
         put(key, value)
       }
    /**
     * `map<uint32, .obsatro.sdk.datamanagement.nds.NdsProducts> nds_product_infos = 1;`
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("removeNdsProductInfos")
    public fun com.google.protobuf.kotlin.DslMap<kotlin.Int, com.obsatro.sdk.datamanagement.nds.proto.NdsStoreAccess.NdsProducts, NdsProductInfosProxy>
      .remove(key: kotlin.Int) {
         _builder.removeNdsProductInfos(key)
       }
    /**
     * `map<uint32, .obsatro.sdk.datamanagement.nds.NdsProducts> nds_product_infos = 1;`
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("putAllNdsProductInfos")
    public fun com.google.protobuf.kotlin.DslMap<kotlin.Int, com.obsatro.sdk.datamanagement.nds.proto.NdsStoreAccess.NdsProducts, NdsProductInfosProxy>
      .putAll(map: kotlin.collections.Map<kotlin.Int, com.obsatro.sdk.datamanagement.nds.proto.NdsStoreAccess.NdsProducts>) {
         // Entries from the argument overwrite any entries with equal keys already in the builder.
         _builder.putAllNdsProductInfos(map)
       }
    /**
     * `map<uint32, .obsatro.sdk.datamanagement.nds.NdsProducts> nds_product_infos = 1;`
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("clearNdsProductInfos")
    public fun com.google.protobuf.kotlin.DslMap<kotlin.Int, com.obsatro.sdk.datamanagement.nds.proto.NdsStoreAccess.NdsProducts, NdsProductInfosProxy>
      .clear() {
         _builder.clearNdsProductInfos()
       }
  }
}
