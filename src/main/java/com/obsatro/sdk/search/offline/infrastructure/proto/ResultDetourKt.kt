/*
 * Gives Search.ResultDetour a Kotlin builder scope that exposes two double fields, offsetInMeters
 * and distanceInMeters, as properties. Entry functions wrap a builder with _create, run the caller
 * block, and then call _build. Every property and clear call goes straight to that one wrapped
 * builder, and the Dsl keeps no state of its own.
 */
package com.obsatro.sdk.search.offline.infrastructure.proto

@kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
public object ResultDetourKt {
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: Search.ResultDetour.Builder
  ) {
    /**
     * The constructor is private, so _create is the only way to get a Dsl; callers pass it either
     * a new builder or one from toBuilder.
     */
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: Search.ResultDetour.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): Search.ResultDetour = _builder.build()

    /**
     * Get and set both read and write the builder directly, so a value read inside the block shows
     * any earlier set in that block.
     */
    public var offsetInMeters: kotlin.Double
      @JvmName("getOffsetInMeters")
      get() = _builder.getOffsetInMeters()
      @JvmName("setOffsetInMeters")
      set(value) {
        _builder.setOffsetInMeters(value)
      }

    /**
     * Resets the field to the builder's default value.
     */
    public fun clearOffsetInMeters() {
      _builder.clearOffsetInMeters()
    }

    public var distanceInMeters: kotlin.Double
      @JvmName("getDistanceInMeters")
      get() = _builder.getDistanceInMeters()
      @JvmName("setDistanceInMeters")
      set(value) {
        _builder.setDistanceInMeters(value)
      }

    public fun clearDistanceInMeters() {
      _builder.clearDistanceInMeters()
    }
  }
}
