/*
 * Holds the path segments, API version, key and header provider used to build requests to a fixed
 * host.
 */
package com.obsatro.sdk.map.display.common.internal

import com.obsatro.sdk.common.net.header.RequestHeaderProvider

internal data class RequestHeaders(
    val pathSegments: List<String>,
    val apiVersion: String,
    val apiKey: String,
    val requestHeaderProvider: RequestHeaderProvider,
) {
    val host = "api.obsatro.com"

    /**
     * Equality uses only the constructor values; mixing in the constant host does not change which
     * instances hash equal.
     */
    override fun hashCode(): Int {
        var result = host.hashCode()
        result = 31 * result + pathSegments.hashCode()
        result = 31 * result + apiVersion.hashCode()
        result = 31 * result + apiKey.hashCode()
        result = 31 * result + requestHeaderProvider.hashCode()
        return result
    }

    override fun toString(): String =
        "MapCopyrightsApiConfig(host=$host, pathSegments=$pathSegments, apiVersion=$apiVersion, apiKey=$apiKey" +
            ", requestHeaderProvider=$requestHeaderProvider)"
}
