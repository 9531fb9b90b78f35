/*
 * A Kotlin DSL over the RegionId protobuf builder: regionId() or copy() create a Dsl around a
 * builder, the caller's block reads and writes versionId and regionId through it, and _build turns
 * it into an immutable RegionId.
 */
package com.obsatro.sdk.navigation.junctionview.protos

@kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
@com.google.protobuf.kotlin.ProtoDslMarker
object RegionIdKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  class Dsl private constructor(
    private val _builder: JunctionViewRequestOuterClass.RegionId.Builder
  ) {
    companion object {
      /**
       * Internal but PublishedApi, so the public inline builder functions can call it from inside
       * callers' code.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: JunctionViewRequestOuterClass.RegionId.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): JunctionViewRequestOuterClass.RegionId = _builder.build()

    /**
     * <pre>
     * Map version this region id refers to.
     * </pre>
     */
    var versionId: kotlin.Int
      @JvmName("getVersionId")
      get() = _builder.getVersionId()
      @JvmName("setVersionId")
      set(value) {
        // Writes straight into the wrapped builder, and the Dsl keeps no state of its own.
        _builder.setVersionId(value)
      }
    /**
     * <pre>
     * Map version this region id refers to.
     * </pre>
     */
    fun clearVersionId() {
      // Resets versionId in the builder to the field's default value.
      _builder.clearVersionId()
    }

    /**
     * <pre>
     * Region identifier.
     * </pre>
     */
    var regionId: kotlin.Int
      @JvmName("getRegionId")
      get() = _builder.getRegionId()
      @JvmName("setRegionId")
      set(value) {
        _builder.setRegionId(value)
      }
    /**
     * <pre>
     * Region identifier.
     * </pre>
     */
    fun clearRegionId() {
      _builder.clearRegionId()
    }
  }
}
