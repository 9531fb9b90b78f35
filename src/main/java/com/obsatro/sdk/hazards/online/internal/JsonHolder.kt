/*
 * Holds one Json setup that skips unknown keys when decoding and writes properties that have
 * default values when encoding.
 */
package com.obsatro.sdk.hazards.online.internal

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.Json

internal class JsonHolder {
    @OptIn(ExperimentalSerializationApi::class)
    val json =
        Json {
            ignoreUnknownKeys = true
            encodeDefaults = true
        }
}
