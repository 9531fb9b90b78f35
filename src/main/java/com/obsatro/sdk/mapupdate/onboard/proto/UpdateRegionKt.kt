/*
 * Provides a builder-style DSL for MapUpdate.UpdateRegion messages. updateRegion starts from a new
 * builder, and copy starts from an existing message's toBuilder(). Both wrap that builder in Dsl
 * through _create, run the caller's block on it, then call _build to produce the immutable
 * message. Dsl holds one underlying builder, so every set or clear inside the block changes that
 * same builder. The product field is its only accessor: it can be read, set, cleared, tested with
 * hasProduct, or read as null when unset.
 */
package com.obsatro.sdk.mapupdate.onboard.proto

/**
 * Because the function is inline and _create and _build are PublishedApi, the block's body is
 * inlined at the call site rather than passed as a lambda object.
 */
@kotlin.jvm.JvmName("-initializeupdateRegion")
public inline fun updateRegion(block: com.obsatro.sdk.mapupdate.onboard.proto.UpdateRegionKt.Dsl.() -> kotlin.Unit): com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.UpdateRegion =
  com.obsatro.sdk.mapupdate.onboard.proto.UpdateRegionKt.Dsl._create(com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.UpdateRegion.newBuilder()).apply { block() }._build()
public object UpdateRegionKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.UpdateRegion.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.UpdateRegion.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.UpdateRegion = _builder.build()

    /**
     * optional .tomtom.mapupdate.onboard.proto.Product product = 2;
     */
    public var product: com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.Product
      @kotlin.jvm.JvmName("getProduct")
      get() = _builder.getProduct()
      @kotlin.jvm.JvmName("setProduct")
      set(value) {
        _builder.setProduct(value)
      }
    /**
     * optional .tomtom.mapupdate.onboard.proto.Product product = 2;
     */
    public fun clearProduct() {
      _builder.clearProduct()
    }
    /**
     * optional .tomtom.mapupdate.onboard.proto.Product product = 2;
     * @return Whether the product field is set.
     */
    public fun hasProduct(): kotlin.Boolean {
      return _builder.hasProduct()
    }
    /**
     * Scoped to the Dsl receiver, so inside a block it reads the builder's current state,
     * including a product set earlier in the same block.
     */
    public val UpdateRegionKt.Dsl.productOrNull: com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.Product?
      get() = _builder.productOrNull
  }
}
/**
 * The receiver itself is never changed; edits go to the builder from toBuilder(), so fields the
 * block does not touch keep their old values.
 */
public inline fun com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.UpdateRegion.copy(block: com.obsatro.sdk.mapupdate.onboard.proto.UpdateRegionKt.Dsl.() -> kotlin.Unit): com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.UpdateRegion =
  com.obsatro.sdk.mapupdate.onboard.proto.UpdateRegionKt.Dsl._create(this.toBuilder()).apply { block() }._build()

/**
 * Gives null instead of protobuf's default instance when the field is unset; on a fresh
 * UpdateRegion this returns null, while getProduct() would return an empty Product.
 */
public val com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.UpdateRegionOrBuilder.productOrNull: com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.Product?
  get() = if (hasProduct()) getProduct() else null
