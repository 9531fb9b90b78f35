/*
 * Provides the builder DSL for RegionId, whose two integer fields, versionId and regionId, are
 * each read, written and cleared directly on the wrapped builder.
 */
package com.obsatro.sdk.routing.offline.client.protos

@kotlin.OptIn(kotlin.experimental.ExperimentalTypeInference::class)
object RegionIdKt {
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: com.obsatro.sdk.routing.offline.client.protos.Directions.RegionId.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.obsatro.sdk.routing.offline.client.protos.Directions.RegionId.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.obsatro.sdk.routing.offline.client.protos.Directions.RegionId = _builder.build()

    /**
     * No presence check is offered for these fields, so after clearVersionId the value reads back
     * as its default and cannot be told apart from an explicit assignment of that value.
     */
    var versionId: kotlin.Int
      @JvmName("getVersionId")
      get() = _builder.versionId
      @JvmName("setVersionId")
      set(value) {
        _builder.versionId = value
      }

    fun clearVersionId() {
      _builder.clearVersionId()
    }

    var regionId: kotlin.Int
      @JvmName("getRegionId")
      get() = _builder.regionId
      @JvmName("setRegionId")
      set(value) {
        _builder.regionId = value
      }

    fun clearRegionId() {
      _builder.clearRegionId()
    }
  }
}
