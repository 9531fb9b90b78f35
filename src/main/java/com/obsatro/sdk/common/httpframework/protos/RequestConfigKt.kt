package com.obsatro.sdk.common.httpframework.protos

/**
 * ```
 * Settings of the HTTP client.
 * ```
 *
 * Protobuf type `obsatro.sdk.common.httpframework.RequestConfig`
 */
public object RequestConfigKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.obsatro.sdk.common.httpframework.protos.HttpFramework.RequestConfig.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.obsatro.sdk.common.httpframework.protos.HttpFramework.RequestConfig.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.obsatro.sdk.common.httpframework.protos.HttpFramework.RequestConfig = _builder.build()

    /**
     * <code>bool metered_connections_allowed = 1;</code>
     */
    public var meteredConnectionsAllowed: kotlin.Boolean
      @JvmName("getMeteredConnectionsAllowed")
      get() = _builder.getMeteredConnectionsAllowed()
      @JvmName("setMeteredConnectionsAllowed")
      set(value) {
        _builder.setMeteredConnectionsAllowed(value)
      }
    /**
     * `bool metered_connections_allowed = 1;`
     */
    public fun clearMeteredConnectionsAllowed() {
      _builder.clearMeteredConnectionsAllowed()
    }

    /**
     * <code>bool streaming_enabled = 2;</code>
     */
    public var streamingEnabled: kotlin.Boolean
      @JvmName("getStreamingEnabled")
      get() = _builder.getStreamingEnabled()
      @JvmName("setStreamingEnabled")
      set(value) {
        _builder.setStreamingEnabled(value)
      }
    /**
     * `bool streaming_enabled = 2;`
     */
    public fun clearStreamingEnabled() {
      _builder.clearStreamingEnabled()
    }

    /**
     * <code>int64 call_timeout = 3;</code>
     */
    public var callTimeout: kotlin.Long
      @JvmName("getCallTimeout")
      get() = _builder.getCallTimeout()
      @JvmName("setCallTimeout")
      set(value) {
        _builder.setCallTimeout(value)
      }
    /**
     * `int64 call_timeout = 3;`
     */
    public fun clearCallTimeout() {
      _builder.clearCallTimeout()
    }

    /**
     * `string ca_certificate_file = 4;`
     */
    public var caCertificateFile: kotlin.String
      @JvmName("getCaCertificateFile")
      get() = _builder.getCaCertificateFile()
      @JvmName("setCaCertificateFile")
      set(value) {
        _builder.setCaCertificateFile(value)
      }
    /**
     * `string ca_certificate_file = 4;`
     */
    public fun clearCaCertificateFile() {
      _builder.clearCaCertificateFile()
    }
  }
}
