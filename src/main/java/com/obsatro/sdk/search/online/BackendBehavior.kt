package com.obsatro.sdk.search.online

import com.obsatro.sdk.search.common.internal.InternalSearchBackendBehaviourApi

/**
 * Adjusts the behaviour of the search backend: the query parameters are added to every search
 * request.
 *
 * @property queryParameters Query parameters added to the search requests.
 */
@InternalSearchBackendBehaviourApi
public data class BackendBehavior(
    val queryParameters: Map<String, String> = emptyMap(),
)
