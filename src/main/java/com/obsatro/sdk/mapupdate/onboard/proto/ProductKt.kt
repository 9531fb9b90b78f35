/*
 * Builds and copies product messages, whose only field is an Int product id, through a block run
 * against a Dsl wrapping the message builder.
 */
package com.obsatro.sdk.mapupdate.onboard.proto

@kotlin.jvm.JvmName("_initializeproduct")
inline fun product(block: ProductKt.Dsl.() -> kotlin.Unit): com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.Product =
  com.obsatro.sdk.mapupdate.onboard.proto.ProductKt.Dsl
    ._create(com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.Product.newBuilder()).apply { block() }._build()

/**
 * Returns a new product that keeps the receiver's id unless the block assigns another one.
 */
inline fun MapUpdate.Product.copy(block: ProductKt.Dsl.() -> kotlin.Unit): com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.Product =
  com.obsatro.sdk.mapupdate.onboard.proto.ProductKt.Dsl
    ._create(this.toBuilder()).apply { block() }._build()

/**
 * Protobuf type `obsatro.sdk.mapupdate.onboard.Product`
 */
public object ProductKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.Product.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.Product.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.Product = _builder.build()

    /**
     * <code>int32 product_id = 1;</code>
     */
    public var productId: kotlin.Int
      /**
       * Reads 0 when never set; the field has no presence check, so an unset id and an id of 0
       * cannot be told apart.
       */
      @JvmName("getProductId")
      get() = _builder.getProductId()
      @JvmName("setProductId")
      set(value) {
        _builder.setProductId(value)
      }
    /**
     * `int32 product_id = 1;`
     */
    public fun clearProductId() {
      // Resets productId to 0, the same state as a new product.
      _builder.clearProductId()
    }
  }
}
