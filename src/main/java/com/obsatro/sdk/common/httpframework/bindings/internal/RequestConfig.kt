/*
 * Plain value holder for the four settings copied from the proto RequestConfig.
 */
package com.obsatro.sdk.common.httpframework.bindings.internal

internal data class RequestConfig(
    val meteredConnectionsAllowed: Boolean,
    val streamingEnabled: Boolean,
    val callTimeout: Long,
    val caCertificateFile: String,
)
