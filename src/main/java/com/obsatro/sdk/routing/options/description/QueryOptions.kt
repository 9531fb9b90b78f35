package com.obsatro.sdk.routing.options.description

import android.net.Uri

/**
 * Options of the query sent to the routing service.
 *
 * @property extras Extra query parameters, by name.
 * @property customEndpoint An endpoint to send the query to instead of the default one, or
 * `null`.
 * @property trackingId An identifier sent with the query to track it, or `null`.
 */
public data class QueryOptions(
    val extras: Map<String, String> = emptyMap(),
    val customEndpoint: Uri? = null,
    val trackingId: String? = null,
)
