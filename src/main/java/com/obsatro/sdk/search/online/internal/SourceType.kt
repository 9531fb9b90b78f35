package com.obsatro.sdk.search.online.internal

import kotlinx.serialization.Serializable

/**
 * The source of a search result id, as the online search service names it. Encoded as the bare
 * string.
 */
@Serializable
@JvmInline
internal value class SourceType(val value: String)
