package com.obsatro.sdk.search.online.internal

import kotlinx.serialization.Serializable

/**
 * Deserialized error object.
 *
 * Something went wrong. The content of the error object should give insight
 * into what went wrong. The root level error object should have the following properties:
 *
 * @param errorText A message describing the error.
 * @param detailedError Additional error information.
 * @param httpStatusCode HTTP status code which was sent as response.
 */
@Serializable
internal data class SearchErrorJsonModel(
    val errorText: String,
    val detailedError: DetailedErrorJsonModel,
    val httpStatusCode: Int? = null,
)
