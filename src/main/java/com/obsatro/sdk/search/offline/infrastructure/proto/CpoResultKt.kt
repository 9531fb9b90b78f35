/*
 * Lets a CpoResult be filled in like a Kotlin object. The Dsl holds one builder and forwards each
 * property write, clear and supportedEmsps edit straight to it, so edits apply in call order and
 * the last write to a field wins. Callers enter through cpoResult or copy, which create the Dsl
 * with _create and finish it with _build.
 */
package com.obsatro.sdk.search.offline.infrastructure.proto

public object CpoResultKt {
  /**
   * The constructor is private, so instances come only from _create, and the DSL marker keeps an
   * outer block's members from being called implicitly inside a nested block.
   */
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.obsatro.sdk.search.offline.infrastructure.proto.Search.CpoResult.Builder
  ) {
    public companion object {
      /**
       * PublishedApi lets the public inline builder functions call this internal factory, and
       * JvmSynthetic hides it from Java.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.obsatro.sdk.search.offline.infrastructure.proto.Search.CpoResult.Builder): Dsl = Dsl(builder)
    }

    /**
     * cpoResult and copy call this after their block has run, turning the builder's current fields
     * into the returned message.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.obsatro.sdk.search.offline.infrastructure.proto.Search.CpoResult = _builder.build()

    public var name: kotlin.String
      @JvmName("getName")
      get() = _builder.getName()
      @JvmName("setName")
      set(value) {
        _builder.setName(value)
      }
    public fun clearName() {
      _builder.clearName()
    }

    public var countryCode: kotlin.String
      @JvmName("getCountryCode")
      get() = _builder.getCountryCode()
      @JvmName("setCountryCode")
      set(value) {
        _builder.setCountryCode(value)
      }
    public fun clearCountryCode() {
      _builder.clearCountryCode()
    }

     /**
      * Each read wraps the builder's current list in a new DslList; edits go only through the
      * extension functions below, which ignore their receiver and call the builder directly.
      */
     public val supportedEmsps: com.google.protobuf.kotlin.DslList<kotlin.String, SupportedEmspsProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getSupportedEmspsList()
      )
    /**
     * @param value The supportedEmsps to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addSupportedEmsps")
    public fun com.google.protobuf.kotlin.DslList<kotlin.String, SupportedEmspsProxy>.add(value: kotlin.String) {
      _builder.addSupportedEmsps(value)
    }
    /**
     * @param value The supportedEmsps to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignSupportedEmsps")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, SupportedEmspsProxy>.plusAssign(value: kotlin.String) {
      // For example, supportedEmsps += "a" followed by supportedEmsps += listOf("b", "c") leaves
      // the list as a, b, c, because both forms append.
      add(value)
    }
    /**
     * @param values The supportedEmsps to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllSupportedEmsps")
    public fun com.google.protobuf.kotlin.DslList<kotlin.String, SupportedEmspsProxy>.addAll(values: kotlin.collections.Iterable<kotlin.String>) {
      _builder.addAllSupportedEmsps(values)
    }
    /**
     * @param values The supportedEmsps to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllSupportedEmsps")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, SupportedEmspsProxy>.plusAssign(values: kotlin.collections.Iterable<kotlin.String>) {
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The supportedEmsps to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setSupportedEmsps")
    public operator fun com.google.protobuf.kotlin.DslList<kotlin.String, SupportedEmspsProxy>.set(index: kotlin.Int, value: kotlin.String) {
      // Replaces an existing element at index rather than appending, so index must already lie
      // within the list.
      _builder.setSupportedEmsps(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearSupportedEmsps")
    public fun com.google.protobuf.kotlin.DslList<kotlin.String, SupportedEmspsProxy>.clear() {
      _builder.clearSupportedEmsps()
    }
    /**
     * Has a private constructor and no members, so it is never instantiated and serves only as the
     * type argument that ties these extensions to this list.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    public class SupportedEmspsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
  }
}
