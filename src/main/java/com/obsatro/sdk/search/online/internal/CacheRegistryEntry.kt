package com.obsatro.sdk.search.online.internal

import kotlinx.serialization.Serializable

/**
 * An entry of the cache registry: the options of a cached response and the file it is stored in,
 * which is named after the response's ETag.
 */
@Serializable
internal data class CacheRegistryEntry<T>(
    val fileName: String,
    val options: T,
)
