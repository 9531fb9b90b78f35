/*
 * Wraps an HttpFramework.Response.Builder in a Kotlin builder DSL. The Dsl instance holds that
 * single builder, and every property and clear function reads or writes straight through to it.
 * _build turns the state built up so far into an immutable Response. The inline response and copy
 * functions create a Dsl, run the caller's block on it and then call _build, so every change has
 * to happen inside that block.
 */
package com.obsatro.sdk.common.httpframework.protos

public object ResponseKt {
  /**
   * Holds the only reference to the builder it was created with, so one Dsl instance edits exactly
   * one message under construction. ProtoDslMarker stops a nested block from implicitly reaching
   * an outer Dsl's members.
   */
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.obsatro.sdk.common.httpframework.protos.HttpFramework.Response.Builder
  ) {
    public companion object {
      /**
       * _create and _build are internal but PublishedApi so the public inline functions in
       * ResponseKtKt can call them from inlined call sites. JvmSynthetic hides them from Java
       * callers.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.obsatro.sdk.common.httpframework.protos.HttpFramework.Response.Builder): com.obsatro.sdk.common.httpframework.protos.ResponseKt.Dsl = Dsl(builder)
    }

    /**
     * The inline wrappers call this only after the caller's block has run, so the last assignment
     * to each field in the block is the one that ends up in the message.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.obsatro.sdk.common.httpframework.protos.HttpFramework.Response = _builder.build()

    /**
     * Each scalar property is a pass-through: reading returns whatever the builder holds now and
     * assigning overwrites it. The JvmName annotations fix the accessor names that Java sees.
     */
    public var protocol: kotlin.String
      @JvmName("getProtocol")
      get() = _builder.getProtocol()
      @JvmName("setProtocol")
      set(value) {
        _builder.setProtocol(value)
      }
    /**
     * Each clearX function gives the field back to the builder's default value instead of one the
     * caller picks.
     */
    public fun clearProtocol() {
      _builder.clearProtocol()
    }

    /**
     * Nothing here checks the range, so a code such as 999 or -1 goes straight into the builder.
     */
    public var code: kotlin.Int
      @JvmName("getCode")
      get() = _builder.getCode()
      @JvmName("setCode")
      set(value) {
        _builder.setCode(value)
      }
    public fun clearCode() {
      _builder.clearCode()
    }

    public var message: kotlin.String
      @JvmName("getMessage")
      get() = _builder.getMessage()
      @JvmName("setMessage")
      set(value) {
        _builder.setMessage(value)
      }
    public fun clearMessage() {
      _builder.clearMessage()
    }

     /**
      * headers is read-only: the getter wraps the builder's current list in a new DslList on each
      * read. Changes go only through the extension functions below, and the HeadersProxy type
      * argument ties those functions to this list.
      */
     public val headers: com.google.protobuf.kotlin.DslList<com.obsatro.sdk.common.httpframework.protos.HttpFramework.Header, HeadersProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getHeadersList()
      )
    /**
     * @param value The headers to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addHeaders")
    public fun com.google.protobuf.kotlin.DslList<com.obsatro.sdk.common.httpframework.protos.HttpFramework.Header, HeadersProxy>.add(value: com.obsatro.sdk.common.httpframework.protos.HttpFramework.Header) {
      // Appends to the end of the builder's repeated field, so headers keep insertion order and
      // two headers with the same name are both kept.
      _builder.addHeaders(value)
    }
    /**
     * @param value The headers to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignHeaders")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.obsatro.sdk.common.httpframework.protos.HttpFramework.Header, HeadersProxy>.plusAssign(value: com.obsatro.sdk.common.httpframework.protos.HttpFramework.Header) {
      // Lets callers write headers += header. Being inline, it reduces to the add call above.
      add(value)
    }
    /**
     * @param values The headers to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllHeaders")
    public fun com.google.protobuf.kotlin.DslList<com.obsatro.sdk.common.httpframework.protos.HttpFramework.Header, HeadersProxy>.addAll(values: kotlin.collections.Iterable<com.obsatro.sdk.common.httpframework.protos.HttpFramework.Header>) {
      // Appends every element of values in iteration order; an empty iterable leaves the list
      // unchanged.
      _builder.addAllHeaders(values)
    }
    /**
     * @param values The headers to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllHeaders")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.obsatro.sdk.common.httpframework.protos.HttpFramework.Header, HeadersProxy>.plusAssign(values: kotlin.collections.Iterable<com.obsatro.sdk.common.httpframework.protos.HttpFramework.Header>) {
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The headers to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setHeaders")
    public operator fun com.google.protobuf.kotlin.DslList<com.obsatro.sdk.common.httpframework.protos.HttpFramework.Header, HeadersProxy>.set(index: kotlin.Int, value: com.obsatro.sdk.common.httpframework.protos.HttpFramework.Header) {
      // Replaces the element at index, which must already exist. With two headers only 0 and 1 are
      // valid, and any other index makes the builder throw IndexOutOfBoundsException.
      _builder.setHeaders(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearHeaders")
    public fun com.google.protobuf.kotlin.DslList<com.obsatro.sdk.common.httpframework.protos.HttpFramework.Header, HeadersProxy>.clear() {
      // Removes all headers at once; this DSL has no way to remove a single element.
      _builder.clearHeaders()}

    public var body: kotlin.String
      @JvmName("getBody")
      get() = _builder.getBody()
      @JvmName("setBody")
      set(value) {
        _builder.setBody(value)
      }
    public fun clearBody() {
      _builder.clearBody()
    }

    /**
     * Long rather than Int, so sizes above 2147483647 bytes still fit.
     */
    public var totalWireSizeBytes: kotlin.Long
      @JvmName("getTotalWireSizeBytes")
      get() = _builder.getTotalWireSizeBytes()
      @JvmName("setTotalWireSizeBytes")
      set(value) {
        _builder.setTotalWireSizeBytes(value)
      }
    public fun clearTotalWireSizeBytes() {
      _builder.clearTotalWireSizeBytes()
    }

    public var isFromCache: kotlin.Boolean
      @JvmName("getIsFromCache")
      get() = _builder.getIsFromCache()
      @JvmName("setIsFromCache")
      set(value) {
        _builder.setIsFromCache(value)
      }
    public fun clearIsFromCache() {
      _builder.clearIsFromCache()
    }

    public var involvedTlsHandshake: kotlin.Boolean
      @JvmName("getInvolvedTlsHandshake")
      get() = _builder.getInvolvedTlsHandshake()
      @JvmName("setInvolvedTlsHandshake")
      set(value) {
        _builder.setInvolvedTlsHandshake(value)
      }
    public fun clearInvolvedTlsHandshake() {
      _builder.clearInvolvedTlsHandshake()
    }

    /**
     * Its constructor is private, so nothing creates it; it serves only as DslList's second type
     * argument so the header extensions apply to this list alone.
     */
    public class HeadersProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
  }
}
