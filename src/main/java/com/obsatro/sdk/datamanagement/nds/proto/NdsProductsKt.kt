/*
 * Builds NdsProducts messages, whose single field is an ordered list of NdsProduct, through a
 * Kotlin DSL. ndsProducts starts from an empty builder and copy starts from toBuilder of an
 * existing message. The Dsl wraps that builder, and the list extensions below add, replace or
 * clear entries on it while the caller's block runs; _build then yields the message. The
 * extensions are declared on DslList typed with ProductProxy, so they apply only to this field's
 * list view, even if another list holds the same element type.
 */
package com.obsatro.sdk.datamanagement.nds.proto

@kotlin.jvm.JvmName("-initializendsProducts")
inline fun ndsProducts(block: NdsProductsKt.Dsl.() -> Unit): NdsStoreAccess.NdsProducts =
  NdsProductsKt.Dsl._create(NdsStoreAccess.NdsProducts.newBuilder()).apply { block() }._build()

inline fun NdsStoreAccess.NdsProducts.copy(block: NdsProductsKt.Dsl.() -> Unit): NdsStoreAccess.NdsProducts =
  NdsProductsKt.Dsl._create(this.toBuilder()).apply { block() }._build()

/**
 * Protobuf type `obsatro.sdk.datamanagement.nds.NdsProducts`
 */
public object NdsProductsKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.obsatro.sdk.datamanagement.nds.proto.NdsStoreAccess.NdsProducts.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.obsatro.sdk.datamanagement.nds.proto.NdsStoreAccess.NdsProducts.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.obsatro.sdk.datamanagement.nds.proto.NdsStoreAccess.NdsProducts = _builder.build()

    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    public class ProductProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
    /**
     * `repeated .obsatro.sdk.datamanagement.nds.NdsProduct product = 1;`
     */
     public val product: com.google.protobuf.kotlin.DslList<com.obsatro.sdk.datamanagement.nds.proto.NdsStoreAccess.NdsProduct, ProductProxy>
      /**
       * Each read wraps the builder's current list, so products added earlier in the block are
       * already included, in insertion order.
       */
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getProductList()
      )
    /**
     * `repeated .obsatro.sdk.datamanagement.nds.NdsProduct product = 1;`
     * @param value The product to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addProduct")
    public fun com.google.protobuf.kotlin.DslList<com.obsatro.sdk.datamanagement.nds.proto.NdsStoreAccess.NdsProduct, ProductProxy>.add(value: com.obsatro.sdk.datamanagement.nds.proto.NdsStoreAccess.NdsProduct) {
      // Appends at the end. Adding an equal product twice keeps both copies, because a repeated
      // field does not remove duplicates.
      _builder.addProduct(value)
    }
    /**
     * `repeated .obsatro.sdk.datamanagement.nds.NdsProduct product = 1;`
     * @param value The product to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignProduct")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.obsatro.sdk.datamanagement.nds.proto.NdsStoreAccess.NdsProduct, ProductProxy>.plusAssign(value: com.obsatro.sdk.datamanagement.nds.proto.NdsStoreAccess.NdsProduct) {
      // Lets the block write product += value, which goes through add.
      add(value)
    }
    /**
     * `repeated .obsatro.sdk.datamanagement.nds.NdsProduct product = 1;`
     * @param values The product to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllProduct")
    public fun com.google.protobuf.kotlin.DslList<com.obsatro.sdk.datamanagement.nds.proto.NdsStoreAccess.NdsProduct, ProductProxy>.addAll(values: kotlin.collections.Iterable<com.obsatro.sdk.datamanagement.nds.proto.NdsStoreAccess.NdsProduct>) {
      // Appends the values in iteration order after the existing entries; an empty iterable
      // changes nothing.
      _builder.addAllProduct(values)
    }
    /**
     * `repeated .obsatro.sdk.datamanagement.nds.NdsProduct product = 1;`
     * @param values The product to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllProduct")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.obsatro.sdk.datamanagement.nds.proto.NdsStoreAccess.NdsProduct, ProductProxy>.plusAssign(values: kotlin.collections.Iterable<com.obsatro.sdk.datamanagement.nds.proto.NdsStoreAccess.NdsProduct>) {
      // This overload takes an Iterable, so product += listOf(a, b) appends a and then b.
      addAll(values)
    }
    /**
     * `repeated .obsatro.sdk.datamanagement.nds.NdsProduct product = 1;`
     * @param index The index to set the value at.
     * @param value The product to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setProduct")
    public operator fun com.google.protobuf.kotlin.DslList<com.obsatro.sdk.datamanagement.nds.proto.NdsStoreAccess.NdsProduct, ProductProxy>.set(index: kotlin.Int, value: com.obsatro.sdk.datamanagement.nds.proto.NdsStoreAccess.NdsProduct) {
      // Replaces an existing slot only: with three products, index 3 is out of range and throws
      // IndexOutOfBoundsException instead of appending.
      _builder.setProduct(index, value)
    }
    /**
     * `repeated .obsatro.sdk.datamanagement.nds.NdsProduct product = 1;`
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearProduct")
    public fun com.google.protobuf.kotlin.DslList<com.obsatro.sdk.datamanagement.nds.proto.NdsStoreAccess.NdsProduct, ProductProxy>.clear() {
      // Empties the product list on the builder; later adds start again at index 0.
      _builder.clearProduct()
    }
  }
}
