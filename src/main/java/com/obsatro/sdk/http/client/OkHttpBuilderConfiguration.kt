package com.obsatro.sdk.http.client

/**
 * OkHttp builder configuration.
 * Configuration of REST clients to be created.
 *
 * @property httpRequestGzipCompression HTTP request GZIP compression configuration.
 */
public class OkHttpBuilderConfiguration(
    public val httpRequestGzipCompression: HttpRequestGzipCompression = HttpRequestGzipCompression.DISABLED,
) {
    /**
     * Enumeration of options for HTTP GZIP compression of requests.
     */
    public enum class HttpRequestGzipCompression {
        /**
         * GZIP compression of requests is disabled.
         */
        DISABLED,

        /**
         * GZIP compression of requests is enabled.
         */
        ENABLED,
    }
}
