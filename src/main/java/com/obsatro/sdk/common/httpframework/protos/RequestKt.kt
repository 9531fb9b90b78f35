package com.obsatro.sdk.common.httpframework.protos

/**
 * Every DSL property reads and writes straight through the wrapped builder. _build() can run more
 * than once and returns the builder's state at that moment.
 */
public object RequestKt {
  /**
   * ```
   *Message representing an(single) HTTP request.
   * ```
   *
   * Protobuf type `HttpFramework.Request`
   */
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: HttpFramework.Request.Builder
  ) {
    /**
     * These are PublishedApi so the inline request {} and copy {} can call them. JvmSynthetic
     * hides them from Java.
     */
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: HttpFramework.Request.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): HttpFramework.Request = _builder.build()

    /**
     * ```
     *Request URL.
     * ```
     */
    public var url: kotlin.String
      @JvmName("getUrl")
      get() = _builder.getUrl()
      @JvmName("setUrl")
      set(value) {
        // The protobuf setter throws NullPointerException on null. Clearing gives an empty string.
        _builder.setUrl(value)
      }
    /**
     * ```
     *Request URL.
     * ```
     */
    public fun clearUrl() {
      _builder.clearUrl()
    }

    /**
     * ```
     *Supported choice of HTTP method: GET, POST, PUT.
     * ```
     */
    public var method: kotlin.String
      @JvmName("getMethod")
      get() = _builder.getMethod()
      @JvmName("setMethod")
      set(value) {
        // Free text here, but toOkHttpRequest accepts only "GET", "POST" and "PUT", matched
        // case-sensitively. Anything else throws there.
        _builder.setMethod(value)
      }
    /**
     * ```
     *Supported choice of HTTP method: GET, POST, PUT.
     * ```
     */
    public fun clearMethod() {
      _builder.clearMethod()
    }

    /**
     * ```
     *Body of the request. (if applicable). It should be empty for GET HttpMethod.
     *Body must be provided as a base64 encoded string.
     * ```
     */
    public var body: kotlin.String
      @JvmName("getBody")
      get() = _builder.getBody()
      @JvmName("setBody")
      set(value) {
        // Expected to be base64. toOkHttpRequest decodes it for POST and PUT and ignores it for
        // GET.
        _builder.setBody(value)
      }
    /**
     * ```
     *Body of the request. (if applicable). It should be empty for GET HttpMethod.
     *Body must be provided as a base64 encoded string.
     * ```
     */
    public fun clearBody() {
      _builder.clearBody()
    }

    /**
     * ```
     *List of headers that the request will contain
     * ```
     */
    public val headers: com.google.protobuf.kotlin.DslList<HttpFramework.Header, HeadersProxy>
      /**
       * Each read wraps the builder's current list. Changes must go through the extensions below,
       * not the list itself.
       */
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getHeadersList()
      )
    /**
     * ```
     *List of headers that the request will contain
     * ```
     *
     * @param value The headers to add.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("addHeaders")
    public fun com.google.protobuf.kotlin.DslList<HttpFramework.Header, HeadersProxy>.add(value: HttpFramework.Header) {
      // Appends in order and keeps duplicate names, though toOkHttpRequest sends only the last
      // value per name.
      _builder.addHeaders(value)
    }
    /**
     * ```
     *List of headers that the request will contain
     * ```
     *
     * @param value The headers to add.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("plusAssignHeaders")
    public inline operator fun com.google.protobuf.kotlin.DslList<HttpFramework.Header, HeadersProxy>.plusAssign(value: HttpFramework.Header) {
      add(value)
    }
    /**
     * ```
     *List of headers that the request will contain
     * ```
     *
     * @param values The headers to add.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("addAllHeaders")
    public fun com.google.protobuf.kotlin.DslList<HttpFramework.Header, HeadersProxy>.addAll(values: kotlin.collections.Iterable<HttpFramework.Header>) {
      _builder.addAllHeaders(values)
    }
    /**
     * ```
     *List of headers that the request will contain
     * ```
     *
     * @param values The headers to add.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("plusAssignAllHeaders")
    public inline operator fun com.google.protobuf.kotlin.DslList<HttpFramework.Header, HeadersProxy>.plusAssign(values: kotlin.collections.Iterable<HttpFramework.Header>) {
      addAll(values)
    }
    /**
     * ```
     *List of headers that the request will contain
     * ```
     *
     * @param index The index to set the value at.
     * @param value The headers to set.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("setHeaders")
    public operator fun com.google.protobuf.kotlin.DslList<HttpFramework.Header, HeadersProxy>.set(index: kotlin.Int, value: HttpFramework.Header) {
      // The index must already exist, otherwise IndexOutOfBoundsException is thrown.
      _builder.setHeaders(index, value)
    }  /**
     * ```
     *List of headers that the request will contain
     * ```
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("clearHeaders")
    public fun com.google.protobuf.kotlin.DslList<HttpFramework.Header, HeadersProxy>.clear() {
      _builder.clearHeaders()
    }
    /**
     * ```
     *Cache control for the request.
     * ```
     */
    public var cacheControl: HttpFramework.Request.CacheControl
      @JvmName("getCacheControl")
      get() = _builder.getCacheControl()
      @JvmName("setCacheControl")
      set(value) {
        // After this, hasCacheControl() is true even when both flags are false.
        _builder.setCacheControl(value)
      }
    /**
     * ```
     *Cache control for the request.
     * ```
     */
    public fun clearCacheControl() {
      _builder.clearCacheControl()
    }
    /**
     * ```
     *Cache control for the request.
     * ```
     *
     * @return Whether the cacheControl field is set.
     */
    public fun hasCacheControl(): kotlin.Boolean {
      // Tells an unset field apart from one set to default flag values.
      return _builder.hasCacheControl()
    }

    /**
     * A type tag that ties the DslList extensions to this field. The private constructor means it
     * is never created.
     */
    public class HeadersProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
  }

  @kotlin.jvm.JvmName("-initializecacheControl")
  public inline fun cacheControl(block: com.obsatro.sdk.common.httpframework.protos.RequestKt.CacheControlKt.Dsl.() -> kotlin.Unit): HttpFramework.Request.CacheControl =
    com.obsatro.sdk.common.httpframework.protos.RequestKt.CacheControlKt.Dsl._create(HttpFramework.Request.CacheControl.newBuilder()).apply { block() }._build()

  /**
   * ```
   *Cache control directives.
   * ```
   *
   * Protobuf type `HttpFramework.Request.CacheControl`
   */
  public object CacheControlKt {
    @com.google.protobuf.kotlin.ProtoDslMarker
    public class Dsl private constructor(
      private val _builder: HttpFramework.Request.CacheControl.Builder
    ) {
      public companion object {
        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _create(builder: HttpFramework.Request.CacheControl.Builder): Dsl = Dsl(builder)
      }

      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _build(): HttpFramework.Request.CacheControl = _builder.build()

      public var noCache: kotlin.Boolean
        @JvmName("getNoCache")
        get() = _builder.getNoCache()
        @JvmName("setNoCache")
        set(value) {
          // Setting false still writes the field. Clearing restores the default.
          _builder.setNoCache(value)
        }
      public fun clearNoCache() {
        _builder.clearNoCache()
      }

      public var noStore: kotlin.Boolean
        @JvmName("getNoStore")
        get() = _builder.getNoStore()
        @JvmName("setNoStore")
        set(value) {
          // Setting false still writes the field. Clearing restores the default.
          _builder.setNoStore(value)
        }
      public fun clearNoStore() {
        _builder.clearNoStore()
      }
    }
  }
}
