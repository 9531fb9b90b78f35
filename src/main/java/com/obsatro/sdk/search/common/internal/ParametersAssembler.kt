package com.obsatro.sdk.search.common.internal

import okhttp3.HttpUrl

/**
 * Adds optional query parameters to search request URLs.
 */
internal object ParametersAssembler {
    /**
     * Adds [key] with the text of [value], unless [value] is null.
     */
    fun addParameterIfNotNull(builder: HttpUrl.Builder, key: String, value: Any?) {
        value?.let { builder.addQueryParameter(key, it.toString()) }
    }

    /**
     * Adds [key] with the text of [value], unless [value] is null or its text is empty.
     */
    fun addParameterIfNotNullAndNotEmpty(builder: HttpUrl.Builder, key: String, value: Any?) {
        value?.toString()?.takeIf { it.isNotEmpty() }?.let { builder.addQueryParameter(key, it) }
    }

    /**
     * Adds [key] with the comma-separated [values], unless [values] is null or empty.
     */
    fun addCollectionIfNotEmpty(builder: HttpUrl.Builder, key: String, values: Collection<*>?) {
        if (!values.isNullOrEmpty()) {
            builder.addQueryParameter(key, values.joinToString(","))
        }
    }
}
