/*
 * Builds NdsProduct messages, which carry three int64 ids and a name, through a Kotlin DSL.
 * ndsProduct starts from an empty builder and copy starts from toBuilder of an existing message.
 * The Dsl wraps that builder, the caller's block reads and sets properties on it, and _build then
 * produces the immutable message.
 */
package com.obsatro.sdk.datamanagement.nds.proto

@kotlin.jvm.JvmName("-initializendsProduct")
inline fun ndsProduct(block: NdsProductKt.Dsl.() -> Unit): NdsStoreAccess.NdsProduct =
  NdsProductKt.Dsl._create(NdsStoreAccess.NdsProduct.newBuilder()).apply { block() }._build()

inline fun NdsStoreAccess.NdsProduct.copy(block: NdsProductKt.Dsl.() -> Unit): NdsStoreAccess.NdsProduct =
  NdsProductKt.Dsl._create(this.toBuilder()).apply { block() }._build()

/**
 * ```
 * One product of an NDS store.
 * ```
 *
 * Protobuf type `obsatro.sdk.datamanagement.nds.NdsProduct`
 */
public object NdsProductKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.obsatro.sdk.datamanagement.nds.proto.NdsStoreAccess.NdsProduct.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.obsatro.sdk.datamanagement.nds.proto.NdsStoreAccess.NdsProduct.Builder): Dsl = Dsl(builder)
    }

    /**
     * Runs once after the block; the returned message does not change if the builder is edited
     * afterwards.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.obsatro.sdk.datamanagement.nds.proto.NdsStoreAccess.NdsProduct = _builder.build()

    /**
     * <code>int64 baseline_id = 1;</code>
     */
    public var baselineId: kotlin.Long
      /**
       * Reads the builder's current value, so it reflects any earlier assignment in the same
       * block, or 0 if none.
       */
      @JvmName("getBaselineId")
      get() = _builder.getBaselineId()
      @JvmName("setBaselineId")
      set(value) {
        _builder.setBaselineId(value)
      }
    /**
     * `int64 baseline_id = 1;`
     */
    public fun clearBaselineId() {
      // Resets the id to 0, so a later read cannot tell a cleared id from one set to 0.
      _builder.clearBaselineId()
    }

    /**
     * <code>int64 supplier_id = 2;</code>
     */
    public var supplierId: kotlin.Long
      @JvmName("getSupplierId")
      get() = _builder.getSupplierId()
      @JvmName("setSupplierId")
      set(value) {
        _builder.setSupplierId(value)
      }
    /**
     * `int64 supplier_id = 2;`
     */
    public fun clearSupplierId() {
      // Same reset as the other ids: supplierId reads 0 afterwards.
      _builder.clearSupplierId()
    }

    /**
     * <code>int64 product_id = 3;</code>
     */
    public var productId: kotlin.Long
      @JvmName("getProductId")
      get() = _builder.getProductId()
      @JvmName("setProductId")
      set(value) {
        _builder.setProductId(value)
      }
    /**
     * `int64 product_id = 3;`
     */
    public fun clearProductId() {
      _builder.clearProductId()
    }

    /**
     * `string product_name = 4;`
     */
    public var productName: kotlin.String
      @JvmName("getProductName")
      get() = _builder.getProductName()
      @JvmName("setProductName")
      set(value) {
        _builder.setProductName(value)
      }
    /**
     * `string product_name = 4;`
     */
    public fun clearProductName() {
      // Resets the name to the empty string.
      _builder.clearProductName()
    }
  }
}
