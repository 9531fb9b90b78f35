/*
 * Shared Json builder settings for routing models.
 */
package com.obsatro.sdk.routing.online.internal

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.JsonBuilder

/**
 * Omits properties that equal their defaults or are null when encoding.
 */
@OptIn(ExperimentalSerializationApi::class)
internal val JsonConfigurer: JsonBuilder.() -> Unit = {
    encodeDefaults = false
    explicitNulls = false
}
