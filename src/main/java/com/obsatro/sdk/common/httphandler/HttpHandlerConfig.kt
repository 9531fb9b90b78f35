package com.obsatro.sdk.common.httphandler

/**
 * Configuration of an [HttpHandler].
 *
 * @param cacheEnabled `true` to keep responses in an in-memory cache.
 * @property enableTelemetry `true` to report the transferred data to telemetry.
 * @property retryOnConnectionFailure `true` to retry a request after a connection failure.
 * @property timeoutConfig The request timeouts.
 */
public class HttpHandlerConfig(
    cacheEnabled: Boolean = false,
    public val enableTelemetry: Boolean = true,
    public val retryOnConnectionFailure: Boolean = true,
    public val timeoutConfig: TimeoutConfig = TimeoutConfig(),
) {
    /**
     * `true` to keep responses in an in-memory cache.
     */
    public val inMemoryCacheEnabled: Boolean = cacheEnabled
}
